/*
 * Plays one video in a Huawei HMS video editor timeline and ties playback, a seek bar and mm:ss
 * labels together, with a banner ad loaded only when config enables ads and the stored login state
 * is not the VIP value. The player callbacks and the seek bar listener share isPlaying and
 * currentTime, and the listeners assume initViews has already created editor. Export results come
 * back through DaoExportCallback, which writes exportMessage and posts an integer state to
 * stateLiveData. The observer set up in initEvents turns state 1 into a full-width progress
 * dialog, state 2 into a percentage refresh and state 3 into a toast, a button label and a
 * dismissed dialog, so exportMessage must be set before 3 is posted.
 */
package com.solvalin.videoextract.ui.huawei

import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.ui.misc.BannerAdHelper
import com.huawei.hms.videoeditor.ui.misc.VideoReverseClickListener
import com.huawei.hms.videoeditor.ui.misc.ReverseCancelListener
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.CancelableProgressDialog
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.huawei.hms.videoeditor.ui.misc.EffectReverseTimeLabelTask
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.huawei.hms.videoeditor.ui.misc.ProgressUpdateTask
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityVideoDaohwBinding
import com.tencent.mm.opensdk.utils.Log
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * 视频倒放
 * 采用华为HMS剪辑SDK
 */
class VideoDaoHwActivity : BaseActivityKt<ActivityVideoDaohwBinding>(), HuaweiVideoEditor.PlayCallback {

    /**
     * Comes from the url of the _MediaInfo extra; it stays null when the extra is missing.
     */
    var videoPath: String? = null

    @JvmField
    var editor: HuaweiVideoEditor? = null

    @JvmField
    var isPlaying: Boolean = false

    /**
     * Only read by the state 2 handler, which shows whatever value it holds when that state is
     * delivered.
     */
    @JvmField
    var progressPercent = 0

    var progressDialog: CancelableProgressDialog? = null

    /**
     * Timeline position in the same units as the seek bar progress, updated by both playback
     * progress and seek bar moves.
     */
    @JvmField
    var currentTime: Long? = 0
    @JvmField
    var duration: Long? = 0
    /**
     * SimpleDateFormat treats a number as milliseconds since the epoch, and UTC keeps a time zone
     * offset from shifting the minutes, so 83000 prints as 01:23. There is no hour field, so
     * 3,700,000 prints as 01:40.
     */
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Carries 1 for export started, 2 for progress changed and 3 for a finished result.
     */
    @JvmField
    val stateLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * State 3 compares this text exactly against the success and cancel strings to choose the
     * button label.
     */
    @JvmField
    var exportMessage = ""


    override fun initViews() {
        // A missing login key defaults to the not-logged-in value, so the user counts as not VIP.
        val notVip = ConfigStore.getString("LoginSatus", "UserNotLogin") != "UserIsVip"
        val bool = ConfigStore.getBoolean("showAdvert", false)!!
        //这段逻辑决定是否展示广告
        if (bool && notVip) {
            BannerAdHelper.loadBanner(this, this, binding.viewAd)
        }
        // The "type" extra holds a serialized _MediaInfo here. The nullable cast lets a missing
        // extra give a null path instead of throwing.
        val mediaInfo = intent.getSerializableExtra("type") as _MediaInfo?
        videoPath = mediaInfo?.url
        // The environment, play callback and display are set before the lane and asset are
        // appended, and duration is read only after the asset exists.
        editor = HuaweiVideoEditor.create(applicationContext)
        editor!!.initEnvironment()
        editor!!.setPlayCallback(this)
        editor!!.setDisplay(binding.videoPlay)
        val timeLine = editor!!.timeLine
        timeLine.appendVideoLane()
            .appendVideoAsset(videoPath)
        EditorManager.Holder.instance.setEditor(editor)
        duration = editor!!.timeLine.duration
        // The seek bar max is the timeline duration, so seek bar progress and timeline positions
        // map one to one.
        binding.prossBar.max = duration!!.toInt()
        binding.endTime.text = timeFormat.format(duration)
    }

