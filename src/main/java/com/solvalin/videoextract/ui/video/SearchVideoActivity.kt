/*
 * Scans device storage for video files and lists them in a three-column grid. searchFiles walks
 * directories depth-first and shows each visited path in the title on the main thread. For each
 * matching file it reads the duration with MediaMetadataRetriever, then appends the result to
 * mData and to the adapter. mData is shared by the scan and SortListener, which re-sorts it in
 * place and resubmits it to the adapter. initViews must run before searchFiles or SortListener,
 * because both use mAdapter, which is only created there.
 */
package com.solvalin.videoextract.ui.video

import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.huawei.hms.videoeditor.ui.misc.MediaInfoComparator
import com.solvalin.videoextract.adapter.VideoListAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivitySearchVideoBinding
import com.solvalin.videoextract.tools.view.SortDialog
import com.xiaoyin.nowatermk.R
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * @Description 搜索视频 全局扫描获取视频列表
 */
class SearchVideoActivity : BaseActivityKt<ActivitySearchVideoBinding>() {
    /**
     * Coroutine running the current scan; onSearchFinished cancels it when it is non-null.
     */
    @JvmField
    var searchJob: Job? = null
    @JvmField
    var isSearching = false

    @JvmField
    var mAdapter: VideoListAdapter? = null

    /**
     * Backing list for the results; the scan appends to it and SortListener sorts it in place and
     * resubmits it.
     */
    @JvmField
    val mData: ArrayList<_MediaInfo> = ArrayList<_MediaInfo>()

    var type = ""
    override fun initEvents() {
        binding.ivPaixu.setOnClickListener(
            ClickDispatcher(
                28,
                this
            )
        )
        binding.btnSearch.setOnClickListener(
            ClickDelegate(
                28,
                this
            )
        )
    }

    override fun initViews() {
        // Three items per row.
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.viewRecyclerView.layoutManager = gridLayoutManager
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        mAdapter = VideoListAdapter(this)
        binding.viewRecyclerView.adapter = mAdapter
        mAdapter!!.setOnItemClickListener(SearchItemClickListener(this)::invoke)
        mAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        // The empty layout is registered but switched off, so nothing is shown for an empty list
        // until isEmptyViewEnable is set true.
        mAdapter!!.setEmptyViewLayout(this, R.layout.empty)
        mAdapter!!.isEmptyViewEnable = false
        // The "type" extra is required; launching without it throws a NullPointerException here.
        type = intent.getStringExtra("type")!!
    }

