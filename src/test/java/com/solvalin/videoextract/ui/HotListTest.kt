/*
 * Checks the hot-list screen against the local API server. Each of the five fragment tabs must
 * show, in order, the titles that the server's hot.tsv gives for its list. Clicking a tab's first
 * row must open the web page activity with that title and the item's page URL. In hot.tsv, lines
 * starting with # are skipped, column 0 names the list and column 2 is the title.
 */
package com.solvalin.videoextract.ui

import java.time.Instant
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.solvalin.videoextract.adapter.HostListAdapter
import com.xiaoyin.nowatermk.R
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** J53: the five hot lists load from the server and an item opens its page. */
@RunWith(RobolectricTestRunner::class)
class HotListTest {
    @Test
    fun everyTabListsItsItemsAndOpensThePage() {
        // The server's base URL is set in the property before the activity is built, so the
        // activity's requests go to that server.
        System.setProperty("videoextract.server", LocalApiServer.start(0))
        val expected = File("stubs/localserver/data/hot.tsv").readLines().filter { !it.startsWith("#") }.map { it.split("\t") }
        val hot = Robolectric.buildActivity(HotListActivity::class.java).setup().get()
        val tabs = listOf("baidu" to hot.baiduFragment!!, "douyin" to hot.douyinFragment!!, "weibo" to hot.weiboFragment!!,
            "zhihu" to hot.zhihuFragment!!, "toutiao" to hot.toutiaoFragment!!)
        for ((list, tab) in tabs) {
            val rows = tab.requireView().findViewById<RecyclerView>(R.id.recyclerview_hot)
            // The deadline is in wall-clock time because the loads answer on real threads. Each
            // pass advances the looper 50 ms of virtual time, then sleeps 10 ms of real time so
            // responses can arrive.
            val end = Instant.now().toEpochMilli() + 20_000
            // an empty list still shows its empty view at position 0, so wait for the items
            while (((rows.adapter as HostListAdapter?)?.items.isNullOrEmpty() || rows.findViewHolderForAdapterPosition(0) == null) && Instant.now().toEpochMilli() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
            }
            // The list name is the assertion message, so a failure names the tab.
            assertEquals(list, expected.filter { it[0] == list }.map { it[2] }, (rows.adapter as HostListAdapter).items.map { it.title })
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val page = shadowOf(hot).nextStartedActivity
            assertEquals(AgentWebActivity::class.java.name, page.component!!.className)
            assertEquals(expected.first { it[0] == list }[2], page.getStringExtra("title"))
            // The page URL ends with the list name and the item's position, here 0.
            assertTrue(page.getStringExtra("INTENT_KER")!!.endsWith("/hot-page/$list/0"))
        }
    }
}
