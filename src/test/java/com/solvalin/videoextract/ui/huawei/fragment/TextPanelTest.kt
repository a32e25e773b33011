package com.solvalin.videoextract.ui.huawei.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.huawei.hms.videoeditor.materials.HVEColumnInfo
import com.huawei.hms.videoeditor.materials.HVEMaterialInfo
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager
import com.huawei.hms.videoeditor.materials.HVETopColumnInfo
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.xiaoyin.nowatermk.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J32: the HMS text panel (its host screen is missing, so a bare activity holds it). */
@RunWith(RobolectricTestRunner::class)
class TextPanelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun typedTextAndPickedBubbleGoOnTheSelectedWord() {
        val bubble = tmp.newFile("b1.bin").path
        HVEMaterialsManager.TOP_COLUMNS.clear()
        HVEMaterialsManager.TOP_COLUMNS += HVETopColumnInfo("110000000000000023", "top").apply { childInfoList += HVEColumnInfo("c1", "气泡") }
        HVEMaterialsManager.MATERIALS["c1"] = listOf(HVEMaterialInfo("b1", "气泡1", "", bubble))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editor = HuaweiVideoEditor.create(host).apply { initEnvironment() }
        val word = editor.timeLine.appendStickerLane().appendWord("文字", 0, 3000)
        EditorManager.Holder.instance.setEditor(editor)
        ConfigStore.put(word.uuid, "SelectedUUID")
        val panel = EditPanelFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        panel.binding.edit.setText("你好")
        assertEquals("你好", word.text)

        panel.binding.tabTopLayout.selectTab(panel.tabItems[3])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.bubbles_fragment, panel.navController!!.currentDestination!!.id)
        val list = panel.childFragmentManager.findFragmentById(R.id.style_fragment_container)!!
            .childFragmentManager.fragments.filterIsInstance<EditTextBubblesFragment>().single().binding.rlPic
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(bubble, word.bubbleWord)
    }
}
