/*
 * Robolectric tests of the screen that puts an image on a clip as a sticker. The first test walks
 * the whole path: the add button asks for storage permission with code 521, granting it opens an
 * image picker with the same code, and the picked result is turned into a sticker. Saving then
 * writes a logo file sized by the sticker's matrix, probed here with Clips, and shows the ad
 * dialog instead of starting a screen. The second test checks that a 90-degree rotation in the
 * clip's metadata gives an upright width and height.
 */
package com.solvalin.videoextract.ui.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import com.xiaoyin.nowatermk.R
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * J14 as far as it runs without an ad: the picked image becomes the one sticker, and saving it
 * writes the logo at the sticker's size on the player, then asks for the ad (WATCH_TV_ADD_SY is never set).
 */
@RunWith(RobolectricTestRunner::class)
class VideoAddSrcTest {
    /**
     * The permission result is fed in by hand, because the Robolectric activity only records the
     * request.
     */
    @Test
    fun pickedImageBecomesStickerAndSaveAsksForTheAd() {
        val app = RuntimeEnvironment.getApplication()
        val clip = Clips.make()
        val logo = File(clip.parentFile, "logo.png")
        // The logo is 64 by 48 pixels, which the scaled save below doubles.
        Clips.ffmpeg("-f", "lavfi", "-i", "color=red:s=64x48", "-frames:v", "1", logo.path)
        val screen = Robolectric.buildActivity(VideoAddSrcActivity::class.java,
            Intent(app, VideoAddSrcActivity::class.java).putExtra("type", clip.path)).setup().get()

        screen.binding.imAddSrc.performClick()
        assertEquals(521, shadowOf(screen).lastRequestedPermission.requestCode)
        screen.onRequestPermissionsResult(521, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*" to 521, pick.intent.type to pick.requestCode)
        // an image whose path can't be found adds nothing
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://nowhere/1")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, screen.binding.stickerView.getTagDescriptors().size)
        // A file URI resolves to the logo, so exactly one sticker is added.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(logo)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.binding.stickerView.getTagDescriptors().size)

        // Empties the queue of started activities, so the assertNull at the end only sees what the
        // save starts.
        while (shadowOf(screen).nextStartedActivity != null) Unit
        // the logo takes the size the sticker is given on the player, here twice its own
        screen.binding.stickerView.getTagDescriptors()[0].matrix.postScale(2f, 2f)
        screen.binding.saveVideoT.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The probe lists width and height on separate lines; blank lines are dropped before
        // comparing.
        assertEquals(listOf("128", "96"), Clips.probe(screen.logoPath!!, "stream=width,height").lines().filter { it.isNotBlank() })
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing && ad.findViewById<View>(R.id.viewVip) != null)
        // No screen is started because the ad comes first.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun portraitClipIsSizedUpright() {
        val clip = Clips.make()
        // The rotation is set for the clip's path before the screen is created, since the screen
        // reads the size while it is being set up.
        ShadowMediaMetadataRetriever.addMetadata(clip.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90")
        val screen = Robolectric.buildActivity(VideoAddSrcActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VideoAddSrcActivity::class.java).putExtra("type", clip.path)).setup().get()
        // With a rotation of 90, the screen reports 240 wide by 320 tall, a portrait size.
        assertEquals(240 to 320, screen.videoWidth to screen.videoHeight)
    }
}
