/*
 * Robolectric tests for the filter, effect and opacity panels, driven through their bindings,
 * lists and seek bars. oneMaterial fills the static material catalogue with one top column holding
 * one child column, whose first material has a real file on disk and whose second has an empty
 * path. tapDownloadMark and pickFirst lay out the list by hand, click a row, and idle the main
 * looper so that posted work runs. Each test then either follows the confirm button through to the
 * result screen and inspects the editor's timeline, or inspects the panel's own state straight
 * after a pick or a cancel. The catalogue is static, so every test that uses it refills it first.
 */
package com.solvalin.videoextract.ui.huawei

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.materials.HVEColumnInfo
import com.huawei.hms.videoeditor.materials.HVEMaterialInfo
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager
import com.huawei.hms.videoeditor.materials.HVETopColumnInfo
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset
import com.huawei.hms.videoeditor.ui.misc.AppPaths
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The cloud panels (filter, effect) with one material on the device and one not, and the opacity panel. */
@RunWith(RobolectricTestRunner::class)
class PanelsTest {
    /**
     * Supplies the clip folder and the material file; JUnit deletes it after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Takes the top column id the panel under test looks up, so the same catalogue serves both the
     * filter panel and the effect panel.
     */
    private fun oneMaterial(top: String) {
        // Both catalogues are static, so they are emptied first; otherwise rows left by an earlier
        // test would shift the positions that later steps click.
        HVEMaterialsManager.TOP_COLUMNS.clear()
        HVEMaterialsManager.MATERIALS.clear()
        HVEMaterialsManager.TOP_COLUMNS += HVETopColumnInfo(top, "top").apply { childInfoList += HVEColumnInfo("c1", "基础") }
        // m1 points at an existing temp file and m2 has an empty path, so m1 sits at position 0
        // and m2 at position 1 of the list.
        HVEMaterialsManager.MATERIALS["c1"] = listOf(HVEMaterialInfo("m1", "暖阳", "", tmp.newFile("m1.bin").path),
            HVEMaterialInfo("m2", "冷雨", "", ""))
    }

