/*
 * Drives the real start under Robolectric: the launcher activity read from the package manager,
 * its consent dialog, then MainActivity built from the intent that screen sent. The second test
 * serves a switches file and checks that the start stores its free-use count and ad switch. It
 * then checks that a non-member's cut within those uses skips the unlock dialog.
 */
package com.solvalin.videoextract

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.solvalin.videoextract.TestStorage.waitFor
import com.solvalin.videoextract.tools.view.SecrecyDialog
import com.solvalin.videoextract.ui.JobKit
import com.solvalin.videoextract.ui.MainActivity
import com.solvalin.videoextract.ui.audio.AudioCutActivity
import localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.file.Files

/**
 * The start: the manifest's LAUNCHER activity, through the first-launch consent, to the home
 * screen, on the local server. Also the README's start command, which prints the screen reached
 * and what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun serve() {
        // The value start returns is published as the videoextract.server system property before
        // any activity is built.
        System.setProperty("videoextract.server", LocalApiServer.start(0))
    }

    /** The store outlives the test (a static of the app), and so does the server's data dir. */
    @After
    fun clear() {
        ConfigStore.mmkv.clearAll()
        LocalApiServer.setDataDir(File("stubs/localserver/data"))
    }

    /** Starts the LAUNCHER activity, agrees to the consent and opens the home screen it goes on to. */
    private fun startToHome(): MainActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class comes from the manifest, so the test follows whichever activity is marked
        // LAUNCHER.
        val cls = Class.forName(launch.component!!.className).asSubclass(AppCompatActivity::class.java)
        val start = Robolectric.buildActivity(cls, launch).setup().get()
        println("started: ${start.javaClass.simpleName}")

        // The consent must be the latest dialog once the start activity is set up, or the cast
        // fails.
        val consent = ShadowDialog.getLatestDialog() as SecrecyDialog
        println("shows: ${consent.binding.tvYs.text}")
        consent.binding.viewAgree.performClick()
        // Lets work posted after the agree click, including the start of the next activity, run
        // before that start is read.
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(start).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(start.isFinishing)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun launcherAsksForConsentThenOpensTheHomeScreen() {
        val home = startToHome()
        val texts = ArrayList<String>()
        collectTexts(home.window.decorView, texts)
        println("reached: ${home.javaClass.simpleName}, showing ${texts.size} labels: ${texts.joinToString(" | ")}")
        assertTrue(texts.isNotEmpty())
    }

    @Test
    fun startStoresTheServersFreeUsesAndAdSwitch() {
        val data = Files.createTempDirectory("data").toFile()
        // One tab-separated key and value per line: times 3 and aBooleanAd true.
        File(data, "switches.tsv").writeText("times\t3\naBooleanAd\ttrue\n")
        LocalApiServer.setDataDir(data)
        startToHome()
        // Polled, since the values arrive after setup returns.
        waitFor { ConfigStore.getInt("MAX_TIMES") == 3 && ConfigStore.getBoolean("showAdvert", false) }

        // a non-member's third audio cut runs instead of offering the unlock dialog
        JobKit.folders()
        // A 4 s sine tone generated through lavfi.
        val audio = JobKit.make(".mp3", "-f", "lavfi", "-i", "sine=duration=4")
        // Gives the shadow player the file's 4000 ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(4000, 0))
        // Two uses are done and MAX_TIMES is now 3, so 2 < 3 keeps the gate open for this third
        // cut.
        ConfigStore.putInt(2, "VIDEO_TAG_AUDIO_CUT")
        val cut = Robolectric.buildActivity(AudioCutActivity::class.java, Intent().putExtra("type", audio.path)).setup().get()
        cut.binding.viewSave.performClick()
        val loading = ShadowDialog.getLatestDialog()
        // The newest dialog must be the loading one, not the unlock offer.
        assertFalse(loading is RewardAdDialog)
        JobKit.until { !loading.isShowing }
        assertTrue(File(cut.outputPath).length() > 0)
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        // Only shown, non-blank labels count, so hidden views don't make the home screen look
        // filled.
        if (view is TextView && view.isShown && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
