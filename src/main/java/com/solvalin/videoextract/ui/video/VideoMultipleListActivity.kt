/*
 * Lets the user choose several videos to join, reorder the choices by dragging, sort the full
 * list, and start a save that waits on a reward ad. initViews shows a loading message and runs
 * VideoScreensTask on a single-thread executor. videoList is the list that videoAdapter shows and
 * the sort dialog reorders, while selectedList, dragList and channelAdapter hold the chosen items.
 * ItemTouchCallback swaps entries in dragList as an item is dragged and then copies dragList into
 * selectedList, so selectedList follows the dragged order. MergeDialogCallback either runs a
 * reward ad whose success bumps a stored counter and launches saveVideoMerge, or writes a reduced
 * count to ConfigStore.
 */
package com.solvalin.videoextract.ui.video

import android.graphics.Color
import android.os.Vibrator
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.ui.misc.VideoScreensTask
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.MediaInfoComparator
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.ToolScreenClickListener
import com.huawei.hms.videoeditor.ui.misc.VideoSortComparator
import com.huawei.hms.videoeditor.ui.misc.saveVideoMerge
import com.huawei.hms.videoeditor.ui.misc.VideoPlaybackClickListener
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.solvalin.videoextract.adapter.ChannelAdapter
import com.solvalin.videoextract.adapter.VideoListAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityVideoMultipleListBinding
import com.solvalin.videoextract.tools.view.BottomDialog
import com.solvalin.videoextract.tools.view.SortDialog
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoMultipleListActivity :
    BaseActivityKt<ActivityVideoMultipleListBinding>(),
    BottomDialog.OnItemClickListener,
    SortDialog.OnSortListener {
    /**
     * Built on first use, with this activity as both the context and the sort listener.
     */
    val sortDialog: SortDialog by lazy { SortDialog(this, this) }
    var videoAdapter: VideoListAdapter? = null
    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mExecutor: ExecutorService
    @JvmField
    val videoList: MutableList<_MediaInfo> = ArrayList()
    @JvmField
    val selectedList = java.util.ArrayList<_MediaInfo>()
    var editor: HuaweiVideoEditor? = null
    private val channelInfos: MutableList<_MediaInfo> = ArrayList()
    var channelAdapter: ChannelAdapter? = null
    private val currentPagePosition = -1
    /**
     * Set in clearView to the dropped item's adapter position once a drag ends.
     */
    private var newPagePosition = -1
    /**
     * Working order for dragging: onMove swaps entries here by adapter position, so it must hold
     * the same items in the same positions as the list channelAdapter shows, or the swaps will not
     * match the visible moves.
     */
    val dragList = java.util.ArrayList<_MediaInfo>()

    companion object {
        // Compared with selectedList.size in onItemRemoved, where it stands for no videos left
        // selected.
        const val DEFAULT_FLAG = 0
    }

    override fun initEvents() {
        //排序
        binding.btnPaixu.setOnClickListener(ToolScreenClickListener(this,8))
        //确定
        binding.btSure.setOnClickListener(VideoPlaybackClickListener(this,5))
    }

    override fun initViews() {
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        window.statusBarColor = Color.TRANSPARENT

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        val type = intent.getStringExtra("type")!!


        // A single worker runs submitted tasks one at a time in submission order; showLoading is
        // called first so the message is visible before the scan starts.
        mExecutor = Executors.newSingleThreadExecutor()
        showLoading("视频扫描中...")
        mExecutor.submit(VideoScreensTask(this,1))

        ConfigStore.put("5", "rqsx")
        ConfigStore.put("4", "scsx")
        ConfigStore.put("2", "dxsx")
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频拼接")
    }

    /**
     * Three picks show the bottom bar, confirm button and preview, set the counter to 3 and the
     * label to 视频(3). No picks hide all three and reset the label, but leave tvNumber unchanged.
     */
    fun updateBottomBar() {
        if (selectedList.size > 0) {
            binding.llBottom.visibility = View.VISIBLE
            binding.btSure.visibility = View.VISIBLE
            binding.viewLook.visibility = View.VISIBLE
            binding.tvNumber.text = "" + selectedList.size
            binding.tvNum.text = "视频(" + selectedList.size + ")     注*长按拖动重新排序"
        } else {
            binding.llBottom.visibility = View.GONE
            binding.btSure.visibility = View.GONE
            binding.viewLook.visibility = View.GONE
            binding.tvNum.text = "视频(0)     注*长按拖动重新排序"
        }
    }

    override fun onItemRemoved(info: _MediaInfo?) {
        // remove matches by equals and drops only the first equal entry; a null or absent info
        // leaves the list as it was.
        selectedList.remove(info)
        updateBottomBar()

        if (selectedList.size== DEFAULT_FLAG) {
            binding.llBottom.visibility = View.GONE
            binding.btSure.visibility = View.GONE
        }
    }

    /**
     * Types 1 to 6 each sort videoList in place, set the adapter's timeMode (3 for 1 and 2, 4 for
     * 3 and 4, 1 for 5 and 6), and resubmit the same list; any other value does nothing.
     * videoAdapter must already be set, since every branch dereferences it with !!.
     */
    override fun onSortSelected(sortType: Int) {

        when (sortType) {
            1 -> {
                videoList.sortWith(VideoSortComparator(16))
                videoAdapter!!.timeMode = 3
                videoAdapter!!.submitList(videoList)
                videoAdapter!!.notifyDataSetChanged()

            }

            2 -> {
                videoList.sortWith(MediaInfoComparator(9))
                videoAdapter!!.timeMode = 3
                videoAdapter!!.submitList(videoList)
                videoAdapter!!.notifyDataSetChanged()

            }

            3 -> {
                videoList.sortWith(VideoSortComparator(15))
                videoAdapter!!.timeMode = 4
                videoAdapter!!.submitList(videoList)
                videoAdapter!!.notifyDataSetChanged()
            }

            4 -> {
                videoList.sortWith(MediaInfoComparator(11))
                videoAdapter!!.timeMode = 4
                videoAdapter!!.submitList(videoList)
                videoAdapter!!.notifyDataSetChanged()
            }

            5 -> {
                videoList.sortWith(MediaInfoComparator(10))
                videoAdapter!!.timeMode = 1
                videoAdapter!!.submitList(videoList)
                videoAdapter!!.notifyDataSetChanged()
            }

            6 -> {
                videoList.sortWith(VideoSortComparator(14))
                videoAdapter!!.timeMode = 1
                videoAdapter!!.submitList(videoList)
                videoAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onClose() {

    }


    /**
     * Handles long-press drag reordering: getMovementFlags picks the drag axis from the layout,
     * onMove reorders dragList and mirrors it into selectedList, and onSelectedChanged and
     * clearView set and then clear the dragged row's highlight.
     */
    class ItemTouchCallback(
        private val activity: VideoMultipleListActivity
    ) : ItemTouchHelper.Callback() {


         /**
          * Runs when the drag ends: records the final adapter position, clears the pressed state
          * and highlight set in onSelectedChanged, then redraws every item of channelAdapter.
          */
         override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
             super.clearView(recyclerView, viewHolder)
             Log.w("ItemTouchHelper", "{clearView}viewHolder.getAdapterPosition=" + viewHolder.adapterPosition)
             viewHolder.itemView.isPressed = false
             val newPosition: Int = viewHolder.adapterPosition
             activity.newPagePosition = newPosition
             Log.w("ItemTouchHelper", "{clearView}currentPagePosition=" + activity.currentPagePosition)
             Log.w("ItemTouchHelper", "{clearView}currentPageNewPosition=" + activity.newPagePosition)
             viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
             activity.channelAdapter!!.notifyDataSetChanged()
             }

        /**
         * A grid drags only left and right and any other layout only up and down; swipe flags are
         * 0 in both cases, so no item can be swiped.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags: Int
            val swipeFlags: Int
            //Nest in LinearLayout
            //Nested in GridView
            if (recyclerView.layoutManager is GridLayoutManager){
                // 设置拖拽方向为左右
                dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                // 不支持侧滑
                swipeFlags = 0
            } else {
                // 设置拖拽方向为上下
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                // 不支持侧滑
                swipeFlags = 0
            }

            Log.w("ItemTouchHelper", "{getMovementFlags}dragFlags=" + dragFlags + ";swipeFlags=" + swipeFlags)
            return makeMovementFlags(dragFlags, swipeFlags)

        }


        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Keeps an enclosing scrolling parent from taking over the touch while the item is
            // being dragged.
            recyclerView.parent.requestDisallowInterceptTouchEvent(true)
            val fromPosition: Int = viewHolder.adapterPosition
            val toPosition: Int = target.adapterPosition

            Log.w("ItemTouchHelper", "{onMove}fromPosition=" + fromPosition + ";toPosition=" + toPosition)

            // Moves the item one slot at a time with adjacent swaps, so the others keep their
            // order. In A B C D, moving 1 to 3 swaps (1,2) then (2,3), giving A C D B; moving 3 to
            // 1 swaps (3,2) then (2,1), giving A D B C.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(activity.dragList, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(activity.dragList, i, i - 1)
                }
            }
            activity.channelAdapter!!.notifyItemMoved(fromPosition, toPosition)

            // selectedList is replaced with the new dragList order after every step, and
            // videoAdapter is redrawn to reflect it.
            activity.selectedList.clear()
            activity.selectedList.addAll(activity.dragList)
            activity.videoAdapter!!.notifyDataSetChanged()
            return true
        }


        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
            Log.w("ItemTouchHelper", "{onSelectedChanged}actionState=$actionState")
            // Only when a drag begins: a 70 ms vibration, the pressed state and a highlight
            // background mark the held row. ItemTouchHelper passes a non-null holder for this
            // state, which the !! depends on.
            if (actionState === ItemTouchHelper.ACTION_STATE_DRAG) {
                val vibrator =
                    activity.applicationContext.getSystemService(VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(70)
                holder!!.itemView.isPressed = true
                holder.itemView.setBackgroundColor(Color.parseColor("#f39700"))
            }
            super.onSelectedChanged(holder, actionState)

        }
    }

    /** 合并回调  */
    class MergeDialogCallback(val activity: VideoMultipleListActivity) :
        RewardAdDialog.OnDiscussListener {
        /**
         * Loads a reward ad with this activity as both context arguments; SaveConfirmListener
         * handles the result.
         */
        public override fun onWatchAd() {
            RewardVideoAdManager.loadAd(
                activity,
                activity,
                SaveConfirmListener(activity)
            )
        }

        public override fun onReview() {
            // Falls back to 2 when MAX_TIMES is unset, so an empty store writes 1 under
            // VIDEO_TAG_MERGE, while a stored 5 writes 4.
            var currentTimes = ConfigStore.getInt("MAX_TIMES")
            if (currentTimes == null) {
                currentTimes = 2
            }
            ConfigStore.put(currentTimes - 1, "VIDEO_TAG_MERGE")
        }

        private class SaveConfirmListener(private val activity: VideoMultipleListActivity) :
            RewardVideoAdManager.IncentiveListener {
            public override fun onResult(isSucceed: Boolean, errorMessage: String?, code: Int?) {
                // A failed ad returns before any counter change or save, so only a successful ad
                // leads to saving.
                if (!isSucceed) {
                    return
                }
                //合并次数保存
                ConfigStore.put(CounterUtils.getCount("VIDEO_TAG_MERGE_WT") + 1, "VIDEO_TAG_MERGE_WT")
                activity.showLoading("正在保存中...")
                // The loading message goes up first; the save coroutine belongs to the activity's
                // lifecycleScope, so it is cancelled when the activity is destroyed.
                activity.lifecycleScope.launch { activity.saveVideoMerge() }
            }
        }
    }


}
