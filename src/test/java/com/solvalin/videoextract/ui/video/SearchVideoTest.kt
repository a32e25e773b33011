/*
 * Checks that the list's search button opens the search screen, that a keyword search walking
 * storage finds only the matching clip out of two, and that tapping the match opens the format
 * screen on its path. The clips are copied under the storage root so the walk reaches them, and
 * the retriever shadow answers any file descriptor with a 2 s length. The search runs in the
 * background and is waited on through isSearching before the result list is laid out and tapped.
 */
package com.solvalin.videoextract.ui.video

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** J20: the list's search button opens the storage walk; a found video opens the format tool. */
@RunWith(RobolectricTestRunner::class)
class SearchVideoTest {
    @Test
    fun searchFindsClipByKeywordAndOpensFormat() {
        val app = RuntimeEnvironment.getApplication()
        // the walk starts at the storage root (Robolectric keeps DCIM elsewhere)
        val clip = Clips.make().copyTo(File(Environment.getExternalStorageDirectory(), "Movies/findme.mp4"))
        // This second clip must not match the keyword, so a count of one shows the filter works.
        Clips.make().copyTo(File(Environment.getExternalStorageDirectory(), "Movies/other.mp4"))
        // The walk reads each file through its descriptor: any descriptor answers the clip's length.
        DataSource.setFileDescriptorTransform { _, _ -> "fd" }
        // 2000 ms is the length of the clip that make renders.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("fd"), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")

        val list = Robolectric.buildActivity(VideoListActivity::class.java,
            Intent(app, VideoListActivity::class.java).putExtra("type", "VIDEO_TAG_FORMAT")).setup().get()
        list.binding.btnSearch.performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(SearchVideoActivity::class.java.name, open.component!!.className)

        val search = Robolectric.buildActivity(SearchVideoActivity::class.java, open).setup().get()
        search.binding.etText.setText("findme")
        search.binding.btnSearch.performClick()
        // isSearching turning false marks the walk as finished.
        Clips.await("the walk") { !search.isSearching }
        // The whole title text is compared, and it must report exactly one video.
        assertEquals("一共搜索到1个视频", search.binding.tvTitle.text.toString())
        val rv = search.binding.viewRecyclerView
        // The RecyclerView needs a measure and layout before it binds the holder that is tapped.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val format = shadowOf(search).nextStartedActivity
        assertEquals(VideoFormatActivity::class.java.name, format.component!!.className)
        // The format screen gets the found file's path, not the original clip's.
        assertEquals(clip.path, format.getStringExtra("type"))
    }
}
