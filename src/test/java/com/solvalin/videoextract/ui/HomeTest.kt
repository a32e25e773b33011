/*
 * Robolectric tests for the home screen's clickable tiles, the storage gate in front of its tools,
 * the splash screen's hand-off on a later start, and importing a file that another app opens with
 * this one. Each test builds an activity, clicks views through its binding, and reads the next
 * started intent from the activity's shadow. Reading that intent removes it, so each check sees
 * only the start caused by the click just before it. Some tests idle the main looper because the
 * screens post work or delay it before starting the next screen.
 */
package com.solvalin.videoextract.ui

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PermissionGroupInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.solvalin.videoextract.TestStorage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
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

/** The home screen's tiles (behind the storage access), a later start (J59), LED text (J58) and a file shared from another app (J47). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * The Robolectric application: its shadow grants permissions, and its package manager resolves
     * intents against the manifest.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The store outlives the test (a static of the app), so each test starts and leaves it empty. */
    @Before
    @After
    fun clear() = ConfigStore.mmkv.clearAll()

    @Test
    fun everyTileOpensADeclaredScreen() {
        TestStorage.install()
        // All-files access is granted so that the tools open their screens instead of stopping at
        // the storage gate covered by the next test.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reflects over the binding's public fields and keeps each View that has a click listener,
        // paired with its field name, so new tiles are covered without listing them. Non-View
        // fields and views without listeners drop out through mapNotNull.
        val tiles = home.binding.javaClass.fields.mapNotNull { f -> (f.get(home.binding) as? View)?.takeIf { it.hasOnClickListeners() }?.let { f.name to it } }
        // The lower bound on the count keeps the loop from passing trivially when reflection finds
        // few tiles or none.
        assertTrue(tiles.size > 40)
        val failed = ArrayList<String>()
        val opened = HashMap<String, String>()
        for ((name, tile) in tiles) {
            tile.performClick()
            val next = shadowOf(home).nextStartedActivity
            val cls = next?.component?.className
            // A tile that starts nothing, or that starts an activity the manifest does not
            // declare, is recorded rather than asserted at once, so a single failure lists every
            // bad tile.
            if (cls == null || app.packageManager.resolveActivity(next, 0) == null) failed.add(name) else opened[name] = cls
        }
        // Comparing against an empty list makes the failure message show the names of the failed
        // tiles.
        assertEquals(listOf<String>(), failed)
        assertEquals(LEDActivity::class.java.name, opened["viewLED"])
        assertEquals(PayVipActivity::class.java.name, opened["btnVip"])
        assertEquals(PersonActivity::class.java.name, opened["viewSet"])
        assertEquals(HotListActivity::class.java.name, opened["viewHot"])
        // LEDActivity is also taken through a full setup, which checks that it starts, not only
        // that it is declared.
        Robolectric.buildActivity(LEDActivity::class.java, Intent(app, LEDActivity::class.java)).setup()
    }

    @Test
    fun toolsWaitForTheStorageAccess() {
        TestStorage.install()
        // Setting the all-files-access app-op to errored makes storage count as not granted, even
        // though TestStorage is installed.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        // the explanation dialog names the permission's group, which a device has
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply { name = "android.permission-group.STORAGE" })
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.binding.viewVideoCutTime.performClick()
        // Idling runs the posted work that shows the explanation dialog.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(home).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The LED tile bypasses the storage gate and opens its screen even without access.
        home.binding.viewLED.performClick()
        assertEquals(LEDActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterStartsGoToTheHomeScreenWithOrWithoutTheSplashAd() {
        JobKit.serve()
        // With the first-run flag false, the splash screen takes the later-start path. The key is
        // spelled exactly as the app stores it.
        ConfigStore.put(false, "FRIST_COME_APP")
        for (ads in listOf(false, true)) {
            ConfigStore.put(ads, "showAdvert")
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // idleFor advances the looper's virtual clock by 4 s, which runs the splash screen's
            // delayed hand-off without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
            assertTrue(splash.isFinishing)
        }
    }

    @Test
    fun sharedVideoAndAudioAreCopiedToPublicFolders() {
        for ((name, dir) in listOf("Clip.MP4" to Environment.DIRECTORY_DCIM, "song.mp3" to Environment.DIRECTORY_MUSIC)) {
            // The content starts with the file's own name, so the two files differ. It then adds
            // 3000 bytes that count up and wrap through toByte(), so index 256 becomes 0.
            val bytes = name.toByteArray() + ByteArray(3000) { it.toByte() }
            val shared = File(app.cacheDir, name).apply { writeBytes(bytes) }
            // An ACTION_VIEW intent with a file Uri stands for another app asking this one to open
            // the file.
            val import = Robolectric.buildActivity(ThirdPartyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(shared))).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The copy's name is the fixed prefix plus the lowercased original name. For example,
            // "Clip.MP4" is expected as the prefix followed by "clip.mp4" in DCIM.
            val copy = File(Environment.getExternalStoragePublicDirectory(dir), "文件分享_" + name.lowercase())
            assertArrayEquals(bytes, copy.readBytes())
            assertEquals(MainActivity::class.java.name, shadowOf(import).nextStartedActivity.component!!.className)
            assertTrue(import.isFinishing)
        }
    }
}
