/*
 * Runs each HMS-based video tool on a generated 3 s clip: time cut, size crop, speed, reverse and
 * mirror. Each test sets the control by a drag or a click and exports through exported. It then
 * checks both the saved file and the editor timeline's first video asset, which still holds the
 * edit after export.
 */
package com.solvalin.videoextract.ui.huawei

import android.content.Intent
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset
import com.solvalin.videoextract.ui.video.VideoDetailsActivity
import com.solvalin.videoextract.ui.video.VideoPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HwToolsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun cutTimeTrimsAndOpensThePlayer() {
        val src = clip(tmp.root)
        val a = Robolectric.buildActivity(VideoCutTimeHwActivity::class.java, media(src)).setup().get()
        val crop = a.binding.mVideoCropView
        // Laying the crop view out 300 px wide over the 3000 ms clip makes 1 px worth 10 ms, so
        // dragging the start handle from 0 to 100 px gives trimIn = 100 × 10 = 1000 ms.
        crop.layout(0, 0, 300, 50)
        drag(crop, 0f, 100f)
        assertEquals(1000L, a.mEditor!!.timeLine.getVideoLane(0).getAssetByIndex(0)!!.trimIn)
        val out = exported(a, VideoPlayActivity::class.java, "时长裁剪") { a.binding.viewConfirm.performClick() }
        // The trimmed export must have exactly the source file's byte length.
        assertEquals(src.length(), out.length())
    }

    @Test
    fun cutSizeCropsToTheChosenRatioAndOpensTheDetails() {
        val src = clip(tmp.root)
        val a = Robolectric.buildActivity(VideoCutSizeHwActivity::class.java, Intent().putExtra("type", src.path)).setup().get()
        // Lets the posted setup run so the ratio list has its items before it is scrolled.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = a.binding.recyclerviewCropVideo
        list.scrollToPosition(4)
        // A 2000 px wide layout binds item 4, so its holder exists to be clicked.
        list.measure(0, 0); list.layout(0, 0, 2000, 200)
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        exported(a, VideoDetailsActivity::class.java, "视频尺寸裁剪") { a.binding.containCropVideo.performClick() }
        val cut = (a.editor!!.timeLine.getVideoLane(0).getAssetByIndex(0) as HVEVideoAsset).hveCut
        // The crop keeps x from 0.125 to 0.875 of the frame, which is 0.75 of its width; on the
        // 160 by 120 clip that is 120 by 120, centred, with 20 px cut from each side.
        assertEquals(0.125f, cut.glLeftBottomX, 1e-3f)
        assertEquals(0.875f, cut.glRightTopX, 1e-3f)
    }

    @Test
    fun cutSizeConfirmBeforeTheFrameShowsDoesNothing() {
        // Only create runs, so the screen never starts or shows a frame, and confirming must start
        // nothing.
        val controller = Robolectric.buildActivity(VideoCutSizeHwActivity::class.java, Intent().putExtra("type", clip(tmp.root).path)).create()
        controller.get().binding.containCropVideo.performClick()
        assertTrue(shadowOf(controller.get()).nextStartedActivity == null)
    }

    @Test
    fun stepExportsAtTheDraggedSpeed() {
        val a = Robolectric.buildActivity(VideoStepHwActivity::class.java, media(clip(tmp.root))).setup().get()
        val bar = a.binding.speedbar
        // With the bar 990 px wide, moving the thumb from 90 to 190 px must set the asset's speed
        // to 2.
        bar.layout(0, 0, 990, 50)
        drag(bar, 90f, 190f)
        exported(a, VideoPlayActivity::class.java, "视频调速") { a.binding.viewConfirm.performClick() }
        assertEquals(2f, (a.editor!!.timeLine.getVideoLane(0).getAssetByIndex(0) as HVEVideoAsset).speed)
    }

    @Test
    fun daoReversesThenExports() {
        val a = Robolectric.buildActivity(VideoDaoHwActivity::class.java, media(clip(tmp.root))).setup().get()
        a.binding.viewDao.performClick()
        // Reversing runs in the background; the button's label changing marks it as done, after
        // which the asset must be reversed.
        waitFor { a.binding.viewDao.text == "取消" }
        assertTrue((a.editor!!.timeLine.getVideoLane(0).getAssetByIndex(0) as HVEVideoAsset).isReversed)
        exported(a, VideoPlayActivity::class.java, "视频倒放") { a.binding.viewConfirm.performClick() }
    }

    @Test
    fun mirrorFlipsBothWaysAndOpensTheDetails() {
        val a = Robolectric.buildActivity(VideoMirroringActivity::class.java, Intent().putExtra("type", clip(tmp.root).path)).setup().get()
        // Each button toggles one axis, so the two clicks leave the asset mirrored both
        // horizontally and vertically.
        a.binding.tvMirroring.performClick()
        a.binding.tvMirroring02.performClick()
        exported(a, VideoDetailsActivity::class.java, "视频镜像") { a.binding.saveVideo.performClick() }
        val asset = a.editor!!.timeLine.getVideoLane(0).getAssetByIndex(0) as HVEVideoAsset
        assertTrue(asset.horizontalMirrorState && asset.verticalMirrorState)
    }
}