    override fun initData() {
        val window = window
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the flags set above rather than adding to them, so the final
        // flags are light status bar plus fullscreen layout.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setupToolbar(
            binding.toolbar,
            "全盘搜索"
        )
    }

    /**
     * Puts the screen back into its idle state, for example showing "一共搜索到12个视频" after 12 videos
     * were collected.
     */
    fun onSearchFinished() {
        searchJob?.cancel()
        binding.tvTitle.text = "一共搜索到" + mData.size + "个视频"
        isSearching = false
        binding.btnSearch.text = "开始搜索"
    }

    /**
     * rootDir must be non-null. A directory that cannot be listed returns null from listFiles and
     * is skipped silently. Recursion goes one level deeper for each nested directory, and the
     * title is updated on the main thread once per entry.
     */
    suspend fun searchFiles(rootDir: File?, searchPath: String) {
        val files = rootDir!!.listFiles() ?: return
        for (file in files) {
            withContext(Dispatchers.Main) {
                binding.tvTitle.text = file.absolutePath
            }


            if (file.isDirectory) {
                searchFiles(file, searchPath)
            } else {
                val videoPath = file.absolutePath
                // The match is a case-sensitive suffix test on the whole path with no dot, so
                // "clip.MP4" is skipped while any path ending in these letters is accepted.
                if (videoPath.endsWith("mp4") || videoPath.endsWith("avi") || videoPath.endsWith("mpeg") || videoPath.endsWith("mkv") || videoPath.endsWith(
                        "wmv"
                    ) || videoPath.endsWith("flv") || videoPath.endsWith("ts") || videoPath.endsWith("3gp") || videoPath.endsWith(
                        "mov"
                    ) || videoPath.endsWith("amv")
                ) {
                    if (file.absolutePath.contains(searchPath)) {
                        // Trims characters up to and including the space on both ends; the local
                        // file shadows the loop variable, and name, size and timestamp come from
                        // the trimmed path.
                        val path = file.absolutePath.trim { it <= ' ' }

                        val file = File(path)
                        val lastModified = file.lastModified()
                        val name = file.name
                        val lenth = file.length()
                        var duration = 0L
                        val retriever = MediaMetadataRetriever()
                        var mediaInfo: _MediaInfo? = null
                        try {
                            // The stream is only needed to hand its descriptor to setDataSource;
                            // use closes it right after.
                            val fis = FileInputStream(File(videoPath).absolutePath)
                            fis.use { retriever.setDataSource(it.fd) }
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                            val duraStr =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            // A missing duration makes !! throw, and a corrupt file makes
                            // setDataSource throw; both are caught, so mediaInfo stays null and
                            // the file is left out.
                            duration = duraStr!!.toLong()
                            mediaInfo = _MediaInfo(
                                lastModified,
                                name,
                                duration,
                                lenth,
                                videoPath
                            )
                        } catch (e: Exception) {
                        } finally {
                            // release has its own guard so a failure there cannot escape the loop.
                            try {
                                retriever.release()
                            } catch (e: Exception) {
                            }
                        }
                        // Only files with readable metadata are kept. mData is updated on the
                        // calling dispatcher and the adapter only on Main.
                        if (mediaInfo != null) {
                            mData.add(mediaInfo)
                            withContext(Dispatchers.Main) {
                                mAdapter?.add(mediaInfo)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a dialog index of 1–6 to a comparator code and adapter timeMode; any other index, such
     * as 0, changes nothing.
     */
    class SortListener(activity: SearchVideoActivity) :
        SortDialog.OnSortListener {
        private val activity: SearchVideoActivity = activity
        override fun onSortSelected(sortIndex: Int) {
            // Each branch sorts mData in place, sets timeMode, resubmits the same list and forces
            // a full rebind; for example, index 3 uses comparator 10 with timeMode 4, and indices
            // 5 and 6 both use timeMode 1.
            when (sortIndex) {
                1 -> {
                    activity.mData.sortWith(MediaInfoComparator(4))
                    activity.mAdapter!!.timeMode = 3
                    activity.mAdapter!!.submitList(activity.mData)
                    activity.mAdapter!!.notifyDataSetChanged()
                }

                2 -> {
                    activity.mData.sortWith(MediaInfoComparator(5))
                    activity.mAdapter!!.timeMode = 3
                    activity.mAdapter!!.submitList(activity.mData)
                    activity.mAdapter!!.notifyDataSetChanged()
                }

                3 -> {
                    activity.mData.sortWith(MediaInfoComparator(10))
                    activity.mAdapter!!.timeMode = 4
                    activity.mAdapter!!.submitList(activity.mData)
                    activity.mAdapter!!.notifyDataSetChanged()
                }

                4 -> {
                    activity.mData.sortWith(MediaInfoComparator(9))
                    activity.mAdapter!!.timeMode = 4
                    activity.mAdapter!!.submitList(activity.mData)
                    activity.mAdapter!!.notifyDataSetChanged()
                }

                5 -> {
                    activity.mData.sortWith(MediaInfoComparator(3))
                    activity.mAdapter!!.timeMode = 1
                    activity.mAdapter!!.submitList(activity.mData)
                    activity.mAdapter!!.notifyDataSetChanged()
                }

                6 -> {
                    activity.mData.sortWith(MediaInfoComparator(8))
                    activity.mAdapter!!.timeMode = 1
                    activity.mAdapter!!.submitList(activity.mData)
                    activity.mAdapter!!.notifyDataSetChanged()
                }

            }
        }

        /**
         * Closing the dialog leaves the list and timeMode as they were.
         */
        override fun onClose() {
        }

    }

    companion object {
        /**
         * 0 falls outside the 1–6 range handled by SortListener.
         */
        const val DEFAULT_INDEX = 0
    }
}
