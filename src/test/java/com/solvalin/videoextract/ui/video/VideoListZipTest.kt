/*
 * Drives the compression tool as the video list hands it a clip, and checks the free-use gate in
 * front of it. The first test saves once and expects three things: a details screen whose "type"
 * extra is an H.264 file under DCIM/videoextract/, the tool screen finishing, and one use counted
 * under VIDEO_TAG_ZIP. The second test sets that count to 2 and expects the save to open the
 * reward dialog instead. It then marks the user as a member and expects the same save to go
 * through.
 */
package com.solvalin.videoextract.ui.video

import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.solvalin.videoextract.ui.video.LocalToolSteps.nextStarted
import com.solvalin.videoextract.ui.video.LocalToolSteps.openFromList
import com.xiaoyin.nowatermk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** J6 through the list hub: a clip tapped in the ZIP list, compressed, shown in details. */
@RunWith(RobolectricTestRunner::class)
class VideoListZipTest {
    /**
     * Clearing before each test as well keeps a count or flag left by another test out of the
     * expected count of one.
     */
    @Before @After // the gate test makes a member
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
        // The string is the key, as in putInt above; after this the same click must reach the
        // details screen even though the count is spent.
        ConfigStore.put("UserIsVip", "LoginSatus")
        zip.binding.saveVideo.performClick()
        nextStarted("compression", VideoDetailsActivity::class.java)
    }
}
