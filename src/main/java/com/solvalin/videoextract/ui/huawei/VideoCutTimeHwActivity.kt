/*
 * Trims the start or end of one video with the Huawei video editor SDK, then exports it and opens
 * the result. initViews puts the video named in the intent on lane 0, and from the asset at the
 * current position it sets up the seek bar, the time labels, the crop view and the thumbnail
 * track. Drags on the crop view call cutAsset on that lane and refresh the crop view and total
 * duration. Editor playback callbacks move the seek bar, and the isPlaying, mCurrenttime and
 * mTotalDuration fields are shared between these listeners, the callbacks and the helper tasks and
 * listeners that receive this activity. The listeners dereference mEditor and selectedAsset with
 * !!, so they assume initViews has already set both.
 */
package com.solvalin.videoextract.ui.huawei

import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.SeekBar
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.HVETimeLine
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset
import com.huawei.hms.videoeditor.sdk.lane.HVELane
import com.huawei.hms.videoeditor.ui.misc.ExportProgressTask
import com.huawei.hms.videoeditor.ui.misc.TrimMirrorTimeLabelTask
import com.huawei.hms.videoeditor.ui.misc.ExportClickListener
import com.huawei.hms.videoeditor.ui.misc.TrimStripTouchListener
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityVideoCutTimeHwBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.huawei.util.VideoCropView
import com.solvalin.videoextract.ui.video.VideoPlayActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.TimeZone

/**
 * Receives the editor's playback callbacks itself, so a single instance links playback to the seek
 * bar and time labels.
 */
