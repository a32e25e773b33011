/*
 * Tests the HMS text panel on a word added to a generated clip. panel fills the material catalogue
 * with one local material under a chosen top column, builds the text screen, taps add and returns
 * the EditPanelFragment it shows. open switches the panel's tabs, which drive a navigation
 * controller whose current page is read from the style container, and tap binds and clicks a list
 * row. Each test must call panel first, because word and the page helpers read the screen it sets.
 * Results are read back from the first asset on sticker lane 0.
 */
package com.solvalin.videoextract.ui.huawei.fragment

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.materials.HVEColumnInfo
import com.huawei.hms.videoeditor.materials.HVEMaterialInfo
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager
import com.huawei.hms.videoeditor.materials.HVETopColumnInfo
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset
import com.huawei.hms.videoeditor.ui.misc.BubbleDownloadListener
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.VideoAddTexthwActivity
import com.solvalin.videoextract.ui.huawei.VideoResultActivity
import com.solvalin.videoextract.ui.huawei.clip
import com.solvalin.videoextract.ui.huawei.exported
import com.solvalin.videoextract.ui.huawei.media
import com.xiaoyin.nowatermk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J32: the HMS text panel's text, bubble and animation on a word that its screen adds to a made clip. */
@RunWith(RobolectricTestRunner::class)
class TextPanelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var screen: VideoAddTexthwActivity
    /**
     * A getter, so it reads the editor each time; it throws until panel has set screen and the
     * word has been added.
     */
    private val word get() = screen.editor!!.timeLine.getStickerLane(0).getAssetByIndex(0) as HVEWordAsset

    /** Adds a word on the text screen and returns its panel, with one material [id] under the cloud column [top]. */
    private fun panel(top: String, id: String): EditPanelFragment {
        HVEMaterialsManager.TOP_COLUMNS.clear()
        // Only the top columns are cleared; c1 is overwritten below, so other material keys from
        // earlier tests stay in the static map.
        HVEMaterialsManager.TOP_COLUMNS += HVETopColumnInfo(top, "top").apply { childInfoList += HVEColumnInfo("c1", "入场") }
        // The material's id doubles as its name and as the name of a real file in the temp root,
        // which is why the assertions compare against tmp.root.path plus "/" and the id.
        HVEMaterialsManager.MATERIALS["c1"] = listOf(HVEMaterialInfo(id, id, "", tmp.newFile(id).path))
        screen = Robolectric.buildActivity(VideoAddTexthwActivity::class.java, media(clip(tmp.root))).setup().get()
        screen.binding.viewAdd.performClick()
        // Lets the add post its fragment transaction, after which the panel is found in the
        // viewEdit container.
        shadowOf(Looper.getMainLooper()).idle()
        return screen.supportFragmentManager.findFragmentById(R.id.viewEdit) as EditPanelFragment
    }

    /** Opens tab [tab] of [panel]; returns the page it shows. */
    private fun open(panel: EditPanelFragment, tab: Int, destination: Int): Fragment {
        panel.binding.tabTopLayout.selectTab(panel.tabItems[tab])
        shadowOf(Looper.getMainLooper()).idle()
        // Fails if the tab did not navigate to the expected page.
        assertEquals(destination, panel.navController!!.currentDestination!!.id)
        // The page is the newest fragment inside the nav host that sits in the style container.
        return panel.childFragmentManager.findFragmentById(R.id.style_fragment_container)!!.childFragmentManager.fragments.last()
    }

    /** Taps the item at [position] of [rv] (scrolled to when the items are as wide as the list). */
    private fun tap(rv: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // A first layout at 1000 by 1000; the scroll and second layout run only when the row was
        // not bound, as happens when each item is as wide as the list.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        if (rv.findViewHolderForAdapterPosition(position) == null) { rv.scrollToPosition(position); rv.measure(0, 0); rv.layout(0, 0, 1000, 1000) }
        return rv.findViewHolderForAdapterPosition(position)!!.also { it.itemView.performClick(); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun typedTextAndPickedBubbleAreOnTheExportedWord() {
        val panel = panel("110000000000000023", "b1")
        panel.binding.edit.setText("你好")
        // Tab 3 is the bubble page; row 1 holds b1, as the assertion on bubbleWord shows.
        tap((open(panel, 3, R.id.bubbles_fragment) as EditTextBubblesFragment).binding.rlPic, 1)
        panel.binding.layoutCertain.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming closes the panel, so the viewEdit container must be empty before exporting.
        assertNull(screen.supportFragmentManager.findFragmentById(R.id.viewEdit))
        exported(screen, VideoResultActivity::class.java, "添加文字", "videoPath") { screen.binding.viewConfirm.performClick() }
        assertEquals("你好", word.text)
        assertEquals(tmp.root.path + "/b1", word.bubbleWord)
    }

    @Test
    fun bubbleProgressForARowOffScreenIsSkipped() {
        val panel = panel("110000000000000023", "b1")
        // Replaces c1 with 30 materials after the screen is built but before the bubble page
        // opens, so the page lists 30 rows.
        HVEMaterialsManager.MATERIALS["c1"] = (1..30).map { HVEMaterialInfo("b$it", "b$it", "", "") }
        val page = open(panel, 3, R.id.bubbles_fragment) as EditTextBubblesFragment
        val last = page.bubblesList.size - 1
        val rv = page.binding.rlPic.apply { measure(0, 0); layout(0, 0, 1000, 100) }
        // In a list only 100 px tall the last row is not bound, which the test requires before
        // reporting its progress.
        assertNull(rv.findViewHolderForAdapterPosition(last))
        val info = MaterialsDownloadInfo().apply { position = last; dataPosition = last; contentId = page.bubblesList[last].id; materialBean = page.bubblesList[last] }
        // Reports progress for a row with no view holder; the test passes if this and the idle
        // that follows throw nothing.
        BubbleDownloadListener(info, page).onProgress(40)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickedAnimationEntersTheSelectedWord() {
        val panel = panel("110000000000000024", "a1")
        // Tab 2 is the animation page; row 1 must become the word's enter animation.
        tap((open(panel, 2, R.id.animate_fragment) as EditTextAnimateFragment).binding.rlPic, 1)
        assertEquals("a1", word.enterAnimation!!.options.effectId)
    }

    @Test
    fun boldStyleAndFlowerWordGoOnTheSelectedWord() {
        val panel = panel("110000000000000022", "f1")
        val style = open(panel, 1, R.id.style_fragment) as EditTextStyleFragment
        ((style.binding.tabTopLayout.getChildAt(0) as ViewGroup).getChildAt(5)).performClick()
        // The style pager's first child is its inner RecyclerView, whose page 5 is the bold and
        // italics holder once the sixth style tab has been clicked.
        val pages = style.binding.viewpager.getChildAt(0) as RecyclerView
        val bold = (tap(pages, 5) as EditTextStyleFragment.ViewPagerAdapter.BoldItalicsHolder).boldView
        bold.performClick()
        assertTrue(word.wordStyle.isBold)
        // Tab 4 is the flower-word page; row 1 must set the word's flowerWord to f1's file path.
        tap((open(panel, 4, R.id.flower_fragment) as EditTextFlowerFragment).binding.rlPic, 1)
        assertEquals(tmp.root.path + "/f1", word.flowerWord)
    }
}
