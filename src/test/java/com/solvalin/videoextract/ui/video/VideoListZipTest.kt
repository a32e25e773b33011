package com.solvalin.videoextract.ui.video

import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import com.huawei.hms.videoeditor.ui.misc.PathHelper
import com.solvalin.videoextract.databinding.ActivityVideoListBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J6 through the list hub: a clip in MediaStore, tapped in the ZIP list, compressed, shown in details. */
@RunWith(RobolectricTestRunner::class)
class VideoListZipTest {
    @Test
    fun listClickOpensZipWhichCompressesAndOpensDetails() {
        val app = RuntimeEnvironment.getApplication()
        val clip = Clips.make()
        val row = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/Camera")
            put(MediaStore.Video.Media.DISPLAY_NAME, clip.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.SIZE, clip.length())
            put(MediaStore.Video.Media.DURATION, 2000)
        })!!
        val shown = File(PathHelper.getPath(app, row)!!)
        clip.copyTo(shown)
        Clips.describe(shown.path)
        org.robolectric.shadows.ShadowLog.stream = System.out
        println("CACHE=" + app.externalCacheDir + " " + java.io.File(app.externalCacheDir, "DCIM/videoextract").exists())
        app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { c ->
            c.moveToFirst(); for (i in 0 until c.columnCount) println("COL ${c.getColumnName(i)}=${c.getString(i)}") }

        val list = Robolectric.buildActivity(VideoListActivity::class.java,
            Intent(app, VideoListActivity::class.java).putExtra("type", "VIDEO_TAG_ZIP")).setup().get()
        Clips.await("the list") { list.adapter?.itemCount == 1 }
        val rv = (list.binding as ActivityVideoListBinding).mVideoRecyclerView
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(VideoZipActivity::class.java.name, open.component!!.className)
        assertEquals(shown.path, open.getStringExtra("type"))

        val zip = Robolectric.buildActivity(VideoZipActivity::class.java, open).setup().get()
        zip.binding.saveVideo.performClick()
        var details: Intent? = null
        Clips.await("compression") { details = shadowOf(zip).nextStartedActivity; details != null }
        assertEquals(VideoDetailsActivity::class.java.name, details!!.component!!.className)
        val out = File(details!!.getStringExtra("type")!!)
        assertTrue(out.path, out.path.contains("DCIM/videoextract/") && out.length() > 0)
        assertEquals("h264", Clips.probe(out.path, "stream=codec_name").lines()[0])
    }
}
