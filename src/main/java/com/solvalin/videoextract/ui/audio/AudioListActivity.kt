/*
 * Lists audio items for selection, plays them through the shared PlayerHolder player, and filters
 * them from a toolbar search box. Scanning starts on a single-thread executor in initViews.
 * allAudios holds the full list, and the adapter shows either that list or a filtered copy.
 * playingIndex records which adapter row is playing, with -1 meaning none. The search, onPause and
 * onDestroy paths all clear it before the list or the activity goes away.
 */
package com.solvalin.videoextract.ui.audio

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import com.huawei.hms.videoeditor.ui.misc.CompletionDispatcher
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.huawei.hms.videoeditor.ui.misc.PlayerHolder
import com.huawei.hms.videoeditor.ui.misc.TaskRunner
import com.huawei.hms.videoeditor.ui.misc.UiTaskRunner
import com.solvalin.videoextract.adapter.AudioMultipleListQuickAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityAudioListBinding
import com.xiaoyin.nowatermk.R
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AudioListActivity : BaseActivityKt<ActivityAudioListBinding>(),
    Toolbar.OnMenuItemClickListener {

    /**
     * Read from the intent; a missing extra becomes the literal string "null" because toString is
     * called on a nullable String.
     */
    var type:String = ""
    lateinit var playerManager: PlayerHolder
    var adapter: AudioMultipleListQuickAdapter? = null
    lateinit var mExecutor: ExecutorService
    var searchView: SearchView? = null
    /**
     * This is an index into the adapter's current items, not into allAudios, so it must be cleared
     * whenever the shown list changes.
     */
    var playingIndex = -1
    /**
     * This is the unfiltered source for search. An empty query resubmits it and a non-empty query
     * filters a copy, so it is never modified here.
     */
    val allAudios: ArrayList<_MediaInfo> = ArrayList()

    @SuppressLint("RestrictedApi")
    private var searchEditText: SearchView.SearchAutoComplete? = null

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun initEvents() {

    }

    override fun initViews() {
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option

        // 设置状态栏为透明
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        type = this.intent.getStringExtra("type").toString()

        playerManager = PlayerHolder.getInstance() // 获取播放器实例
        val completionListener = CompletionDispatcher(2, this)
        // The second call replaces this listener, so the player keeps the CompletionDispatcher(0,
        // ...) that wraps this one.
        PlayerHolder.getPlayer()!!.setOnCompletionListener(completionListener)
        PlayerHolder.getPlayer()?.setOnCompletionListener(CompletionDispatcher(0, completionListener))
        mExecutor = Executors.newSingleThreadExecutor()

        showLoading("视频扫描中...")
        // The loading dialog is shown before the scan task is submitted, so it is already visible
        // when the background work starts.
        mExecutor.submit(UiTaskRunner(23, this))
    }

    override fun initData() {
        //初始化标题
        val toolbar = binding.toolbar
        setupToolbar(toolbar, "选择音频")

        val actionBar = supportActionBar
        // The toolbar title is hidden and replaced by the up arrow, whose clicks go to
        // ClickDispatcher(18, this).
        actionBar!!.setDisplayShowTitleEnabled(false)
        actionBar.setHomeButtonEnabled(true)
        actionBar.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(
            ClickDispatcher(
                18,
                this
            )
        )
    }

    @SuppressLint("SoonBlockedPrivateApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_select_file, menu)
        val item = menu.findItem(R.id.action_search)
        searchView = MenuItemCompat.getActionView(item) as SearchView
        searchView!!.queryHint = "输入歌曲名查找"
        searchView!!.isIconified = true
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning true consumes the submit action; filtering already happens on each
                // text change.
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Playback is stopped and the row reset first, because the list is about to be
                // replaced and playingIndex would then point at a different item.
                if (playingIndex > -1) {
                    val audioBean = adapter!!.items[playingIndex] as _MediaInfo
                    audioBean.isPlay = false
                    adapter!!.notifyItemChanged(playingIndex)
                    playingIndex = -1
                    PlayerHolder.getPlayer()!!.pause()
                }
                val empty = newText.isEmpty()
                @Suppress("UNCHECKED_CAST") val list = allAudios
                if (empty) {
                    adapter!!.submitList(list)
                } else {
                    val list2: MutableList<_MediaInfo> = arrayListOf()
                    for (str in list) {
                        // The match is a case-sensitive substring test, so "Love" matches "Love
                        // Song" but not "love song".
                        if (str.displayName.contains(newText)) {
                            list2.add(str)
                        }
                    }
                    // The filtered list is applied through a task posted to the RecyclerView,
                    // while the empty case submits directly.
                    binding.mVideoRecyclerView.post(TaskRunner(10, this@AudioListActivity,list2))
                }
                return true
            }
        })

        //搜索框字体及颜色
        searchEditText = searchView!!.findViewById<View>(androidx.transition.R.id.search_src_text) as SearchView.SearchAutoComplete
        searchEditText!!.setHintTextColor(resources.getColor(R.color.colorText66))
        searchEditText!!.setTextColor(resources.getColor(R.color.colorText33))
        // The cursor drawable is set through reflection on a private TextView field. Any failure
        // is only printed, so the menu is still built with the default cursor.
        try {
            val mCursorDrawableRes =
                TextView::class.java.getDeclaredField("mCursorDrawableRes")
            mCursorDrawableRes.isAccessible = true
            mCursorDrawableRes[searchEditText] = R.drawable.seach_cursor
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup runs only if a row is playing. The shared player is then stopped if needed and
        // reset, so it does not keep this screen's track.
        if (playingIndex > -1) {
            PlayerHolder.getPlayer()!!.pause()
            adapter!!.notifyItemChanged(playingIndex)
            playingIndex = -1
            if (PlayerHolder.getPlayer() != null) {
                if (PlayerHolder.getPlayer()!!.isPlaying) {
                    PlayerHolder.getPlayer()!!.stop()
                }
                PlayerHolder.getPlayer()!!.reset()
            }
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
        }
        // No item IDs are handled, and returning false leaves the click unconsumed.
        return false
    }
    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses playback and unmarks the row, so no item shows as playing when
        // the user returns.
        if (playingIndex > -1) {
            PlayerHolder.getPlayer()!!.pause()
            val audioBean = adapter!!.items[playingIndex] as _MediaInfo
            audioBean.isPlay = false
            adapter!!.notifyItemChanged(playingIndex)
            playingIndex = -1
        }
    }
}
