/*
 * Checks the merge flow from the gallery list to a saved file. galleryClip inserts a video row
 * into the media store, hands the folder and name of the path the store assigned to clip, and
 * returns the path clip gives. tapped opens VideoMultipleListActivity for VIDEO_TAG_MERGE, waits
 * for both clips, lays the list out and clicks rows in the given order. The first test resets the
 * merge count and taps the second clip before the first. It expects the editor's first video lane
 * in tap order and an exported file whose name ends in 视频拼接.mp4. The second expects a toast for
 * one clip, then the reward dialog once the count is 2, with no editor made.
 */
package com.solvalin.videoextract.ui.video

import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.solvalin.videoextract.ui.huawei.clip
import com.solvalin.videoextract.ui.huawei.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J29: two gallery clips picked in the merge list, in the order tapped, exported into DCIM. */
@RunWith(RobolectricTestRunner::class)
class VideoMergeTest {
    private fun galleryClip(name: String): String {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val row = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/Camera")
            put(MediaStore.Video.Media.DISPLAY_NAME, name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.SIZE, 1000)
            put(MediaStore.Video.Media.DURATION, 3000)
        })!!
        // The DATA column gives the file path the store chose for the row; the result of
        // moveToFirst is not checked, so an empty cursor makes getString throw.
        val path = resolver.query(row, arrayOf(MediaStore.Video.Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        return clip(File(path).parentFile!!, File(path).name).path
    }

    /** Opens the merge list on the gallery and taps the clips at [paths], in that order. */
    private fun tapped(vararg paths: String): VideoMultipleListActivity {
        val a = Robolectric.buildActivity(VideoMultipleListActivity::class.java, Intent().putExtra("type", "VIDEO_TAG_MERGE"))
            .setup().get()
        // tapped expects exactly the two clips each test inserts, and rows can only be clicked
        // once they exist, so the adapter is polled until it holds two items.
        waitFor { a.videoAdapter?.itemCount == 2 }
        val list = a.binding.mVideoRecyclerView
        // Without a measure and layout the RecyclerView binds no view holders, so
        // findViewHolderForAdapterPosition would return null and the !! below would throw.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Rows are found by url, so taps follow the order of paths, not the list's order; a path
        // not in the list gives index -1, no holder and a NullPointerException.
        val byPath = a.videoList.map { it.url }
        for (p in paths) list.findViewHolderForAdapterPosition(byPath.indexOf(p))!!.itemView.performClick()
        return a
    }

    @Test
    fun mergesTheTappedClipsInOrder() {
        val first = galleryClip("a.mp4")
        val second = galleryClip("b.mp4")
        ConfigStore.put(0, "VIDEO_TAG_MERGE") // a fresh install's count (the store outlives a test)
        // Tapping b.mp4 before a.mp4 makes tap order differ from insertion order, so the lane
        // check below can tell the two apart.
        val a = tapped(second, first)
        a.binding.btSure.performClick()
        // The merge count reaching 1 is the sign that the export has finished; waitFor keeps
        // polling until then.
        waitFor { ConfigStore.getInt("VIDEO_TAG_MERGE") == 1 }
        // Lane 0 must list its assets in tap order: second, then first.
        assertEquals(listOf(second, first), a.editor!!.timeLine.getVideoLane(0).assets.map { it.path })
        val saved = RuntimeEnvironment.getApplication().contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media.DATA), MediaStore.Video.Media.DISPLAY_NAME + " like ?", arrayOf("%视频拼接.mp4"), null)!!
            .use { it.moveToFirst(); File(it.getString(0)) }
        assertTrue(saved.path, saved.length() == File(second).length())
    }

    /** One clip only gets a hint; two clips after the free uses get the reward dialog; neither merges. */
    @Test
    fun mergeNeedsTwoClipsAndAFreeUse() {
        val first = galleryClip("a.mp4")
        val second = galleryClip("b.mp4")
        val one = tapped(first)
        one.binding.btSure.performClick()
        assertEquals("至少选择两个视频拼接！！！", ShadowToast.getTextOfLatestToast())
        ConfigStore.put(2, "VIDEO_TAG_MERGE")
        val two = tapped(first, second)
        two.binding.btSure.performClick()
        // Idling the main looper runs what the click posted, so the dialog has been shown by the
        // time it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The elvis chain is null only when neither screen made an editor, so one assert covers
        // both refusals.
        assertNull(one.editor ?: two.editor)
    }
}