    override fun initEvents() {
        binding.viewPlays.setOnClickListener(ClickDelegate(21, this))

        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This also fires when onPlayProgress sets progress. Seeking only while paused stops
            // playback updates from seeking the timeline they came from.
            override fun onProgressChanged(seekBar: SeekBar, pos: Int, p2: Boolean) {
                binding.startTime.text = timeFormat.format(pos)
                currentTime = pos.toLong()
                if (!isPlaying) {
                    editor!!.seekTimeLine(currentTime!!)
                }
            }

            // Pausing at the start of a drag makes onProgressChanged seek the timeline while the
            // thumb moves.
            override fun onStartTrackingTouch(p0: SeekBar) {
                if (isPlaying) {
                    editor!!.pauseTimeLine()
                    isPlaying = !isPlaying
                    binding.viewPlays.isSelected = isPlaying

                }
            }

            // After onStartTrackingTouch has paused, isPlaying is normally already false here, so
            // this only acts if playback restarted during the drag.
            override fun onStopTrackingTouch(p0: SeekBar) {
                if (isPlaying) {
                    editor!!.pauseTimeLine()
                    isPlaying = !isPlaying
                    binding.viewPlays.isSelected = isPlaying
                }
            }

        })

        binding.viewDao.setOnClickListener(VideoReverseClickListener(this,0))
        // Created once and reused by every state change, so the cancel listener is attached only
        // here.
        progressDialog = CancelableProgressDialog(this)
        progressDialog!!.cancelListener = ReverseCancelListener(this)

        // 状态处理程序
        val consumer: (Int) -> Unit = { state ->
            if (state == 1) {
                // 导出中
                if (progressDialog != null && !progressDialog!!.isShowing) {
                    // This runs only when the dialog is not already showing, so a repeated state 1
                    // does not reset progress in the middle of an export.
                    val dialog = progressDialog!!
                    val manager = windowManager
                    dialog.show()
                    // 对话框宽度铺满屏幕
                    val display = manager.defaultDisplay
                    val attributes = dialog.window!!.attributes
                    val point = Point()
                    display.getSize(point)
                    // The window width is set to the full display width in pixels, for example
                    // 1080 on a display 1080 pixels wide.
                    attributes.width = point.x * 1
                    dialog.window!!.attributes = attributes
                    progressDialog!!.cancelButton.visibility = View.VISIBLE
                    progressDialog!!.setCancelable(true)
                    // Each new export starts the bar and its label at zero.
                    progressDialog!!.progressBar.progress = 0
                    progressDialog!!.percentText.text = "0%"
                }
            } else if (state == 2) {
                // 更新进度
                if (progressDialog != null && progressDialog!!.isShowing) {
                    // Progress is applied only while the dialog is showing, so updates that arrive
                    // after it is dismissed are dropped.
                    progressDialog!!.progressBar.progress =
                        progressPercent
                    progressDialog!!.percentText.text =
                        progressPercent.toString() + "%"
                }
            } else if (state == 3) {
                // 结果处理
                if (exportMessage == "倒放成功!"){
                    binding.viewDao.text ="取消"
                }else if (exportMessage == "倒放取消!"){
                    binding.viewDao.text ="倒放"
                }
                // One Toast in ToastUtils is created once and reused, so a new result replaces the
                // text of the previous toast instead of stacking another.
                val toast = ToastUtils.toast
                val message = exportMessage
                if (toast == null) {
                    ToastUtils.toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
                } else {
                    toast.setText(message)
                }
                // 64dp converted to pixels with rounding: at density 2.75, 64 × 2.75 + 0.5 =
                // 176.5, which truncates to 176.
                val offset = (64f * resources.displayMetrics.density + 0.5f).toInt()
                ToastUtils.toast!!.setGravity(Gravity.BOTTOM, 0, offset)
                ToastUtils.toast!!.show()
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }
        }

        // 将状态处理程序连接到状态LiveData的变化
        stateLiveData.observe(this, consumer)

        binding.viewConfirm.setOnClickListener(VideoReverseClickListener(this,1))

    }


    override fun initData() {
        setupToolbar(binding.toolbar, "视频倒放")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the one above, so the flags left in effect are
        // LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }


    override fun onDestroy() {
        super.onDestroy()
        editor?.stopEditor()
    }

    override fun onPause() {
        super.onPause()
        editor?.let { it.pauseTimeLine() }
    }



    /**
     * Setting progress here also triggers onProgressChanged, which refreshes startTime and
     * currentTime, and a label task then runs on the UI thread.
     */
    override fun onPlayProgress(p0: Long) {
        Log.i("====","onPlayProgress")
        currentTime = p0
        binding.prossBar.progress = p0.toInt()
        runOnUiThread(EffectReverseTimeLabelTask(3,p0,this))
    }

    /**
     * Stopped and finished both clear isPlaying and the play button's selected state, so the next
     * seek bar move seeks again.
     */
    override fun onPlayStopped() {
        Log.i("====","onPlayStopped")
        isPlaying = false
        binding.viewPlays.isSelected = isPlaying
    }

    override fun onPlayFinished() {
        Log.i("====","onPlayFinished")
        isPlaying = false
        binding.viewPlays.isSelected = isPlaying
    }

    override fun onPlayFailed() {
    }



    // 导出回调
    class DaoExportCallback(
        private val activity: VideoDaoHwActivity,
        private val outputPath: String
    ) : HVEExportManager.HVEExportVideoCallback {
        override fun onCompileFailed(p0: Int, p1: String?) {
            activity.exportMessage = "倒放失败!"
            // postValue can be called from any thread and delivers state 3 on the main thread.
            activity.stateLiveData.postValue(3)
        }

        /**
         * On success no state is posted here. The output path goes to MediaScanHelper with
         * DaoExportDoneCallback.
         */
        override fun onCompileFinished(p0: String?, p1: Uri?) {
            //P0是保存地址，p1是文件的uri
            val scanCallback = DaoExportDoneCallback(activity, outputPath)
            MediaScanHelper(activity, outputPath, scanCallback)
        }

        override fun onCompileProgress(p0: Long, p1: Long) {
            Log.i("=====","p0:$p0" + "   p1:$p1")
            Log.i("=====","p0:$p0" + "   p1:$p1")
            // View.post runs the progress task on the main thread, and it receives both raw values
            // from the callback.
            activity.binding.endTime.post(ProgressUpdateTask(activity,p0,p1,1))
        }

    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
