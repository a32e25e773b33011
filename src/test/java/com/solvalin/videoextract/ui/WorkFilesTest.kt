/*
 * Robolectric tests for the audio and image tabs of the works screen, their batch lists, and the
 * saved text files. Each test inserts small dummy files through TestStorage, which is installed
 * before every test. It then drives play, rename, share and delete through binding views and
 * dialog buttons. Results are checked on disk, in the activities' lists and in the intents they
 * start. Renaming is also checked for the case where the name shown in the dialog is confirmed
 * unchanged, which must leave the file in place.
 */
package com.solvalin.videoextract.ui

import android.content.ClipboardManager
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.solvalin.videoextract.TestStorage
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.solvalin.videoextract.ui.audio.AudioPlayActivity
import com.solvalin.videoextract.ui.image.ShowImageListActivity
import com.solvalin.videoextract.ui.image.SrcListActivity
import com.xiaoyin.nowatermk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.solvalin.videoextract.TestStorage.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** J44-J46: the audio and image works tabs and the saved texts (我的文案). */
@RunWith(RobolectricTestRunner::class)
class WorkFilesTest {
    @Before
    fun storage() = TestStorage.install()

    /**
     * Scrolling first lets the RecyclerView bind the row at that position. The helper then waits
     * until the row's holder exists and returns its item view.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Presses confirm on the most recent dialog. The cast fails if that dialog is not a
     * ConfirmDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.viewConfirm.performClick()

    @Test
    fun audioTabPlaysAndTheBatchListDeletes() {
        val audio = TestStorage.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/videoextract", "a.mp3", ByteArray(8))
        // Robolectric's shadow player needs media info registered for a data source before it can
        // play it. Here the clip is given a duration of 1000 ms, because the 8 dummy bytes are
        // never decoded.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val works = Robolectric.buildActivity(MyWorkActivity::class.java).setup().get()
        val tab = works.supportFragmentManager.fragments.filterIsInstance<WorkAudioFragment>().single()
        // The play icon starts playback, and clicking the loading animation pauses it again.
        row(tab.binding.mVideoRecyclerView, 0).findViewById<View>(R.id.im_play).performClick()
        assertTrue(tab.audioList[0].isPlay)
        assertTrue(tab.mediaPlayer!!.isPlaying)
        row(tab.binding.mVideoRecyclerView, 0).findViewById<View>(R.id.loading_animation).performClick()
        assertFalse(tab.audioList[0].isPlay)
        assertFalse(tab.mediaPlayer!!.isPlaying)
        // A click on the row itself opens the audio player, with the file's path in the "type"
        // extra.
        row(tab.binding.mVideoRecyclerView, 0).performClick()
        val play = shadowOf(works).nextStartedActivity
        assertEquals(AudioPlayActivity::class.java.name, play.component!!.className)
        assertEquals(audio.path, play.getStringExtra("type"))
        // its rename dialog confirmed with the name it shows keeps the file
        val player = Robolectric.buildActivity(AudioPlayActivity::class.java, play).setup().get()
        player.binding.audioRename.performClick()
        // Confirming the dialog without editing keeps the name it shows, so the file must still
        // exist afterwards.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_qd).performClick()
        assertTrue(audio.exists())
        // Idling flushes any work the player posted before the test goes back to the tab.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        tab.binding.viewSubmitLink.performClick()
        val batch = Robolectric.buildActivity(WorksAudioListActivity::class.java, shadowOf(works).nextStartedActivity).setup().get()
        // Waits until the batch list has bound its first row before select-all is pressed.
        row(batch.binding.mVideoRecyclerView, 0)
        batch.binding.tvAll.performClick()
        assertEquals("已选(1)", batch.binding.tvNum.text.toString())
        batch.binding.tvDel.performClick()
        confirm()
        // Deletion can finish after the click returns, so the test waits for both the file and the
        // list entry to disappear.
        waitFor { !audio.exists() && batch.mediaList.isEmpty() }
    }

    @Test
    fun imageTabOpensTheViewerAndTheSourceList() {
        val image = TestStorage.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/videoextract", "p.jpg", ByteArray(8))
        val works = Robolectric.buildActivity(MyWorkActivity::class.java).setup().get()
        val tab = works.supportFragmentManager.fragments.filterIsInstance<WorkImageFragment>().single()
        row(tab.binding.mVideoRecyclerView, 0).performClick()
        val viewer = shadowOf(works).nextStartedActivity
        assertEquals(ShowImageListActivity::class.java.name, viewer.component!!.className)
        // The "type" extra carries a serializable list of _MediaInfo, which must hold exactly one
        // entry: the image's path.
        assertEquals(image.path, (viewer.getSerializableExtra("type") as List<*>).map { (it as com.solvalin.videoextract.bean._MediaInfo).url }.single())
        val show = Robolectric.buildActivity(ShowImageListActivity::class.java, viewer).setup().get()
        assertEquals(image.nameWithoutExtension, show.binding.toolbar.title)
        show.binding.viewReName.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dialog_edit).setText("pic")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_qd).performClick()
        // The renamed image is expected in AppPaths.VIDEO_DIR, keeping its original extension.
        val renamed = File(AppPaths.VIDEO_DIR, "pic.jpg")
        assertEquals(8, renamed.readBytes().size)
        assertFalse(image.exists())
        assertEquals("pic", show.binding.toolbar.title)
        show.binding.viewShare.performClick()
        // Sharing starts a chooser, and the actual share intent is the chooser's EXTRA_INTENT.
        val share = shadowOf(show).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", share.type)
        show.binding.viewDelete.performClick()
        confirm()
        assertFalse(renamed.exists())
        assertTrue(show.isFinishing)

        // The second image is added after the first is deleted, so the batch list must contain
        // only this one.
        val other = TestStorage.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/videoextract", "q.png", ByteArray(8))
        tab.binding.viewSubmitLink.performClick()
        val next = shadowOf(works).nextStartedActivity
        assertEquals(SrcListActivity::class.java.name, next.component!!.className)
        val batch = Robolectric.buildActivity(SrcListActivity::class.java, next).setup().get()
        waitFor { batch.adapter != null }
        assertEquals(listOf(other.path), batch.mediaList.map { it.url })
        batch.binding.tvAll.performClick()
        batch.binding.tvDel.performClick()
        confirm()
        waitFor { !other.exists() && batch.mediaList.isEmpty() }
    }

    @Test
    fun renamingUnderTheSameNameKeepsTheFile() {
        // Confirms the rename dialog with its prefilled name, without typing anything.
        fun keepName() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_qd).performClick()
        val audio = TestStorage.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/videoextract", "a.mp3", ByteArray(8))
        val image = TestStorage.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/videoextract", "p.jpg", ByteArray(8))
        // The text file goes into the generic Files collection, which the saved-texts list reads.
        val text = TestStorage.add(MediaStore.Files.getContentUri("external"), "Download/VideoExtractFile", "note.txt", "文案".toByteArray())

        val audios = Robolectric.buildActivity(WorksAudioListActivity::class.java).setup().get()
        row(audios.binding.mVideoRecyclerView, 0).findViewById<View>(R.id.iv_name).performClick()
        keepName()
        assertEquals(8, audio.readBytes().size)

        val works = Robolectric.buildActivity(MyWorkActivity::class.java).setup().get()
        val tab = works.supportFragmentManager.fragments.filterIsInstance<WorkImageFragment>().single()
        row(tab.binding.mVideoRecyclerView, 0).performClick()
        val show = Robolectric.buildActivity(ShowImageListActivity::class.java, shadowOf(works).nextStartedActivity).setup().get()
        show.binding.viewReName.performClick()
        keepName()
        assertEquals(8, image.readBytes().size)

        val files = Robolectric.buildActivity(WorkFileListActivity::class.java).setup().get()
        waitFor { files.mediaList.size == 1 }
        row(files.binding.mVideoRecyclerView, 0).findViewById<View>(R.id.viewReName).performClick()
        keepName()
        assertEquals("文案", text.readText())
    }

    @Test
    fun savedTextsOpenCopyRenameDeleteAndBatchDelete() {
        val dir = "Download/VideoExtractFile"
        val text = TestStorage.add(MediaStore.Files.getContentUri("external"), dir, "note.txt", "春游文案".toByteArray())
        val other = TestStorage.add(MediaStore.Files.getContentUri("external"), dir, "other.txt", "x".toByteArray())
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        person.binding.viewText.performClick()
        val files = Robolectric.buildActivity(WorkFileListActivity::class.java, shadowOf(person).nextStartedActivity).setup().get()
        val list = files.binding.mVideoRecyclerView
        waitFor { files.mediaList.size == 2 }
        // The test does not assume any list order, so it looks up the row of note.txt by its path.
        val at = files.mediaList.indexOfFirst { it.url == text.path }

        row(list, at).performClick()
        val show = Robolectric.buildActivity(TextShowActivity::class.java, shadowOf(files).nextStartedActivity).setup().get()
        assertEquals("春游文案", show.binding.viewFeed.text.toString())
        // This button copies the shown text to the clipboard.
        show.binding.rlVoiceSave.performClick()
        val clipboard = show.getSystemService(ClipboardManager::class.java)
        assertEquals("春游文案", clipboard.primaryClip!!.getItemAt(0).text.toString())

        row(list, at).findViewById<View>(R.id.viewReName).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dialog_edit).setText("renamed")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_qd).performClick()
        // Renamed texts are expected in AppPaths.FILE_DIR, keeping the .txt extension.
        val renamed = File(AppPaths.FILE_DIR, "renamed.txt")
        assertEquals("春游文案", renamed.readText())
        assertFalse(text.exists())
        // After the rename, the same position holds the renamed file, and that file is what gets
        // deleted.
        row(list, at).findViewById<View>(R.id.viewDelete).performClick()
        confirm()
        assertFalse(renamed.exists())

        files.binding.viewSubmitLink.performClick()
        val batch = Robolectric.buildActivity(WorksFileListBatchActivity::class.java, shadowOf(files).nextStartedActivity).setup().get()
        waitFor { batch.adapter != null }
        assertEquals(listOf(other.path), batch.mediaList.map { it.url })
        batch.binding.tvAll.performClick()
        batch.binding.tvDel.performClick()
        confirm()
        waitFor { !other.exists() && batch.mediaList.isEmpty() }
        // the list behind it follows
        waitFor { files.mediaList.isEmpty() }
    }
}