    /** Taps the download mark of the material not on the device: its row shows progress, and the download (no network here) fails. */
    private fun tapDownloadMark(list: RecyclerView) {
        // Idling first lets the list receive its data before it is laid out.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric does not lay out views on its own, so without the measure and layout calls
        // no view holder would exist for position 1.
        list.scrollToPosition(1); list.measure(0, 0); list.layout(0, 0, 1000, 200)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<View>(R.id.item_download_view).performClick()
        // The progress view is checked right after the click, before the looper runs, because that
        // is when the download is still in flight.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.item_progress).visibility)
        // Running the looper lets the failed download deliver its result, which shows the toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("网络异常，请重试", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Picks the first row, the material that is already on the device.
     */
    private fun pickFirst(list: RecyclerView) {
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollToPosition(0); list.measure(0, 0); list.layout(0, 0, 1000, 200)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun filterGoesThroughTheExportScreenToTheResult() {
        oneMaterial("110000000000000015")
        val src = clip(tmp.root)
        val panel = Robolectric.buildActivity(FilterPanelActivity::class.java, media(src)).setup().get()
        tapDownloadMark(panel.binding.rlPic)
        pickFirst(panel.binding.rlPic)
        // The seek bar needs a size before a drag can map to a value.
        panel.binding.sbItems.layout(0, 0, 100, 50)
        // The second drag argument is what the asserts read back: 35 becomes a strength of 0.35.
        drag(panel.binding.sbItems, 80f, 35f)
        panel.binding.viewConfirm.performClick()
        val next = shadowOf(panel).nextStartedActivity
        // The export screen gets the same clip path the panel was opened with.
        assertEquals(src.path, next.getStringExtra("videoPath"))
        val export = Robolectric.buildActivity(VideoExportActivity::class.java, next).setup().get()
        exported(export, VideoResultActivity::class.java, "视频滤镜", "videoPath") { export.binding.viewExport.performClick() }
        // The export screen's editor has exactly one effect on lane 0, the filter that was picked.
        val effect = export.editor!!.timeLine.getEffectLane(0).effects.single()
        assertEquals("暖阳", effect.options.name)
        // The key is spelled as the code spells it.
        assertEquals(0.35f, effect.getFloatVal("FILTER_STRENTH_KEY"))
    }

    @Test
    fun effectIsOnTheExportedTimeline() {
        oneMaterial("110000000000000017")
        val a = Robolectric.buildActivity(EffectPanelActivity::class.java, media(clip(tmp.root))).setup().get()
        tapDownloadMark(a.binding.rlPic)
        pickFirst(a.binding.rlPic)
        exported(a, VideoResultActivity::class.java, "视频特效", "videoPath") { a.binding.viewConfirm.performClick() }
        // The id m1 shows that the first row, the one already on the device, is the effect that
        // was applied.
        assertEquals("m1", a.editor!!.timeLine.getEffectLane(0).effects.single().options.effectId)
    }

    /** Picked with the playhead at 1 s of the 3 s clip, the filter and the effect run from there to the end. */
    @Test
    fun filterAndEffectPickedMidClipRunToTheEnd() {
        oneMaterial("110000000000000015")
        val filter = Robolectric.buildActivity(FilterPanelActivity::class.java, media(clip(tmp.root))).setup().get()
        // With progress 1000 on a 3000 ms clip, the picked filter must end at 3000, the end of the
        // clip.
        filter.binding.prossBar.progress = 1000
        pickFirst(filter.binding.rlPic)
        assertEquals(3000L, filter.effectMap[FilterPanelActivity.DEFAULT_KEY]!!.effect.endTime)
        // The effect panel looks up its own top column; the child column c1 and its materials from
        // oneMaterial are still in place.
        HVEMaterialsManager.TOP_COLUMNS += HVETopColumnInfo("110000000000000017", "top").apply { childInfoList += HVEColumnInfo("c1", "基础") }
        // A second clip file, b.mp4, is made in the same folder for the second screen.
        val a = Robolectric.buildActivity(EffectPanelActivity::class.java, media(clip(tmp.root, "b.mp4"))).setup().get()
        a.binding.prossBar.progress = 1000
        pickFirst(a.binding.rlPic)
        val effect = a.editor!!.timeLine.getEffectLane(0).effects.single()
        // Progress 1000 gives a start of 1000, and the end stays at the clip's 3000.
        assertEquals(1000L to 3000L, effect.startTime to effect.endTime)
    }

    /** The cancel row on each panel's screen takes the picked filter or effect off again. */
    @Test
    fun cancelRowTakesThePickedFilterAndEffectOff() {
        oneMaterial("110000000000000015")
        val filter = Robolectric.buildActivity(FilterPanelActivity::class.java, media(clip(tmp.root))).setup().get()
        pickFirst(filter.binding.rlPic)
        // The cancel row is found from the root view instead of the list, and clicking it clears
        // the default key entry.
        filter.binding.root.findViewById<View>(R.id.rl_cancel).performClick()
        assertNull(filter.effectMap[FilterPanelActivity.DEFAULT_KEY])
        HVEMaterialsManager.TOP_COLUMNS += HVETopColumnInfo("110000000000000017", "top").apply { childInfoList += HVEColumnInfo("c1", "基础") }
        val a = Robolectric.buildActivity(EffectPanelActivity::class.java, media(clip(tmp.root, "b.mp4"))).setup().get()
        pickFirst(a.binding.rlPic)
        a.binding.root.findViewById<View>(R.id.rl_cancel).performClick()
        // On the effect panel, cancel leaves lane 0 with no effects at all.
        assertTrue(a.editor!!.timeLine.getEffectLane(0).effects.isEmpty())
    }

    /** A failed download of a row that has scrolled out of view only shows the network toast. */
    @Test
    fun effectDownloadFailingOffScreenShowsTheToast() {
        oneMaterial("110000000000000017")
        val a = Robolectric.buildActivity(EffectPanelActivity::class.java, media(clip(tmp.root))).setup().get()
        val list = a.binding.rlPic
        shadowOf(Looper.getMainLooper()).idle()
        // Row 1 is laid out and its download mark is tapped, the same as in tapDownloadMark.
        list.scrollToPosition(1); list.measure(0, 0); list.layout(0, 0, 1000, 200)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item_download_view).performClick()
        // Scrolling back to row 0 and laying out at a width of 1 puts row 1 out of view before the
        // failed download is delivered.
        list.scrollToPosition(0); list.layout(0, 0, 1, 200)
        // The failure is only delivered now, while row 1 is off screen; the test passes if this
        // shows the toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("网络异常，请重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun opacityIsOnTheExportedTimeline() {
        val a = Robolectric.buildActivity(TransparencyPanelActivity::class.java, media(clip(tmp.root))).setup().get()
        val bar = a.binding.sbItems
        bar.layout(0, 0, 100, 50)
        // A drag value of 40 on this 100 px bar is read back as an opacity of 0.4.
        drag(bar, 100f, 40f)
        // This export also passes the export folder, and its expected title is the file prefix
        // "output_".
        exported(a, VideoResultActivity::class.java, "output_", "videoPath", File(AppPaths.EXPORT_DIR).path) {
            a.binding.viewConfirm.performClick()
        }
        // The opacity is read from the first asset of video lane 0 on the panel's own editor.
        assertEquals(0.4f, (a.editor!!.timeLine.getVideoLane(0).getAssetByIndex(0) as HVEVideoAsset).opacityValue)
    }
}
