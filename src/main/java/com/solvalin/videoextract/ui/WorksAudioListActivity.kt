/*
 * Shows a selectable list of audio works, lets the user select all or delete the chosen items
 * after a confirmation, and pauses and resumes a shared MediaPlayer along with the activity
 * lifecycle. Loading and deleting both go through AudioListRefreshTask on one single-thread
 * executor. initViews starts the load, AudioDeleteListener starts the delete, and a LiveData
 * observer registered in initViews reacts to refresh notifications. Selection lives in the
 * isSelect flag of each item in mediaList: getSelectedList reads it back, and refreshSelectState
 * shows it in the counter, the delete button and the select-all label.
 */
package com.solvalin.videoextract.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaPlayer
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.AudioListRefreshTask
import com.huawei.hms.videoeditor.ui.misc.UiChangeObserver
import com.solvalin.videoextract.adapter.AudioWorkListQuickAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityVideoWlistBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.ConfirmDialog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class WorksAudioListActivity : BaseActivityKt<ActivityVideoWlistBinding>() {

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException;
     * the select-all handler in initEvents calls notifyDataSetChanged on it.
     */
    lateinit var adapter: AudioWorkListQuickAdapter

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun initEvents() {

        // Toggles between selecting every item and clearing every item. With 3 items of which 2
        // are selected, the sizes differ, so all 3 become selected; a second click with 3 of 3
        // selected clears them all. The adapter is notified before refreshSelectState so the rows
        // and the header show the same state.
        binding.tvAll.setOnClickListener { v ->
            val selectedList = getSelectedList()
            if (selectedList.size != mediaList.size) {
                for (media in mediaList) {
                    media.isSelect = true
                }
                adapter.notifyDataSetChanged()
                refreshSelectState()
            } else {
                for (media in mediaList) {
                    media.isSelect = false
                }
                adapter.notifyDataSetChanged()
                refreshSelectState()
            }
        }
        // With nothing selected only a toast is shown; otherwise nothing is deleted until the user
        // confirms in ConfirmDialog, whose listener starts the background work.
        binding.tvDel.setOnClickListener { v ->
            val selectedList = getSelectedList()
            if (selectedList.isEmpty()) {
                toast("请选择要删除的视频")
            } else {
                ConfirmDialog(this, AudioDeleteListener(this))
                    .showConfirmDialog("提示", "确定要删除选中的视频嘛?", "确定")


            }
        }
        binding.imDeldet02.setOnClickListener { v ->
            // 处理点击事件
            finish()
        }
    }

    var currentPath=""

    @JvmField
    var allSelected = false

    override fun initViews() {


        // A single-thread executor runs submitted tasks one at a time in submission order, so a
        // delete confirmed while the scan is still running starts only after the scan finishes.
        mExecutor = Executors.newSingleThreadExecutor()
        showLoading("音频频扫描中...")
        // The initial load passes defaultIndex (0); AudioDeleteListener submits the same task
        // class with 1.
        mExecutor?.submit(AudioListRefreshTask(this, defaultIndex))
        // Register for data change notifications
        LiveDataBus.getStickyLiveData<String>("REFRESH_AUDIO_LIST").observe(
            this,
            UiChangeObserver(4, this)
        )
    }

    override fun initData() {
        // 沉浸式状态栏设置
        val decorView: View = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the flags set two lines above, so the window ends up with
        // fullscreen layout plus a light status bar, without LAYOUT_STABLE.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.toolbar.run {
            setupToolbar(this, "音频作品")
        }

    }


    @JvmField
    val mediaList:ArrayList<_MediaInfo> = ArrayList()

    /**
     * Builds a new list on every call by scanning mediaList for items with isSelect set. The
     * result keeps mediaList order and shares the same item objects, and it is empty when nothing
     * is selected.
     */
    fun getSelectedList(): ArrayList<_MediaInfo> {
        val selectedList = arrayListOf<_MediaInfo>()
        for (media in mediaList) {
            if (media.isSelect) {
                selectedList.add(media)
            }
        }
        return selectedList
    }




    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun refreshSelectState() {
        val selectedList = getSelectedList()
        binding.tvNum.text = "已选(${selectedList.size})"
        if (selectedList.size > 0) {
            binding.tvDel.visibility = View.VISIBLE
        } else {
            binding.tvDel.visibility = View.GONE
        }
        // The size check stops an empty list from counting as fully selected: with 0 items, 0 == 0
        // would otherwise switch the label to cancel-all.
        if (mediaList.size != 0 && selectedList.size == mediaList.size) {
            binding.tvAll.setText("取消全选")
            allSelected = true
        } else {

            binding.tvAll.setText("全选")
            allSelected = false
        }


    }

    @JvmField
    var isSelectable = true
    /**
     * onPause, onResume and onDestroy act on the player only when this is non-null.
     */
    @JvmField
    var mediaPlayer: MediaPlayer?=null


    /**
     * Stops and releases the player after the base teardown, then clears the field so later null
     * checks skip it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.apply {
            stop()
            release()
            mediaPlayer = null

        }
    }

    /**
     * Set only in onPause when the player was actually playing, so onResume does not start a
     * player that was already paused or never started.
     */
    private var pausedWhilePlaying = false

    override fun onPause() {
        super.onPause()
        // Cleared first so a true left over from an earlier pause cannot carry over.
        pausedWhilePlaying = false
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                pausedWhilePlaying = true
                mediaPlayer!!.pause()
            }
        }
    }

    /**
     * Starts the existing player again only if it was playing when paused.
     */
    override fun onResume() {
        super.onResume()

        if (mediaPlayer != null && pausedWhilePlaying) {
            // Reset before starting, so a second onResume without an onPause in between does not
            // call start again.
            pausedWhilePlaying = false
            mediaPlayer!!.start()
        }
    }

    /**
     * Assigned in initViews; AudioDeleteListener submits to it, so it must be initialised before a
     * delete is confirmed.
     */
    lateinit var mExecutor: ExecutorService

    /**
     * onConfirm shows a loading indicator and queues AudioListRefreshTask with 1 behind any
     * running task. onClose does nothing, so closing the dialog keeps the current selection.
     */
    class AudioDeleteListener(private val activity: WorksAudioListActivity) :
        ConfirmDialog.ConfirmListener {
        override fun onConfirm() {
            activity.showLoading("正在删除中...")
            activity.mExecutor?.submit(
                AudioListRefreshTask(
                    activity, 1
                )
            )
        }

        override fun onClose() {

        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
