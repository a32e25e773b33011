/*
 * Opens the MD5 tool the way the details screen opens it and checks the file its save writes.
 * First the clip is registered and described. Then the app gets an external volume, its uid's
 * package and the storage grant. Only after that is VideoDetailsActivity built with the clip's
 * path in the "type" extra, so all of this holds from the screen's first callback. The MD5 click
 * must start VideoMd5Activity, which is built from the very intent the details screen started. Its
 * save must lead back to a details screen with a new file.
 */
package com.solvalin.videoextract.ui.video

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Process
import android.provider.MediaStore
import com.solvalin.videoextract.ui.video.LocalToolSteps.nextStarted
import com.solvalin.videoextract.ui.video.LocalToolSteps.output
import com.solvalin.videoextract.ui.video.LocalToolSteps.stored
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** J9: the MD5 tool opened from the details screen, as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailsMd5Test {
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
        // The path must pass unchanged from the details screen's extra to the MD5 screen.
        assertEquals(clip.path, a.videoPath)
        a.binding.saveVideo.performClick()
        val out = output(VideoDetailsActivity::class.java, "the copy")
        // The probed description tag must parse as a number above zero; an empty or non-numeric
        // tag throws in toLong, which also fails the test.
        assertTrue(Clips.probe(out.path, "format_tags=description").trim().toLong() > 0)
        // The source is read again after the save, so it must still exist; hashing the byte lists
        // takes in every byte in order.
        assertNotEquals(File(a.videoPath!!).readBytes().toList().hashCode(), out.readBytes().toList().hashCode())
    }
}