class VideoCutTimeHwActivity : BaseActivityKt<ActivityVideoCutTimeHwBinding>(),
    HuaweiVideoEditor.PlayCallback {

    var videoPath: String? = null
    @JvmField
    var mEditor: HuaweiVideoEditor? = null
    @JvmField
    var isPlaying: Boolean = false
    var selectedAsset: HVEAsset? = null
    var cutSucceeded: Boolean = false
    @JvmField
    var mCurrenttime: Long? = 0
    @JvmField
    var mTotalDuration: Long? = 0 // 默认值为 0，表示未获取到总时长
    /**
     * SimpleDateFormat.format on a number treats it as milliseconds since the epoch, and the UTC
     * zone keeps that offset-free: 75000 ms becomes "01:15". Hours are dropped, so 3725000 ms also
     * shows "02:05".
     */
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun initEvents() {
        binding.viewPlays.setOnClickListener(ExportClickListener(this, 0))

        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.startTime.setText(timeFormat.format(progress))
                mCurrenttime = progress.toLong()
                // onPlayProgress also sets the progress, which fires this method; seeking only
                // when paused stops playback from seeking to its own position.
                if (!isPlaying) {
                    mEditor!!.seekTimeLine(mCurrenttime!!)
                }
            }

            // Pauses as soon as a drag starts, so the seeks made in onProgressChanged take effect.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (isPlaying) {
                    // 暂停当前的播放
                    mEditor!!.pauseTimeLine()
                    isPlaying = false
                    binding.viewPlays.setSelected(isPlaying)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (isPlaying) {
                    // 暂停当前的播放
                    mEditor!!.pauseTimeLine()
                    isPlaying = false
                    binding.viewPlays.setSelected(isPlaying)
                }
            }
        })

        //裁剪的监听事件
        binding.mVideoCropView.setCutVideoListener(object : VideoCropView.CutVideoListener {
            //这个接口用于开始裁剪事件
            override fun onCutStart() {
            }

            //这个接口用于裁剪事件
            override fun onCut(isCanMove: Int, cutTime: Long) {
                Log.i("=====", "cutTime:" + cutTime + "  isCanMove:" + isCanMove)

                val cutLeft: Boolean
                val value_ = cutTime
                // Only handle code 0 counts as the left (start) handle; any other value trims the
                // end.
                cutLeft = (isCanMove == 0)

                val trimType = if (cutLeft) 1 else -1
                var offset: Long = value_.toLong()

                // A zero offset skips the cut, but the duration labels below are still refreshed.
                if (0L != offset) {
                    // 裁剪量不能超过已裁掉的部分
                    offset = if (offset < 0) {
                        if (trimType == 1 && -offset > selectedAsset!!.getTrimIn()) {
                            -selectedAsset!!.getTrimIn()
                        } else if (trimType == -1 && -offset > selectedAsset!!.getTrimOut()) {
                            -selectedAsset!!.getTrimOut()
                        } else {
                            offset
                        }
                    } else {
                        offset
                    }

                    if (selectedAsset != null && mEditor != null && mEditor
                            ?.getTimeLine() != null
                    ) {
                        val asset = selectedAsset
                        val timeLine = (mEditor)!!.getTimeLine()
                        // Looks up the lane the asset belongs to; lane?.apply skips the cut when
                        // the timeline has no such lane.
                        val lane = timeLine.getVideoLane(
                            selectedAsset!!
                                .getLaneIndex()
                        )
                        lane?.apply {
                            // 通过趋势调用时间轴API完成对对应生产资产的裁剪
                            if (trimType > 0) {
                                // 在增加op趋势方面使用Trim-In
                                cutSucceeded = cutAsset(
                                    asset!!.getIndex(),
                                    offset,
                                    HVELane.HVETrimType.TRIM_IN
                                )
                            } else {
                                // 如果op趋势为负，请使用Trim-Out
                                cutSucceeded = cutAsset(
                                    asset!!.getIndex(),
                                    offset,
                                    HVELane.HVETrimType.TRIM_OUT
                                )
                            }

                            // 根据剪裁后资产的参数重新初始化裁剪视图。
                            if (cutSucceeded) {
                                // Re-seeds the crop view from the asset's new trim values, so the
                                // next drag is measured from the trimmed state and not the old
                                // one.
                                binding.mVideoCropView.initCropper(
                                    selectedAsset!!.getTrimIn(),
                                    selectedAsset!!.getTrimOut(),
                                    selectedAsset!!.getDuration()
                                )
                            }
                        }
                    }
                }

                // With no selected asset there is no duration to refresh.
                if (selectedAsset == null) {
                    return
                }

                val modifiedTimeLine: HVETimeLine? =
                    mEditor!!.getTimeLine()
                // The total is read again from lane 0 after the cut. If that lane now lasts 55000
                // ms, the end label reads "00:55" and the seek bar's maximum becomes 55000, so the
                // bar stays in step with the trimmed length.
                mTotalDuration = modifiedTimeLine!!.getVideoLane(0).getDuration()
                binding.endTime.setText(timeFormat.format(mTotalDuration))
                binding.prossBar.setMax(mTotalDuration!!.toInt())
            }

            //这个接口用于结束裁剪事件
            override fun onCutEnd() {
                // Pauses once a drag ends, so the preview stays at the position left by the trim.
                mEditor!!.pauseTimeLine()
            }

        })


        binding.mVideoCropView.setOnTouchListener(TrimStripTouchListener(0, this))

        // Uses the same listener class as the play button, but with code 1 in place of 0.
        binding.viewConfirm.setOnClickListener(ExportClickListener(this, 1))
    }

    override fun initViews() {

        // The path comes from the url of the _MediaInfo passed under the "type" key. It is null
        // when that extra is absent.
        videoPath = (intent.getSerializableExtra("type") as _MediaInfo?)?.url

        // 初始化HuaweiVideoEditor对象创建编辑器环境。
        mEditor = HuaweiVideoEditor.create(applicationContext)

        // 初始化HuaweiVideoEditor对象创建编辑器环境。
        mEditor!!.initEnvironment()

        // 设置播放回调
        mEditor!!.setPlayCallback(this)

        // 设置显示视图，“SurfaceView”是编辑器的显示视图。
        val surfaceView = binding.videoPlay
        // The environment, play callback and display are set up before any asset is added, and the
        // lane and duration calls below rely on that order.
        mEditor!!.setDisplay(surfaceView)

        // 将视频添加到createTimeLine
        mEditor!!.getTimeLine().appendVideoLane().appendVideoAsset(videoPath)

        // 获取总视频时长
        mTotalDuration = mEditor!!.getTimeLine().getDuration()
        // The seek bar works in milliseconds, so the maximum equals the timeline duration in ms.
        binding.prossBar.setMax(mTotalDuration!!.toInt())
        binding.endTime.setText(timeFormat.format(mTotalDuration))
        // 获取时间线当前播放位置的视频资产
        selectedAsset = getTimeLineSelectedAsset(mCurrenttime)

        // 初始化裁剪视图
        binding.mVideoCropView.initCropper(
            selectedAsset!!.getDuration(), selectedAsset!!.getOriginLength(),
            selectedAsset!!.getTrimIn(), selectedAsset!!.getTrimOut()
        )

        //加载预览图
        binding.videoTrackView.setVideoAsset(selectedAsset as HVEVideoAsset?)

    }

    // 在位置处于末尾时取最后一个资产，否则取包含该位置的资产
    private fun getTimeLineSelectedAsset(currentTime: Long?): HVEAsset? {
        // Returns the lane 0 asset whose range [start, end) contains currentTime, or the last
        // asset when currentTime equals the lane's end. With assets [0,5000) and [5000,9000), time
        // 5000 selects the second asset, and time 9000 also selects it through the end-time
        // branch. It returns null when no asset matches.
        var asset: HVEAsset? = null
        if (mEditor!!.getTimeLine() != null) {
            val videoLane: HVELane = mEditor!!.getTimeLine().getVideoLane(0)
            val endTime = videoLane.getEndTime()
            if (currentTime == null || currentTime != endTime) {
                val lane = mEditor!!.getTimeLine().getVideoLane(0)
                val assets: List<HVEAsset> = (if (lane == null) ArrayList() else lane.getAssets())!!
                val size = assets.size
                for (i in 0 until size) {
                    val currentLane = mEditor!!.getTimeLine().getVideoLane(0)
                    val currentAssets: List<HVEAsset> =
                        (if (currentLane == null) ArrayList() else currentLane.getAssets())!!
                    val candidate = currentAssets[i]!!
                    if (currentTime!! >= candidate.getStartTime() && currentTime < candidate.getEndTime()) {
                        asset = candidate
                        break
                    }
                }
            } else {
                asset = videoLane.getAssetByIndex(videoLane.getAssets().size - 1)
            }
        }
        return asset
    }

    override fun initData() {

        // 设置 Toolbar
        setupToolbar(binding.toolbar, "时长裁剪")
        // Lets the layout extend under the status bar, which is made transparent below.
        val decorView: View = getWindow().getDecorView()
        decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        )
        window.setStatusBarColor(Color.TRANSPARENT)
        // setSystemUiVisibility replaces the whole flag set, so this call sets the final flags:
        // light status bar plus fullscreen layout, without LAYOUT_STABLE.
        window.getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)     //布局延伸到状态栏并使用深色状态栏图标

    }


    /**
     * Stops the editor when the screen is destroyed, which ends its playback and work on the
     * display.
     */
    override fun onDestroy() {
        super.onDestroy()
        // stopEditor is called whenever an editor exists at destroy time.
        if (mEditor != null) {
            mEditor!!.stopEditor()
        }
    }


    /**
     * Stops playback when the screen leaves the foreground, so it does not keep running in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        if (mEditor != null) {
            mEditor!!.pauseTimeLine()
        }
    }

    /**
     * Receives export events for one output file. path is that output file, which is later scanned
     * and then opened for playback.
     */
    class ExportCallback(
        private val activity: VideoCutTimeHwActivity,
        private val path: String
    ) : HVEExportManager.HVEExportVideoCallback {

        override fun onCompileProgress(time: Long, duration: Long) {
            com.tencent.mm.opensdk.utils.Log.i("=====", "p0:" + time + "   p1:" + duration)
            com.tencent.mm.opensdk.utils.Log.i("=====", "p0:" + time + "   p1:" + duration)

            // Export progress may arrive off the main thread, so the UI update is posted through a
            // view.
            activity.binding.endTime.post(
                ExportProgressTask(
                    activity,
                    time,
                    duration,
                    3
                )
            )
        }

        override fun onCompileFinished(outputPath: String?, uri: Uri?) {
            // The next step waits for the media scan of the output path;
            // CutCompleteCallback.onFinished carries the flow on.
            MediaScanHelper(
                activity,
                path,
                CutCompleteCallback(activity, path)
            )
        }

        override fun onCompileFailed(errorCode: Int, errorMessage: String?) {
            // On failure the only action is to hide the loading indicator, and the screen stays
            // open.
            activity.runOnUiThread { activity.dismissLoading() }
        }

        /**
         * Runs once the exported file has been scanned, closing the flow and leaving the screen.
         */
        class CutCompleteCallback(
            private val activity: VideoCutTimeHwActivity,
            private val path: String
        ) : MediaScanHelper.ScanCallback {

            override fun onFinished() {
                activity.dismissLoading()

                // Counts completed trims under CUT_TIME_TAG; a missing value counts as 0, so the
                // first trim stores 1.
                val nowCount = ConfigStore.getInt(CUT_TIME_TAG)

                ConfigStore.put((nowCount ?: 0) + 1, CUT_TIME_TAG)

                VideoPlayActivity.Launcher.start(activity, path)
                // Sticky LiveData also delivers this refresh signal to observers that subscribe
                // after it is posted.
                LiveDataBus.getStickyLiveData<String>("REFRESH_VIDEO_LIST")
                    .postValue("REFRESH_VIDEO_LIST")
                // Finishes this screen after starting the player for the exported file.
                activity.finish()
            }
        }
    }

    /**
     * The time is in milliseconds and is stored in mCurrenttime, which the other handlers read as
     * the current position.
     */
    override fun onPlayProgress(time: Long) {
        com.tencent.mm.opensdk.utils.Log.i("====", "onPlayProgress")
        mCurrenttime = time
        // This fires onProgressChanged, which refreshes the start label but does not seek while
        // isPlaying is true.
        binding.prossBar.setProgress(time.toInt())
        // 更新时间
        runOnUiThread(
            TrimMirrorTimeLabelTask(
                3,
                time,
                this
            )
        )

    }

    /**
     * Resets the play state and button so the next tap starts playback again.
     */
    override fun onPlayFinished() {
        com.tencent.mm.opensdk.utils.Log.i("====", "onPlayFinished")
        isPlaying = false
        binding.viewPlays.setSelected(isPlaying)
    }


    /**
     * Handled the same way as a finish, so the play button shows the stopped state.
     */
    override fun onPlayStopped() {
        com.tencent.mm.opensdk.utils.Log.i("====", "onPlayStopped")
        isPlaying = false
        binding.viewPlays.setSelected(isPlaying)
    }

    override fun onPlayFailed() {
    }

    companion object {
        const val DEFAULT_LANE_INDEX: Int = 0
        /**
         * ConfigStore key for the count of completed trims.
         */
        private const val CUT_TIME_TAG = "VIDEO_TAG_CUTTIME"
    }
}
