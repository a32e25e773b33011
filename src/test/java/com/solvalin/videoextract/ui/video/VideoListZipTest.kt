package com.solvalin.videoextract.ui.video

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.provider.MediaStore
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.PathHelper
import com.solvalin.videoextract.databinding.ActivityVideoListBinding
import com.xiaoyin.nowatermk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** [file] as a row of [collection] under [dir], copied to the path the provider gives it (the path the app reads). */
internal fun stored(collection: Uri, dir: String, file: File, mime: String, ms: Int): File {
    val app = RuntimeEnvironment.getApplication()
    val row = app.contentResolver.insert(collection, ContentValues().apply {
        put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        put(MediaStore.MediaColumns.MIME_TYPE, mime)
        put(MediaStore.MediaColumns.SIZE, file.length())
        put(MediaStore.MediaColumns.DURATION, ms)
    })!!
    return file.copyTo(File(PathHelper.getPath(app, row)!!))
}

/** A made clip as a MediaStore row, the list opened with [tag] as its launcher opens it, its item tapped: the intent the tap started. */
internal fun openFromList(tag: String): Intent {
    val app = RuntimeEnvironment.getApplication()
    val shown = stored(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", Clips.make(), "video/mp4", 2000)
    Clips.describe(shown.path)
    val list = Robolectric.buildActivity(VideoListActivity::class.java,
        Intent(app, VideoListActivity::class.java).putExtra("type", tag)).setup().get()
    waitFor("the list") { list.adapter?.itemCount == 1 }
    val rv = (list.binding as ActivityVideoListBinding).mVideoRecyclerView
    rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
    rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    val open = shadowOf(list).nextStartedActivity
    assertEquals(shown.path, open.getStringExtra("type"))
    return open
}

/** The next screen started, from any thread (scan callbacks run on the media scanner's thread). */
internal fun nextStarted(what: String, screen: Class<*>): Intent {
    var next: Intent? = null
    waitFor(what) { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next?.component?.className == screen.name }
    return next!!
}

/** Like Clips.await, but counts real time (the looper's fake clock runs on with each idle). */
internal fun waitFor(what: String, done: () -> Boolean) {
    repeat(1500) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(40)
    }
    assertTrue("timed out waiting for $what", done())
}

/** J6 through the list hub: a clip tapped in the ZIP list, compressed, shown in details. */
@RunWith(RobolectricTestRunner::class)
class VideoListZipTest {
    @Before
    fun clear() = ConfigStore.mmkv.clearAll()

    @Test
    fun listClickOpensZipWhichCompressesAndOpensDetails() {
        val open = openFromList("VIDEO_TAG_ZIP")
        assertEquals(VideoZipActivity::class.java.name, open.component!!.className)
        val zip = Robolectric.buildActivity(VideoZipActivity::class.java, open).setup().get()
        zip.binding.saveVideo.performClick()
        val out = File(nextStarted("compression", VideoDetailsActivity::class.java).getStringExtra("type")!!)
        assertTrue(out.path, out.path.contains("DCIM/videoextract/") && out.length() > 0)
        assertEquals("h264", Clips.probe(out.path, "stream=codec_name").lines()[0])
        assertTrue(zip.isFinishing)
        assertEquals(1, CounterUtils.getCount("VIDEO_TAG_ZIP"))
    }

    @Test
    fun spentFreeUsesOpenTheRewardDialogUnlessTheTestMadeAMember() {
        ConfigStore.putInt(2, "VIDEO_TAG_ZIP")
        val zip = Robolectric.buildActivity(VideoZipActivity::class.java, openFromList("VIDEO_TAG_ZIP")).setup().get()
        zip.binding.saveVideo.performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewSubmit) != null)
        ShadowDialog.getLatestDialog().dismiss()
        ConfigStore.put("UserIsVip", "LoginSatus")
        zip.binding.saveVideo.performClick()
        nextStarted("compression", VideoDetailsActivity::class.java)
    }
}
