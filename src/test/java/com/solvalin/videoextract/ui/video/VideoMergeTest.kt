package com.solvalin.videoextract.ui.video

import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.solvalin.videoextract.ui.huawei.clip
import com.solvalin.videoextract.ui.huawei.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        val path = resolver.query(row, arrayOf(MediaStore.Video.Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        return clip(File(path).parentFile!!, File(path).name).path
    }

    @Test
    fun mergesTheTappedClipsInOrder() {
        val first = galleryClip("a.mp4")
        val second = galleryClip("b.mp4")
        val a = Robolectric.buildActivity(VideoMultipleListActivity::class.java, Intent().putExtra("type", "VIDEO_TAG_MERGE"))
            .setup().get()
        waitFor { a.videoAdapter?.itemCount == 2 }
        val list = a.binding.mVideoRecyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val byPath = a.videoList.map { it.url }
        list.findViewHolderForAdapterPosition(byPath.indexOf(second))!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(byPath.indexOf(first))!!.itemView.performClick()
        a.binding.btSure.performClick()
        waitFor { ConfigStore.getInt("VIDEO_TAG_MERGE") == 1 }
        assertEquals(listOf(second, first), a.editor!!.timeLine.getVideoLane(0).assets.map { it.path })
        val saved = RuntimeEnvironment.getApplication().contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media.DATA), MediaStore.Video.Media.DISPLAY_NAME + " like ?", arrayOf("%视频拼接.mp4"), null)!!
            .use { it.moveToFirst(); File(it.getString(0)) }
        assertTrue(saved.path, saved.length() == File(second).length())
    }
}
