/*
 * Robolectric tests for the video works: the video tab of the works screen, its batch list,
 * WorksListActivity, the details screen and the players. Videos come either from the app's own
 * external files folder or from TestStorage inserts, which are installed before every test.
 * Rename, share and delete are driven through rows and dialogs, and results are checked on disk
 * and in the screens' lists. Several tests also require that a rename which changes nothing leaves
 * the video's bytes and path untouched.
 */
package com.solvalin.videoextract.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.solvalin.videoextract.TestStorage
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.solvalin.videoextract.ui.video.VideoDetailsActivity
import com.solvalin.videoextract.ui.video.VideoPlayActivity
import com.solvalin.videoextract.ui.video.VideoPlayLinksActivity
import com.xiaoyin.nowatermk.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.solvalin.videoextract.TestStorage.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J43: the video works (MyWorkActivity's video tab, the batch list and WorksListActivity). */
@RunWith(RobolectricTestRunner::class)
class WorkVideoTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun storage() = TestStorage.install()

    /**
     * Four known bytes let later reads detect whether the file was moved or overwritten.
     */
    private fun storedVideo() =
        TestStorage.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM/videoextract", "clip.mp4", byteArrayOf(1, 2, 3, 4))

    /**
     * Only position 0 is ever requested here, so the helper waits for the holder without scrolling
     * first.
     */
    private fun row(list: RecyclerView, position: Int): View {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun videoTabRenamesSharesDeletesAndOpensTheBatchList() {
        // The video is written into the app's own external files folder, and the video tab lists
        // it from there.
        val own = File(app.getExternalFilesDir("video"), "own.mp4").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // "我的作品" in the personal center, once the storage permission is granted
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        person.binding.viewWorks.performClick()
        val activity = Robolectric.buildActivity(MyWorkActivity::class.java, shadowOf(person).nextStartedActivity).setup().get()
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<WorkVideoFragment>().single()
        val list = tab.binding.viewRecyclerView
        waitFor { list.adapter != null }
        // The tab must list exactly that one video.
        assertEquals(listOf(own.path), tab.videoList.map { it.url })
        row(list, 0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(own.path, opened.getStringExtra("type"))

        row(list, 0).findViewById<View>(R.id.viewReName).performClick()
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.dialog_edit).setText("renamed")
        rename.findViewById<View>(R.id.btn_qd).performClick()
        val renamed = File(AppPaths.VIDEO_DIR, "renamed.mp4")
        assertArrayEquals(byteArrayOf(9, 8, 7), renamed.readBytes())
        assertFalse(own.exists())
        assertEquals("重命名成功！", ShadowToast.getTextOfLatestToast())

        row(list, 0).findViewById<View>(R.id.viewShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("video/*", share.type)
        // The shared stream's path ends with the new name, so sharing uses the renamed file and
        // not the old path.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.path!!.endsWith("/renamed.mp4"))

        row(list, 0).findViewById<View>(R.id.viewDelete).performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.viewConfirm.performClick()
        assertFalse(renamed.exists())
        assertTrue(tab.videoList.isEmpty())

        tab.binding.viewSubmitLink.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WorkVideoMultipleListActivity::class.java.name, next.component!!.className)
        // The video is inserted after the batch intent is captured but before the batch activity
        // is built, so the activity sees it when it loads.
        val video = storedVideo()
        val batch = Robolectric.buildActivity(WorkVideoMultipleListActivity::class.java, next).setup().get()
        waitFor { batch.binding.viewRecyclerView.adapter != null }
        assertEquals(listOf(video.path), batch.videoList.map { it.url })
        batch.binding.tvAll.performClick()
        assertEquals("已选(1)", batch.binding.tvNum.text.toString())
        batch.binding.tvDel.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.viewConfirm.performClick()
        waitFor { !video.exists() && batch.videoList.isEmpty() }
    }

    @Test
    fun worksListSelectsAllAndDeletesAndOpensDetails() {
        val video = storedVideo()
        val activity = Robolectric.buildActivity(WorksListActivity::class.java).setup().get()
        waitFor { activity.adapter != null }
        assertEquals(listOf(video.path), activity.mediaList.map { it.url })
        val list = activity.binding.mVideoRecyclerView
        row(list, 0).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailsActivity::class.java.name, details.component!!.className)
        // Only the presence of the path in the extras is checked, whatever key or type carries it.
        assertTrue(details.extras.toString().contains(video.path))

        // The first button enters selection mode and the second selects all, after which the
        // counter shows one item.
        activity.binding.imDeldet02.performClick()
        activity.binding.imSelect.performClick()
        assertEquals("已选择1项", activity.binding.tvSelsetNumber.text.toString())
        activity.binding.imDeldet.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.viewConfirm.performClick()
        // The empty view becoming visible shows that the list noticed the deletion.
        waitFor { !video.exists() && activity.binding.viewEmpty.empty.visibility == View.VISIBLE }
    }

    @Test
    fun worksListRenameThatMovesNothingKeepsTheVideo() {
        val video = storedVideo()
        val activity = Robolectric.buildActivity(WorksListActivity::class.java).setup().get()
        waitFor { activity.adapter != null }
        // The two names are the video's current name and a name containing a slash. Neither may
        // move or change the file, and the list entry must keep its path.
        for (name in listOf(video.nameWithoutExtension, "3/15")) {
            row(activity.binding.mVideoRecyclerView, 0).findViewById<View>(R.id.im_play).performClick()
            ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dialog_edit).setText(name)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_qd).performClick()
            // The name being tried serves as the assertion message.
            assertArrayEquals(name, byteArrayOf(1, 2, 3, 4), video.readBytes())
            assertEquals(video.path, activity.mediaList[0].url)
        }
    }

    @Test
    fun detailsReEditAndPlayerRenameShareDelete() {
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val video = storedVideo()
        val open = Intent().putExtra("type", video.path)
        val details = Robolectric.buildActivity(VideoDetailsActivity::class.java, open).setup().get()
        val b = details.binding
        // Each editing tool must start an activity declared in the manifest. It must pass the
        // video under "type", either as a plain path or inside a _MediaInfo whose url is compared.
        for (tool in listOf(b.viewVideoCutSize, b.viewVideoCutTime, b.viewVideoAddLogo, b.viewVideoStep, b.viewVideoZip, b.viewVideoCAudio,
                b.viewVideoMd5, b.viewVideoMirror, b.viewVideoDao, b.viewHbtz, b.viewVideoCover, b.viewVideoTz)) {
            tool.performClick()
            val next = shadowOf(details).nextStartedActivity
            assertTrue(next.toString(), app.packageManager.resolveActivity(next, 0) != null)
            val arg = next.extras!!.get("type")
            assertEquals(next.toString(), video.path, if (arg is _MediaInfo) arg.url else arg)
        }

        val play = Robolectric.buildActivity(VideoPlayActivity::class.java, open).setup().get()
        assertEquals(video.nameWithoutExtension, play.binding.toolbar.title)
        play.binding.viewReName.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dialog_edit).setText("played")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_qd).performClick()
        val renamed = File(AppPaths.VIDEO_DIR, "played.mp4")
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), renamed.readBytes())
        assertFalse(video.exists())
        assertEquals("played", play.binding.toolbar.title)
        play.binding.viewShare.performClick()
        val share = shadowOf(play).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.path!!.endsWith("/played.mp4"))
        play.binding.viewDelete.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.viewConfirm.performClick()
        assertFalse(renamed.exists())
        assertTrue(play.isFinishing)
    }

    @Test
    fun renameConfirmingTheShownNameKeepsTheVideo() {
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val video = storedVideo()
        val open = Intent().putExtra("type", video.path)
        // Lambdas build each screen only when its turn comes, after the previous screen's rename
        // attempt has run.
        for (rename in listOf<() -> View>(
                { Robolectric.buildActivity(VideoPlayActivity::class.java, open).setup().get().binding.viewReName },
                { Robolectric.buildActivity(VideoPlayLinksActivity::class.java, open).setup().get().binding.viewReName },
                { Robolectric.buildActivity(VideoDetailsActivity::class.java, open).setup().get().binding.tvRName })) {
            rename().performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_qd).performClick()
            // Confirming the shown name on any of the three screens must leave the original bytes
            // at the original path.
            assertArrayEquals(byteArrayOf(1, 2, 3, 4), video.readBytes())
        }
    }
}
