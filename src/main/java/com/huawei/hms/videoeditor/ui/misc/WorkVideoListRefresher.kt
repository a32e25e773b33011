/*
 * Runnable that either sets up the work video list (mode 0) or refreshes it after data changes.
 * Setup wires a vertical layout, a new WorkVideoMultipleListAdapter fed from activity.videoList,
 * click handlers and an empty view. Refresh redraws the list, updates the selection UI and
 * broadcasts a sticky refresh event. Both paths dismiss the activity's loading indicator.
 */
package com.huawei.hms.videoeditor.ui.misc

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.adapter.WorkVideoMultipleListAdapter
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.WorkVideoMultipleListActivity
import com.xiaoyin.nowatermk.R

/**
 * 作品分类视频列表任务
 *
 * @param activity
 * @param mode 0 为初始化列表，其余为刷新列表
 */
class WorkVideoListRefresher(private val activity: WorkVideoMultipleListActivity, private val mode: Int) :
    Runnable {
    override fun run() {
        when(mode){
            0 ->{
                val linearLayoutManager = LinearLayoutManager(activity)
                linearLayoutManager.orientation = RecyclerView.VERTICAL
                activity.binding.viewRecyclerView.layoutManager = linearLayoutManager
                val itemAnimator = activity.binding.viewRecyclerView.itemAnimator as SimpleItemAnimator
                // Turning off change animations stops rows from cross-fading when they are rebound
                // by a change notification.
                itemAnimator.supportsChangeAnimations = false
                val adapter = WorkVideoMultipleListAdapter()
                // The adapter is stored on the activity first because the following lines reach it
                // through activity.adapter!!.
                activity.adapter = adapter
                adapter.submitList(activity.videoList)
                activity.binding.viewRecyclerView.adapter = activity.adapter
                activity.adapter!!.setOnItemClickListener(MediaSelectHandler(activity)::invoke)
                activity.adapter!!.addOnItemChildClickListener(
                    R.id.viewReName,
                    MultipleListItemClickListener(activity)::invoke
                )
                activity.adapter!!.addOnItemChildClickListener(R.id.viewShare, ShareItemClickHandler(activity)::invoke)
                activity.adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
                activity.adapter!!.setEmptyViewLayout(activity, R.layout.empty)
                activity.adapter!!.isEmptyViewEnable = true
                activity.dismissLoading()
            }
            else ->{
                // Relies on mode 0 having run, since the adapter is dereferenced with !!.
                activity.adapter!!.notifyDataSetChanged()
                activity.dismissLoading()
                activity.updateSelectionUi()
                // Sticky, so observers that subscribe later still receive this event.
                LiveDataBus.getStickyLiveData<String>("REFRESH_VIDEO_LIST").postStickyValue("REFRESH_VIDEO_LIST")

            }
        }
    }
}
