package com.solvalin.videoextract

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solvalin.videoextract.tools.view.SecrecyDialog
import com.solvalin.videoextract.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start: the manifest's LAUNCHER activity, through the first-launch consent, to the home
 * screen. Also the README's start command, which prints the screen reached and what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherAsksForConsentThenOpensTheHomeScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(launch.component!!.className).asSubclass(AppCompatActivity::class.java)
        val start = Robolectric.buildActivity(cls, launch).setup().get()
        println("started: ${start.javaClass.simpleName}")

        val consent = ShadowDialog.getLatestDialog() as SecrecyDialog
        println("shows: ${consent.binding.tvYs.text}")
        consent.binding.viewAgree.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(start).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(start.isFinishing)
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val texts = ArrayList<String>()
        collectTexts(home.window.decorView, texts)
        println("reached: ${home.javaClass.simpleName}, showing ${texts.size} labels: ${texts.joinToString(" | ")}")
        assertTrue(texts.isNotEmpty())
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view is TextView && view.isShown && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
