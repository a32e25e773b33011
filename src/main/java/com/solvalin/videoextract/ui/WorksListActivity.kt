/*
 * Shows video works with a selection mode, select-all and delete, loading the list by submitting
 * WorksListTask to a single-thread executor and observing a LiveData refresh channel. The close,
 * select and delete buttons and the toolbar navigation are wired to WorksListClickListener and
 * WorksClickListener with the activity and a numeric code, so the behaviour of each button lives
 * in those classes. Each item carries its own isSelect flag, which getSelectedList, clearSelection
 * and updateSelectIcon read or reset across mediaList. VideoDeleteListener queues the delete task
 * after the user confirms.
 */
package com.solvalin.videoextract.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.WorksListTask
import com.huawei.hms.videoeditor.ui.misc.WorksClickListener
import com.huawei.hms.videoeditor.ui.misc.WorksListClickListener
import com.huawei.hms.videoeditor.ui.misc.LiveDataObserver
import com.solvalin.videoextract.adapter.VideoListQuickAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityVideoWlistBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.xiaoyin.nowatermk.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class WorksListActivity : BaseActivityKt<ActivityVideoWlistBinding>() {
    @JvmField
    var adapter: VideoListQuickAdapter? = null

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun initEvents() {


        // The same listener class serves close (defaultIndex) and delete (1), told apart only by
        // the code passed in.
        binding.imClose.setOnClickListener(    WorksListClickListener(this,     defaultIndex))
        binding.imSelect.setOnClickListener(    WorksClickListener(this,     1))
        binding.imDeldet.setOnClickListener(    WorksListClickListener(this,     1))
    }

    override fun initViews() {
        mExecutor = Executors.newSingleThreadExecutor()
        showLoading("视频扫描中...")
        // The initial scan uses defaultIndex; VideoDeleteListener submits the same task with 1,
        // and the single-thread executor runs them in submission order.
        mExecutor?.submit(WorksListTask(this, defaultIndex))
        // Register for data change notifications
        LiveDataBus.getStickyLiveData<String>("REFRESH_VIDEO_LIST").observe(
            this,
            LiveDataObserver(3, this)
        )
    }

    override fun initData() {
        // 沉浸式状态栏设置
        val decorView: View = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.toolbar.run {
            setupToolbar(this, "视频作品")
            // Assigned after setupToolbar, so it takes the place of any navigation listener set
            // there.
            setNavigationOnClickListener(WorksClickListener(this@WorksListActivity,   defaultIndex))
        }
    }

    @JvmField
    val mediaList:ArrayList<_MediaInfo> = ArrayList()

    fun getSelectedList(): ArrayList<_MediaInfo> {
        val selectedList = arrayListOf<_MediaInfo>()
        for (media in mediaList) {
            if (media.isSelect) {
                selectedList.add(media)
            }
        }
        return selectedList
    }

    /**
     * Only clears the flags; it neither notifies the adapter nor updates the icon, so the caller
     * has to do both for the screen to change.
     */
    fun clearSelection() {
        for (mediaInfo in mediaList) {
            mediaInfo.isSelect = false
        }
    }

   @JvmField
   var isSelectable=false

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun updateSelectIcon() {
        val selectList=getSelectedList()
        binding.tvSelsetNumber.text = "已选择${selectList.size}项"

        // With 3 of 5 selected the select-all icon is shown and allSelected becomes false. An
        // empty mediaList compares 0 with 0, so it shows the all-selected icon and sets
        // allSelected to true.
        if (selectList.size== mediaList.size){
            // 修改选择按钮
            binding.imSelect.setImageDrawable(getDrawable(R.drawable.ic_all_unselect))
            allSelected=true
        }else{
            // 修改选择按钮
            binding.imSelect.setImageDrawable(getDrawable(R.drawable.ic_all_select))
            allSelected=false
        }

    }


    @JvmField
    var allSelected = false

    lateinit var mExecutor: ExecutorService

    /**
     * onConfirm shows a loading indicator and queues WorksListTask with 1 on the activity's
     * executor; onClose does nothing, so the selection stays as it was.
     */
    class VideoDeleteListener(private val activity: WorksListActivity) :
        ConfirmDialog.ConfirmListener {
        override fun onConfirm() {
            activity.showLoading("正在删除中...")
            activity.mExecutor?.submit(
                WorksListTask(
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
