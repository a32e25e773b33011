/*
 * Covers the picture-in-picture screen and the canvas ratio screen. Adding a pip starts the clip
 * list for a result; the test replays that result with a second generated clip under
 * "select_result". The screen places that clip on video lane 1, above the main clip on lane 0. The
 * volume panel fragment and the delete button then act on that lane 1 asset, and the ratio screen
 * sets the editor's canvas ratio from the list item clicked.
 */
package com.solvalin.videoextract.ui.huawei

import android.content.Intent
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.ui.huawei.fragment.VolumePanelFragment
import com.solvalin.videoextract.ui.video.VideoDetailsActivity
import com.solvalin.videoextract.ui.video.VideoListActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J30 picture-in-picture and J31 canvas ratio. */
@RunWith(RobolectricTestRunner::class)
class PipCanvasTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun pipAddsThePickedClipOverTheMainOne() {
        val a = Robolectric.buildActivity(VideoPipActivity::class.java, media(clip(tmp.root))).setup().get()
        a.binding.addPip.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        // The pick is also queued as a plain start; popping it here keeps exported from reading
        // the clip list intent instead of the details screen.
        shadowOf(a).nextStartedActivity
        assertEquals(VideoListActivity::class.java.name, pick.intent.component!!.className)
        assertEquals("add_pip", pick.intent.getStringExtra("type"))
        val over = clip(tmp.root, "over.mp4")
        shadowOf(a).receiveResult(pick.intent, 1003, Intent().putExtra("select_result", _MediaInfo(0, "over", 3000, 1, over.path)))
        exported(a, VideoDetailsActivity::class.java, "画中画") { a.binding.viewConfirm.performClick() }
        val pip = a.editor!!.timeLine.getVideoLane(1).getAssetByIndex(0) as com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset
        assertEquals(over.path, pip.path)
        // The overlay is sized to a third of the main clip's width: 160 / 3 ≈ 53.33 px.
        assertEquals(160f / 3, pip.size.width, 0.01f)
    }

    @Test
    fun pipClipTakesItsVolumeAndIsDeleted() {
        val a = Robolectric.buildActivity(VideoPipActivity::class.java, media(clip(tmp.root))).setup().get()
        a.binding.addPip.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(pick.intent, 1003, Intent().putExtra("select_result", _MediaInfo(0, "over", 3000, 1, clip(tmp.root, "over.mp4").path)))
        // Runs the posted work so the pip is on the timeline and the delete button has been shown.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(android.view.View.VISIBLE, a.binding.delPip.visibility)
        val pip = a.editor!!.timeLine.getVideoLane(1).getAssetByIndex(0) as com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset
        a.binding.tvVol.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The volume panel sits in the fragment container vol; its bar is read from the fragment's
        // binding once the looper has run.
        val bar = (a.supportFragmentManager.findFragmentById(com.xiaoyin.nowatermk.R.id.vol) as VolumePanelFragment).binding.sbItems
        bar.layout(0, 0, 100, 50)
        // On the 100 px bar, dragging from 50 to 25 px must leave the pip's volume at 0.5.
        drag(bar, 50f, 25f)
        assertEquals(0.5f, pip.volume, 0.001f)
        a.binding.delPip.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Deleting removes only the pip: lane 1 empties, the main clip stays on lane 0 and the
        // delete button hides again.
        assertEquals(0, a.editor!!.timeLine.getVideoLane(1).assets.size)
        assertEquals(1, a.editor!!.timeLine.getVideoLane(0).assets.size)
        assertEquals(android.view.View.GONE, a.binding.delPip.visibility)
    }

    @Test
    fun canvasTakesTheChosenRatio() {
        val a = Robolectric.buildActivity(VideoProportionActivity::class.java, Intent().putExtra("type", clip(tmp.root).path)).setup().get()
        val list = a.binding.recycler
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Laying the list out 2000 px wide binds item 2 without scrolling.
        list.measure(0, 0); list.layout(0, 0, 2000, 200)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        exported(a, VideoDetailsActivity::class.java, "画布比例") { a.binding.saveVideo.performClick() }
        val ratio = a.editor!!.canvasRatio
        // Item 2 must set the canvas to 1:1.
        assertEquals(1 to 1, ratio.num to ratio.dem)
    }
}
