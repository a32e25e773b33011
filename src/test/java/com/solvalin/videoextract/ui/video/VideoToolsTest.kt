package com.solvalin.videoextract.ui.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Process
import android.provider.MediaStore
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.solvalin.videoextract.ui.audio.AudioListActivity
import com.solvalin.videoextract.ui.audio.AudioPlayActivity
import com.solvalin.videoextract.ui.image.ShowImageActivity
import com.xiaoyin.nowatermk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** J7-J12: each local ffmpeg tool opened from its list, run with its save button, its output checked. */
@RunWith(RobolectricTestRunner::class)
class VideoToolsTest {
    @Before
    fun clear() = ConfigStore.mmkv.clearAll()

    private fun <T : Activity> open(tag: String, screen: Class<T>): T {
        val intent = openFromList(tag)
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun output(screen: Class<*>, what: String) = File(nextStarted(what, screen).getStringExtra("type")!!)

    private fun streams(path: String) = Clips.probe(path, "stream=codec_name").lines().filter { it.isNotBlank() }

    private fun maxVolume(path: String): Double {
        val p = ProcessBuilder("ffmpeg", "-i", path, "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader().readText().also { p.waitFor() }
        return Regex("max_volume: (-?[0-9.]+) dB").find(out)!!.groupValues[1].toDouble()
    }

    @Test
    fun formatConvertsToThePickedContainer() {
        val a = open("VIDEO_TAG_FORMAT", VideoFormatActivity::class.java)
        a.binding.viewFormat.performClick()
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.mRecyclerView)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // "avi"
        assertEquals("avi", a.binding.viewFormatNumber.text.toString())
        a.binding.viewSaveVideo.performClick()
        val out = output(VideoDetailsActivity::class.java, "conversion")
        assertTrue(out.path, out.name.endsWith(".avi"))
        assertEquals("avi", Clips.probe(out.path, "format=format_name").trim())
        assertEquals(listOf("h264", "aac"), streams(out.path))
        assertEquals(1, CounterUtils.getCount("VIDEO_TAG_FORMAT"))
    }

    @Test
    fun gifExportsTheDraggedRangeAndShowsIt() {
        val a = open("VIDEO_TAG_GIF", VideoGifActivity::class.java)
        val bar = a.binding.cutView.getChildAt(1) // the range bar under the title
        val pad = 12 * bar.resources.displayMetrics.density
        fun touch(action: Int, x: Float) = bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, bar.width - pad) // the end handle, dragged to 60% (1.2 s)
        touch(MotionEvent.ACTION_MOVE, pad + (bar.width - 2 * pad) * 0.6f)
        touch(MotionEvent.ACTION_UP, pad + (bar.width - 2 * pad) * 0.6f)
        assertEquals("00:00 - 00:01", a.binding.cutView.titleView.text.toString())
        a.binding.saveVideoAll.performClick()
        val out = output(ShowImageActivity::class.java, "the gif")
        assertTrue(out.path, out.name.contains("视频转gif") && out.name.endsWith(".gif"))
        assertEquals(listOf("gif"), streams(out.path))
        assertEquals(1.0, Clips.probe(out.path, "format=duration").trim().toDouble(), 0.15)
    }

    @Test
    fun md5FromTheDetailsScreenWritesACopyWithANewDescription() {
        val clip = stored(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", Clips.make(), "video/mp4", 2000)
        Clips.describe(clip.path)
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path) // the volume Android knows
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName) // and the app's uid
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE) // the user's grant the screen asks for
        val details = Robolectric.buildActivity(VideoDetailsActivity::class.java,
            Intent(app, VideoDetailsActivity::class.java).putExtra("type", clip.path)).setup().get()
        details.binding.viewVideoMd5.performClick()
        val open = nextStarted("the md5 screen", VideoMd5Activity::class.java)
        val a = Robolectric.buildActivity(VideoMd5Activity::class.java, open).setup().get()
        assertEquals(clip.path, a.videoPath)
        a.binding.saveVideo.performClick()
        val out = output(VideoDetailsActivity::class.java, "the copy")
        assertTrue(Clips.probe(out.path, "format_tags=description").trim().toLong() > 0)
        assertNotEquals(File(a.videoPath!!).readBytes().toList().hashCode(), out.readBytes().toList().hashCode())
    }

    @Test
    fun clearAudioWritesASilentCopy() {
        val a = open("VIDEO_TAG_CLEARAUDIO", VideoClearAudioActivity::class.java)
        a.binding.saveVideo.performClick()
        val dir = File(RuntimeEnvironment.getApplication().externalCacheDir!!.parentFile, "DCIM/videoextract")
        waitFor("the silent copy") { !ShadowDialog.getLatestDialog().isShowing }
        val out = dir.listFiles()!!.single()
        assertTrue(out.name, out.name.contains("视频消音"))
        assertTrue(maxVolume(out.path) < -80)
    }

    @Test
    fun extractAudioWritesMp3AndPlaysIt() {
        val a = open("VIDEO_TAG_EXTRACTAUDIO", VideoExtractAudioActivity::class.java)
        a.binding.saveVideo.performClick()
        val out = output(AudioPlayActivity::class.java, "the mp3")
        assertTrue(out.path, out.path.contains("Music/videoextract/"))
        assertEquals(listOf("mp3"), streams(out.path))
    }

    @Test
    fun addAudioMixesThePickedMusicInALoop() {
        val a = open("VIDEO_TAG_ADDAUDIO", VideoAddAudioActivity::class.java)
        a.binding.imAddAudio.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals("VIDEO_TAG_ADDAUDIO", pick.intent.getStringExtra("type"))
        val tone = File(a.cacheDir, "tone.mp3")
        Clips.ffmpeg("-f", "lavfi", "-i", "sine=frequency=800:duration=1", tone.path)
        val music = stored(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", tone, "audio/mpeg", 1000).path
        val picker = Robolectric.buildActivity(AudioListActivity::class.java, pick.intent).setup().get()
        // Robolectric's media provider also answers the audio query with the video row
        waitFor("the audio list") { picker.adapter?.items?.any { it.url == music } == true }
        val rv = picker.binding.mVideoRecyclerView
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(picker.adapter!!.items.indexOfFirst { it.url == music })!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(File(music).nameWithoutExtension, a.binding.audioName.text.toString())
        a.binding.viewCheck.performClick()
        a.binding.saveVideoAddAuido.performClick()
        val out = output(VideoDetailsActivity::class.java, "the mix")
        assertEquals(listOf("aac", "h264"), streams(out.path))
        assertEquals("2", Clips.probe(out.path, "stream=channels").trim())
        assertFalse(maxVolume(out.path) < -80)
    }
}
