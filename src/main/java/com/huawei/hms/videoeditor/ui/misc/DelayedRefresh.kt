/*
 * A Runnable for WorksAudioListActivity. Mode 0 builds the list: layout manager, an adapter in
 * edit mode over mediaList, row and child click actions, and the empty view. Any other mode
 * redraws the existing adapter after items change and updates the selection state. It also posts a
 * sticky refresh event for other audio lists.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Intent
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvalin.videoextract.adapter.AudioWorkListQuickAdapter
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.WorksAudioListActivity
import com.xiaoyin.nowatermk.R
import java.io.File

/**
 * Main-thread step of the audio works selection after AudioListRefreshTask: mode 0 sets up the
 * list, any other mode refreshes it after a delete.
 */
class DelayedRefresh(private val activity: WorksAudioListActivity, private val mode: Int) : Runnable {
    override fun run() {
        // The adapter was created by an earlier mode 0 run, so this branch depends on setup having
        // happened first.
        if (mode != 0) {
            activity.adapter.notifyDataSetChanged()
            activity.dismissLoading()
            activity.refreshSelectState()
            // A sticky value reaches observers that subscribe later as well.
            LiveDataBus.getStickyLiveData<String>("REFRESH_AUDIO_LIST").postStickyValue("REFRESH_AUDIO_LIST")
            return
        }
        val list = activity.binding.mVideoRecyclerView
        list.layoutManager = LinearLayoutManager(activity)
        (list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val adapter = AudioWorkListQuickAdapter()
        // In edit mode the rows act as selectable items.
        adapter.editMode = true
        activity.adapter = adapter
        adapter.submitList(activity.mediaList)
        list.adapter = adapter
        // A row tap flips that item's selection and redraws only that row.
        adapter.setOnItemClickListener { _, _, position ->
            activity.mediaList[position].isSelect = !activity.mediaList[position].isSelect
            adapter.notifyItemChanged(position)
            activity.refreshSelectState()
        }
        adapter.addOnItemChildClickListener(R.id.iv_name, WorksAudioClickAction(activity)::invoke)
        adapter.addOnItemChildClickListener(R.id.iv_fx) { _, _, position ->
            val uri = FileProvider.getUriForFile(
                activity, "${activity.packageName}.fileprovider", File(activity.mediaList[position].url)
            )
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the chosen app open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "audio/*"
            activity.startActivity(Intent.createChooser(intent, "分享到"))
        }
        adapter.addOnItemChildClickListener(R.id.loading_animation, AudioItemChildClickHandler(activity)::invoke)
        adapter.setEmptyViewLayout(activity, R.layout.empty)
        // The R.layout.empty view shows in place of rows when mediaList is empty.
        adapter.isEmptyViewEnable = true
        activity.dismissLoading()
    }
}
