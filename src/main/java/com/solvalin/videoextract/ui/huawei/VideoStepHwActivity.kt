/*
 * Lets the user change the playback speed of a video on a Huawei video-editor timeline, either as
 * a flat ratio on a seek bar or as a downloadable curve preset, and then export the result.
 * initViews builds the editor from the media URL in the intent, reads the asset under the
 * playhead, and fills a RecyclerView whose list begins with a custom entry. The preset rows are
 * then rebuilt from the materials service through loadColumnsForTop and onChildMaterialsLoaded.
 * Download results come back through three LiveData fields, whose observers check the content id
 * before touching a row, and updateCurveSpeed applies the chosen curve and re-reads the timeline
 * length. Playback state is kept in isPlaying, currentTime and duration, which the seek bar and
 * the editor's play callbacks keep in step.
 */
package com.solvalin.videoextract.ui.huawei

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.materials.HVEChildColumnRequest
import com.huawei.hms.videoeditor.materials.HVEChildColumnResponse
import com.huawei.hms.videoeditor.materials.HVEColumnInfo
import com.huawei.hms.videoeditor.materials.HVEDownloadMaterialRequest
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager
import com.huawei.hms.videoeditor.materials.HVETopColumnRequest
import com.huawei.hms.videoeditor.materials.HVETopColumnResponse
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset
import com.huawei.hms.videoeditor.sdk.bean.HVESpeedCurvePoint
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.huawei.hms.videoeditor.sdk.util.StringUtil
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.CurveClickHandler
import com.huawei.hms.videoeditor.ui.misc.CurveSpeedClickHandler
import com.huawei.hms.videoeditor.ui.misc.CurveSpeedClickHandler2
import com.huawei.hms.videoeditor.ui.misc.CurveSpeedDownloadHandler
import com.huawei.hms.videoeditor.ui.misc.DebouncedClickListener
import com.huawei.hms.videoeditor.ui.misc.DimensionUtil
import com.huawei.hms.videoeditor.ui.misc.FileNameUtils
import com.huawei.hms.videoeditor.ui.misc.DisplayUtils
import com.huawei.hms.videoeditor.ui.misc.ExportProgressTask
import com.huawei.hms.videoeditor.ui.misc.LiveDataObserver
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.huawei.hms.videoeditor.ui.misc.MaterialDownloadListener2
import com.huawei.hms.videoeditor.ui.misc.MaterialsCallbackAdapter
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.PathHelper
import com.huawei.hms.videoeditor.ui.misc.ProgressUpdateRunnable
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.SeekListener2
import com.huawei.hms.videoeditor.ui.misc.SpeedEventHandler
import com.huawei.hms.videoeditor.ui.misc.UiChangeObserver
import com.huawei.hms.videoeditor.ui.misc.TimelineUtils
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.huawei.hms.videoeditor.ui.misc.SpeedTopColumnCallback
import com.huawei.hms.videoeditor.ui.p.SpeedScreenClickListener
import com.solvalin.videoextract.adapter.CurveSpeedItemAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityVideoStepHwBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.huawei.util.FilterLinearLayoutManager
import com.solvalin.videoextract.ui.huawei.util.HorizontalDividerDecoration
import com.solvalin.videoextract.ui.huawei.util.RViewHolder
import com.solvalin.videoextract.ui.video.VideoPlayActivity
import com.tencent.mm.opensdk.utils.Log
import com.umeng.analytics.MobclickAgent
import com.xiaoyin.nowatermk.R
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Implements the editor's PlayCallback so that playback progress, stop and finish are reported
 * back to this screen; the nested classes and the helper listeners receive this instance and read
 * or write its public fields directly.
 */
class VideoStepHwActivity : BaseActivityKt<ActivityVideoStepHwBinding>(),
    HuaweiVideoEditor.PlayCallback {
    /**
     * URL taken from the _MediaInfo passed in the intent extra "type"; it stays null when that
     * extra is absent.
     */
    var videoPath: String? = null
    /**
     * Created in initViews and stopped in onDestroy; most members dereference it with !!, so none
     * of them may run before initViews.
     */
    @JvmField
    var editor: HuaweiVideoEditor? = null

    /**
     * True while the timeline plays. The play button's selected state mirrors it, and the seek bar
     * seeks the timeline only while it is false.
     */
    @JvmField
    var isPlaying = false
    /**
     * Asset found at currentTime. updateCurveSpeed looks it up again on each call, so it follows
     * the playhead rather than staying fixed.
     */
    var currentAsset: HVEAsset? = null
    /**
     * Selected when no preset is chosen, that is when selectedIndex is -1. initEvents uses it with
     * !!, so initViews must assign it first.
     */
    var headerLayout: RelativeLayout? = null
    var curveSpeedAdapter: CurveSpeedItemAdapter? = null

    /**
     * Name of the active curve. It is matched against row names to restore the selection, and the
     * value "自定义" selects row 0.
     */
    var curveName: String? = null
    /**
     * Copied from the last child-column response; only the scroll listener reads it.
     */
    var hasMoreItems = false
    /**
     * Set by the scroll listener so that the visible rows are recorded in the adapter's
     * loadedMaterials a single time.
     */
    var materialsLoaded = false
    var selectedMaterial: CloudMaterialBean? = null

    /**
     * Local file of the curve from the last matching download; it is passed to updateCurveSpeed
     * only when non-empty.
     */
    var localCurvePath: String? = null
    /**
     * When true, the next onPlayProgress sets isPlaying and clears this flag.
     */
    var pendingPlay = false

    /**
     * Playhead position, which timeFormat and the seek bar treat as milliseconds.
     */
    @JvmField
    var currentTime: Long = 0

    /**
     * Timeline length, also used as the seek bar maximum, so the bar's progress equals the time
     * itself. It is narrowed to Int for the bar.
     */
    @JvmField
    var duration: Long = 0

    /**
     * Formats milliseconds as minutes and seconds, with UTC keeping the local time-zone offset
     * out. mm counts minutes within the hour, so 75000 gives 01:15 but 3660000 gives 01:00.
     */
    val timeFormat: SimpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Child columns of the first top column, replaced on each loadColumnsForTop call; only element
     * 0 is requested.
     */
    val columnList = ArrayList<HVEColumnInfo>()
    /**
     * Rows of the preset list, where the adapter position equals the index. The list can be
     * cleared and rebuilt while a download runs, so download reports are matched to it by
     * dataPosition and content id.
     */
    val cutContentList = ArrayList<CloudMaterialBean>()
    /**
     * Points of the active curve, refilled after each successful updateCurveSpeed.
     */
    var curvePoints = ArrayList<HVESpeedCurvePoint>()
    /**
     * Flat ratio of the asset found in initViews, or 1.0 when that asset is not a video asset.
     */
    var currentSpeed = 1.0f
    /**
     * Number of items requested per child-column page.
     */
    val pageSize = 20
    /**
     * Index of the selected preset, or -1 for none; it is copied to the adapter's
     * selectedPosition.
     */
    var selectedIndex = -1
    /**
     * Success, failure and progress reports for downloads, observed in initEvents; each report
     * carries a content id plus an adapter position and a data position.
     */
    val downloadInfoLiveData = MutableLiveData<MaterialsDownloadInfo>()
    val downloadFailLiveData = MutableLiveData<MaterialsDownloadInfo>()
    val downloadProgressLiveData = MutableLiveData<MaterialsDownloadInfo>()


    /**
     * Wires up the controls. Seek bar changes update currentTime and the start label, and while
     * paused they also seek the timeline. Touching the bar pauses playback first. This method
     * needs editor and headerLayout from initViews.
     */
    override fun initEvents() {
        // One click class serves the play area, the general speed tab and the confirm button, told
        // apart by the codes 0, 1 and 2.
        binding.viewPlays.setOnClickListener(SpeedScreenClickListener(this, 0))
        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.startTime.text = timeFormat.format(progress)
                currentTime = progress.toLong()
                if (!isPlaying) {
                    // onPlayProgress moves this bar with fromUser false, which also lands here;
                    // the isPlaying check keeps those updates from seeking the timeline during
                    // playback.
                    this@VideoStepHwActivity.editor!!.seekTimeLine(currentTime)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (isPlaying) {
                    this@VideoStepHwActivity.editor!!.pauseTimeLine()
                    this@VideoStepHwActivity.isPlaying = false
                    this@VideoStepHwActivity.binding.viewPlays.isSelected = this@VideoStepHwActivity.isPlaying
                }
            }

            // Both the start and the end of a touch pause playback, so dragging never resumes it;
            // the play button is updated to match.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (isPlaying) {
                    this@VideoStepHwActivity.editor!!.pauseTimeLine()
                    this@VideoStepHwActivity.isPlaying = false
                    this@VideoStepHwActivity.binding.viewPlays.isSelected = this@VideoStepHwActivity.isPlaying
                }
            }
        })

        // The header and the curve tab share CurveClickHandler with codes 0 and 1; both speed tabs
        // are wrapped in DebouncedClickListener.
        headerLayout!!.setOnClickListener(CurveClickHandler(this, 0))
        binding.generalSpeed.setOnClickListener(
            DebouncedClickListener(
                SpeedScreenClickListener(
                    this,
                    1
                )
            )
        )

        binding.curveSpeed.setOnClickListener(DebouncedClickListener(CurveClickHandler(this, 1)))


        binding.speedbar.setOnProgressChangedListener(SeekListener2(this, 0))
        binding.speedbar.setaTouchListener(SpeedEventHandler(this, 0))


        // Success report. Its id is removed from downloadingMaterials first, so that entry is
        // cleared even when the checks below then ignore the report.
        downloadInfoLiveData.observe(this) {
            SmartLog.d("====", "getDownloadSuccess")
            curveSpeedAdapter!!.downloadingMaterials.remove(it.getContentId())
            if (it.position < 0) {
                return@observe
            }
            // The index must still exist and still hold the same content id; otherwise the list
            // was rebuilt while the download ran and the report no longer applies.
            if (it.dataPosition >= this@VideoStepHwActivity.cutContentList.size) {
                return@observe
            }
            if (!it.contentId.equals(this@VideoStepHwActivity.cutContentList[it.dataPosition].getId())) {
                return@observe
            }
            // A preset is now chosen, so the none header is deselected.
            this@VideoStepHwActivity.headerLayout!!.isSelected = false
            curveSpeedAdapter!!.selectedPosition = it.position
            val materialBean = it.materialBean
            // Replaces the row with the bean carried in the report before the list is redrawn.
            this@VideoStepHwActivity.cutContentList[it.dataPosition] = materialBean
            curveSpeedAdapter!!.notifyDataSetChanged()
            if (it.position == curveSpeedAdapter!!.selectedPosition) {
                this@VideoStepHwActivity.localCurvePath = materialBean.localPath
                this@VideoStepHwActivity.curveName = materialBean.name
                // The curve is applied only when the bean carries a local file path.
                if (!TextUtils.isEmpty(this@VideoStepHwActivity.localCurvePath)) {
                    this@VideoStepHwActivity.updateCurveSpeed(
                        this@VideoStepHwActivity.curveName,
                        this@VideoStepHwActivity.localCurvePath
                    )
                }
            }
        }


        // Progress report. After the same checks as on success, it updates the progress bar of the
        // row only when that row is currently bound to a view.
        downloadProgressLiveData.observe(this) {
            if (it.getPosition() < 0) return@observe
            if (it.dataPosition >= this@VideoStepHwActivity.cutContentList.size) {
                return@observe
            }
            if (!it.contentId.equals(this@VideoStepHwActivity.cutContentList[it.dataPosition].getId())) return@observe
            val holder = binding.rvSpeed.findViewHolderForAdapterPosition(it.position)
            if (holder != null) {
                (holder.itemView.findViewById<View?>(R.id.item_progress_curve_speed) as ProgressBar).progress =
                    it.progress
            }
        }

        // Failure report. It clears the downloading entry and, when the row still matches, puts
        // the download icon back in place of the progress bar; the network error toast is shown in
        // every case.
        downloadFailLiveData.observe(this) {
            curveSpeedAdapter!!.downloadingMaterials.remove(it.getContentId())
            if (it.position >= 0 &&
                it.dataPosition < this@VideoStepHwActivity.cutContentList.size &&
                it.contentId.equals(this@VideoStepHwActivity.cutContentList[it.dataPosition].getId())
            ) {
                // The row may be scrolled out of view, in which case there is no holder to reset
                val holder = binding.rvSpeed.findViewHolderForAdapterPosition(it.position) as RViewHolder?
                if (holder != null) {
                    (holder.itemView.findViewById<View?>(R.id.item_progress_curve_speed) as ProgressBar).visibility =
                        View.GONE
                    (holder.itemView.findViewById<View?>(R.id.item_download_view_curve_speed) as ImageView)
                        .visibility =
                        View.VISIBLE
                }
            }
            // A single toast is shared through ToastUtils; later failures reuse it by setting its
            // text instead of creating a new one.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(
                    this@VideoStepHwActivity,
                    "网络异常，请重试",
                    Toast.LENGTH_LONG
                )
            } else {
                ToastUtils.toast!!.setText("网络异常，请重试")
            }
            // The bottom offset is 64 dp converted to pixels and rounded: at density 3.0 it is 3 ×
            // 64 + 0.5 = 192.5, stored as 192.
            ToastUtils.toast!!.setGravity(
                Gravity.BOTTOM,
                0,
                (this@VideoStepHwActivity.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
            )
            ToastUtils.toast!!.show()
        }

        binding.viewConfirm.setOnClickListener(SpeedScreenClickListener(this, 2))
    }

    /**
     * Builds the editor and the list, restores the current flat speed or curve, and starts loading
     * presets. Order matters here: the video must be appended before duration is read, and the
     * adapter and headerLayout must exist before the selection code and initEvents use them.
     */
    override fun initViews() {
        videoPath = (intent.getSerializableExtra("type") as _MediaInfo?)?.url

        editor = HuaweiVideoEditor.create(applicationContext)
        editor!!.initEnvironment()
        editor!!.setPlayCallback(this)
        editor!!.setDisplay(binding.videoPlay)
        // Creates one video lane holding the single asset from videoPath; the duration read next
        // reflects that asset.
        editor!!.timeLine.appendVideoLane().appendVideoAsset(videoPath)
        duration = editor!!.timeLine.duration
        binding.prossBar.max = duration.toInt()
        binding.endTime.text = timeFormat.format(duration)


        // Registers the editor in the shared holder before the TimelineUtils lookup that follows.
        EditorManager.Holder.instance.setEditor(editor)

        // currentTime is still 0 here, so this finds the asset at the start of the timeline.
        currentAsset = TimelineUtils.findAssetAt(currentTime)

        // Mirrors the speed bar in right-to-left layouts.
        if (DisplayUtils.isRtlLayout()) {
            binding.speedbar.scaleX = -1f
        } else {
            binding.speedbar.scaleX = 1f
        }
        var speedRatio = 1.0f
        if (currentAsset is HVEVideoAsset) {
            val asset = currentAsset as HVEVideoAsset
            speedRatio = asset.speed
        }
        currentSpeed = speedRatio

        // 计算初始进度
        val speed: Float = if (speedRatio > 0) {
            speedRatio * 10
        } else {
            0f
        }
        // The bar's progress is the ratio times ten: 1.5x gives 15 and 0.5x gives 5, while a zero
        // or negative ratio gives 0.
        binding.speedbar.setProgress(speed)

        // 列表
        curveSpeedAdapter = CurveSpeedItemAdapter(this)
        binding.rvSpeed.layoutManager = FilterLinearLayoutManager(this)
        // The decoration is added only when none is present, so running this again does not stack
        // spacing.
        if (binding.rvSpeed.itemDecorationCount == 0) {
            binding.rvSpeed.addItemDecoration(
                HorizontalDividerDecoration(
                    ContextCompat.getColor(
                        this,
                        R.color.transparent_0
                    ),
                    DimensionUtil.dp2px(this, 75.0f),
                    DimensionUtil.dp2px(this, 8.0f)
                )
            )
        }
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        binding.rvSpeed.itemAnimator = null
        binding.rvSpeed.adapter = curveSpeedAdapter


        // The header is inflated at the 75 dp row height, and only its rl_cancel view is kept, as
        // headerLayout, to show the none selection.
        val headerView = LayoutInflater.from(this)
            .inflate(R.layout.adapter_add_filter_header, null, false)
        headerView.setLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                DimensionUtil.dp2px(this, 75.0f)
            )
        )
        headerLayout = headerView.findViewById(R.id.rl_cancel)
        headerLayout!!.isSelected = true
        binding.rvSpeed.addOnScrollListener(RecyclerScrollListener(this))
        // Plain row clicks, clicks on a row's edit area and clicks on its download icon each go to
        // a separate handler.
        curveSpeedAdapter!!.setOnItemClickListener(CurveSpeedClickHandler(this))
        curveSpeedAdapter!!.addOnItemChildClickListener(
            R.id.rl_item_edit_view_curve_speed,
            CurveSpeedClickHandler2(this)
        )
        curveSpeedAdapter!!.addOnItemChildClickListener(
            R.id.item_download_view_curve_speed,
            CurveSpeedDownloadHandler(this)
        )

        // A non-empty curve name on the asset restores curve mode together with its points;
        // otherwise general mode is shown. A non-video asset leaves curveName and curvePoints as
        // they were.
        var isCurveSpeedActive = false
        if (currentAsset is HVEVideoAsset) {
            val curveSpeedName = (currentAsset as HVEVideoAsset).getCurveName()
            if (!TextUtils.isEmpty(curveSpeedName)) {
                curveName = curveSpeedName
                val curvePoints = (currentAsset as HVEVideoAsset).getCurvePoints()
                this.curvePoints = curvePoints as ArrayList<HVESpeedCurvePoint>
                isCurveSpeedActive = true
            } else {
                curveName = null
                curvePoints.clear()
                headerLayout!!.isSelected = true
            }
        }
        if (isCurveSpeedActive) {
            showCurveSpeedMode()
        } else {
            showGeneralSpeedMode()
        }
        // Asks the materials service for a single top column; the answer arrives through
        // SpeedTopColumnCallback.
        val columnIds = ArrayList<String>()
        columnIds.add("110000000000000030")
        HVEMaterialsManager.getTopColumnById(HVETopColumnRequest(columnIds), SpeedTopColumnCallback(this))

        // Until the service answers, the list holds only the custom entry at index 0.
        val defaultItem = CloudMaterialBean()
        defaultItem.name = "自定义"
        defaultItem.localDrawableId = R.mipmap.icon_speed_custom
        cutContentList.add(defaultItem)


        if ("自定义" == curveName) {
            // The custom entry is item 0, and adapter positions equal data indices.
            selectedIndex = 0
            curveSpeedAdapter!!.selectedPosition = selectedIndex
            this.headerLayout!!.isSelected = false
        } else {
            // Any other name, or none at all, selects the header; names of downloaded presets are
            // matched later, in onChildMaterialsLoaded, once the list is known.
            selectedIndex = -1
            curveSpeedAdapter!!.selectedPosition = selectedIndex
            this.headerLayout!!.isSelected = true
        }
        // Observes the reloadMainLane and isSpeed channels with observer codes 5 and 6, tied to
        // this screen's lifecycle.
        LiveDataBus.getStickyLiveData<Any>("reloadMainLane").observe(this, LiveDataObserver(5, this))
        LiveDataBus.getStickyLiveData<Any>("isSpeed").observe(this, UiChangeObserver(6, this))
    }

    /**
     * Sets the toolbar title and lays content out behind a transparent status bar; the final flags
     * request dark status bar icons over full-screen content.
     */
    override fun initData() {
        val toolbar = binding.toolbar
        setupToolbar(toolbar, "视频调速")

        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        val decorViewNew = window.decorView
        decorViewNew.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }


    /**
     * Switches the panels to the curve list. It returns without changing anything when there is no
     * asset or the asset is audio, so the current mode stays on screen.
     */
    fun showCurveSpeedMode() {
        if (currentAsset == null) {
            return
        }
        if (currentAsset!!.type == HVEAsset.HVEAssetType.AUDIO) {
            return
        }
        binding.generalSpeed.isSelected = false
        binding.curveSpeed.isSelected = true
        binding.generalView.visibility = View.INVISIBLE
        binding.curveView.visibility = View.VISIBLE
        binding.speedbar.visibility = View.GONE
        binding.rvSpeed.visibility = View.VISIBLE
    }

    /**
     * Shows the flat speed bar and hides the curve list; unlike curve mode, this switch does not
     * check the asset.
     */
    fun showGeneralSpeedMode() {
        binding.generalSpeed.isSelected = true
        binding.curveSpeed.isSelected = false
        binding.curveView.visibility = View.INVISIBLE
        binding.generalView.visibility = View.VISIBLE
        binding.rvSpeed.visibility = View.INVISIBLE
        binding.speedbar.visibility = View.VISIBLE
    }

    /**
     * Starts downloading the preset at a list index, using that index as both the adapter position
     * and the data position. The previous selection is carried in the report, and the bean is
     * registered as downloading so that the observers can clear it.
     */
    fun downloadMaterialAt(position: Int) {
        // An index past the end is logged and ignored, so a tap that arrives after the list shrank
        // starts nothing.
        if (position >= cutContentList.size) {
            Log.i("=====", "mCutContentList:" + cutContentList.size)
            return
        }
        val previousPosition = curveSpeedAdapter!!.selectedPosition
        curveSpeedAdapter!!.selectedPosition = position
        val bean = cutContentList[position]
        curveSpeedAdapter!!.downloadingMaterials[bean.id] = bean
        val downloadCallback = MaterialsDownloadInfo()
        downloadCallback.previousPosition = previousPosition
        downloadCallback.position = position
        downloadCallback.dataPosition = position
        downloadCallback.setContentId(bean.id)
        downloadCallback.setMaterialBean(bean)
        HVEMaterialsManager.downloadMaterialById(
            HVEDownloadMaterialRequest(bean.id),
            MaterialDownloadListener2(downloadCallback, this)
        )
    }

    /**
     * Playback ended, so the play button returns to its stopped state.
     */
    override fun onPlayFinished() {
        Log.i("====", "onPlayFinished")
        this.isPlaying = false
        binding.viewPlays.isSelected = this.isPlaying
    }

    override fun onPlayFailed() {}

    override fun onPlayProgress(time: Long) {
        Log.i("====", "onPlayProgress")
        this.currentTime = time
        // The first progress report after a play request confirms it by setting isPlaying.
        if (pendingPlay) {
            this.isPlaying = true
            pendingPlay = false
        }
        // Moving the bar triggers onProgressChanged with fromUser false, which updates the start
        // label and currentTime.
        binding.prossBar.progress = time.toInt()

        // The remaining UI update is posted to the main thread with code 4.
        runOnUiThread(ProgressUpdateRunnable(4, time, this))
    }

    override fun onPlayStopped() {
        Log.i("====", "onPlayStopped")
        isPlaying = false
        binding.viewPlays.isSelected = isPlaying
    }

    override fun onDestroy() {
        super.onDestroy()
        // The editor is stopped when the screen is destroyed, whether or not it was playing.
        editor?.stopEditor()
    }

    /**
     * Pauses the timeline whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (editor != null) {
            editor!!.pauseTimeLine()
        }
    }

    /**
     * Applies or removes a curve on the asset under the playhead. When both arguments are null the
     * curve is removed; otherwise the named curve is added from the file at url. On success the
     * timeline length is re-read, and the asset's range is then either played or the playhead is
     * moved to its start. Assets that are not video are ignored.
     */
    fun updateCurveSpeed(name: String?, url: String?) {
        this.currentAsset = TimelineUtils.findAssetAt(this.currentTime)
        if (this.currentAsset == null) {
            return
        }
        if (this.currentAsset!!.type == HVEAsset.HVEAssetType.VIDEO) {
            val timeLine = this.editor!!.timeLine
            if (timeLine == null) {
                return
            }
            val videoLaneList = timeLine.allVideoLane
            if (videoLaneList.isEmpty()) {
                return
            }
            // The asset's laneIndex selects the lane, and its index selects the asset within that
            // lane.
            val lane = videoLaneList[this.currentAsset!!.laneIndex]
            if (lane == null) {
                return
            }

            val isSucceed: Boolean = if (name == null && url == null) {
                lane.removeCurveSpeed(this.currentAsset!!.index)
            } else {
                lane.addCurveSpeed(this.currentAsset!!.index, name, url)
            }
            if (isSucceed) {
                // The seek bar maximum and the end label are reset from the new length, so the bar
                // still spans the whole timeline.
                this.duration = timeLine.duration
                binding.prossBar.max = this.duration.toInt()
                binding.endTime.text = this.timeFormat.format(this.duration)
                val currentTime = timeLine.currentTime
                // When the playhead sits at the asset's start, the asset range plays at once;
                // otherwise the playhead is moved to the start, with SpeedEventHandler code 2
                // passed as the seek callback.
                if (currentTime == currentAsset!!.getStartTime()) {
                    this.editor!!.playTimeLine(
                        this.currentAsset!!.getStartTime(),
                        this.currentAsset!!.getEndTime()
                    )
                } else {
                    this.editor!!.seekTimeLine(
                        this.currentAsset!!.getStartTime(),
                        SpeedEventHandler(this, 2)
                    )
                }
                // The list is refilled in place, so anything holding this ArrayList sees the new
                // points.
                this.curvePoints.clear()
                this.curvePoints.addAll((this.currentAsset as HVEVideoAsset).getCurvePoints())
            } else {
                // On failure the shared toast shows the speed change error, with the same 64 dp
                // bottom offset as the download error.
                if (ToastUtils.toast == null) {
                    ToastUtils.toast = Toast.makeText(this, "变速失败", Toast.LENGTH_LONG)
                } else {
                    ToastUtils.toast!!.setText("变速失败")
                }
                ToastUtils.toast!!.setGravity(
                    Gravity.BOTTOM,
                    0,
                    (resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                )
                ToastUtils.toast!!.show()
            }
        }
    }


    /**
     * Exports the whole timeline at a fixed 1920x1080. The output path is derived from a display
     * name registered through FileNameUtils.
     */
    fun exportVideo2() {
        // The loading dialog stays up until either the failure callback or the scan callback
        // dismisses it.
        showLoading("正在操作中...")
        // Registers a display name with the media store and resolves the file path the export
        // writes to; the same path is later scanned and opened in the player.
        val displayName = FileNameUtils.insertVideoToMediaStore(this, "视频调速")
        val b = PathHelper.getPath(this, displayName).toString()
        val property = HVEVideoProperty(1920, 1080)
        HVEExportManager().exportVideo(
            editor,
            object : HVEExportManager.HVEExportVideoCallback {
                // Progress is posted through the endTime view so that it is handled on the main
                // thread, with code 4.
                override fun onCompileProgress(p0: Long, p1: Long) {
                    Log.i("=====", "p0:" + p0 + "   p1:" + p1)
                    Log.i("=====", "p0:$p0   p1:$p1")
                    binding.endTime.post(
                        ExportProgressTask(
                            this@VideoStepHwActivity,
                            p0,
                            p1,
                            4
                        )
                    )
                }

                override fun onCompileFailed(i: Int, s: String?) {
                    runOnUiThread {
                        dismissLoading()
                        Toast.makeText(this@VideoStepHwActivity, "导出失败", Toast.LENGTH_LONG).show()
                    }
                }

                // The path computed before the export is scanned, and ExportFinishedCallback
                // receives it to open the player.
                override fun onCompileFinished(p0: String?, p1: Uri?) {
                    MediaScanHelper(this@VideoStepHwActivity, b, ExportFinishedCallback(this@VideoStepHwActivity, b))
                }
            },
            property, b
        )
    }

    /**
     * Receives the end of the media scan for one exported file and keeps that file's path to open
     * in the player.
     */
    class ExportFinishedCallback(
        private val activity: VideoStepHwActivity,
        private val savedPath: String
    ) : MediaScanHelper.ScanCallback {
        /**
         * After a successful export, this bumps the VIDEO_TAG_STEP counter, opens the player on
         * the saved file, asks the video list to refresh, and closes this screen.
         */
        override fun onFinished() {
            activity.dismissLoading()
            // A missing counter counts as 0, so the first export stores 1; putInt takes the value
            // before the key.
            val localNumber = ConfigStore.getInt("VIDEO_TAG_STEP") ?: 0
            ConfigStore.putInt(localNumber + 1, "VIDEO_TAG_STEP")
            VideoPlayActivity.Launcher.start(activity, savedPath)
            LiveDataBus.getStickyLiveData<String>("REFRESH_VIDEO_LIST").postValue("REFRESH_VIDEO_LIST")
            activity.finish()
        }
    }

    /**
     * Tracks scrolling of the preset list. The first time rows are bound, onScrolled records the
     * visible presets in the adapter's loadedMaterials, keyed by id.
     */
    class RecyclerScrollListener(private val activity: VideoStepHwActivity) :
        RecyclerView.OnScrollListener() {
        private var scrolledDown = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (activity.hasMoreItems && layoutManager != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lastComplete =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                if (lastComplete == itemCount - 1 && this.scrolledDown) {
                    // No further page is requested here
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Uses the horizontal delta: true only when the last scroll moved by a positive dx.
            this.scrolledDown = dx > 0
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {
                val childCount = layoutManager.childCount
                val first = layoutManager.findFirstVisibleItemPosition()
                // materialsLoaded makes this run at most once per screen, and only once at least
                // one row is bound.
                if (first != -1 && childCount > 0 && activity.cutContentList != null && activity.cutContentList.size > 0 && !activity.materialsLoaded) {
                    activity.materialsLoaded = true
                    // limit is the smaller of the bound row count and the list size, and the loop
                    // covers indices 1 to limit − 2, skipping the custom entry at 0. With 6 bound
                    // rows and 21 items that is 1 to 4; entries already present are left as they
                    // are.
                    val limit =
                        if (childCount > activity.cutContentList.size) activity.cutContentList.size else childCount
                    for (i in 1..<limit - 1) {
                        val data = activity.cutContentList[i]
                        val materialBean: CloudMaterialBean = data
                        val downloaded = activity.curveSpeedAdapter!!.loadedMaterials
                        if (!downloaded.containsKey(materialBean.id)) {
                            downloaded[materialBean.id] = materialBean
                        }
                        downloaded.size
                    }
                }
            }
        }
    }

    /**
     * Handles the choice offered by the reward dialog. Watching an ad leads to an export once the
     * ad completes, while choosing a review only raises the counter and logs an analytics event.
     */
    class ReviewPromptCallback(private val activity: VideoStepHwActivity) :
        RewardAdDialog.OnDiscussListener {
        override fun onWatchAd(): Unit {
            RewardVideoAdManager.loadAd(activity, activity, ReviewExportCallback(activity))
        }

        override fun onReview(): Unit {
            val localNumber = CounterUtils.getCount("VIDEO_TAG_STEP")
            ConfigStore.putInt(localNumber + 1, "VIDEO_TAG_STEP")
            MobclickAgent.onEvent(activity, "EVENT_REVIEW", "EVENT_REVIEW")
        }

        class ReviewExportCallback(private val activity: VideoStepHwActivity) :
            RewardVideoAdManager.IncentiveListener {
            /**
             * Only a fully played ad counts; in that case the separate watch counter is raised and
             * the export starts.
             */
            override fun onResult(isPlayCompleted: Boolean, p0: String?, typeNumber: Int?) {
                if (isPlayCompleted) {
                    val localNumber = CounterUtils.getCount("VIDEO_TAG_STEP_WT")
                    ConfigStore.putInt(localNumber + 1, "VIDEO_TAG_STEP_WT")
                    activity.exportVideo2()
                }
            }
        }
    }

    companion object {

        /**
         * Handles the top-column response. Only the first column is checked, and it must match
         * columnId and have children. Those children replace columnList, the preset list is
         * cleared, and the first child is requested with start 0 (page 0 times pageSize) and 20
         * items; the answer goes to MaterialsCallbackAdapter.
         */
        @JvmStatic
        fun loadColumnsForTop(
            activity: VideoStepHwActivity,
            hveTopColumnResponse: HVETopColumnResponse,
            columnId: String?
        ) {
            val columnInfos = hveTopColumnResponse.columnInfos
            if (columnInfos == null || columnInfos.size <= 0) {
                return
            }

            // Only the first top column is examined
            val columnInfo = columnInfos.first()
            if (columnInfo.columnId == columnId && columnInfo.childInfoList.size > 0) {
                val childInfoList = columnInfo.childInfoList
                if (childInfoList != null && childInfoList.size > 0) {
                    activity.columnList.clear()
                    activity.columnList.addAll(childInfoList)
                    val column = activity.columnList[0]
                    // The list, custom entry included, stays empty until onChildMaterialsLoaded
                    // rebuilds it; when the child id is "-1", no request is made.
                    activity.cutContentList.clear()
                    val childId = column.columnId
                    if ("-1" != childId) {
                        val pageSize: Int = activity.pageSize
                        HVEMaterialsManager.getChildColumnById(
                            HVEChildColumnRequest(
                                childId,
                                pageSize * 0,
                                pageSize, false
                            ), MaterialsCallbackAdapter(activity)
                        )
                    }
                }
            }
        }

        /**
         * Turns one page of child materials into list rows. Each row gets an id, a name and a
         * preview URL, plus a local path when the material is already stored on the device. The
         * list is rebuilt as the custom entry followed by these rows, the saved curve name is
         * matched to restore the selection, and the adapter is refreshed.
         */
        @JvmStatic
        fun onChildMaterialsLoaded(
            activity: VideoStepHwActivity,
            response: HVEChildColumnResponse
        ) {
            val childColumnInfos = response.materialInfoList
            // Recorded even when the material list is null and nothing else changes.
            activity.hasMoreItems = response.isHasMoreItem
            if (childColumnInfos == null) {
                return
            }
            val contentList = ArrayList<CloudMaterialBean>()
            val size = childColumnInfos.size
            for (i in 0..<size) {
                val bean = CloudMaterialBean()
                val info = childColumnInfos[i]
                val localMaterialInfo = HVEMaterialsManager.queryLocalMaterialById(info.materialId)
                Log.i(
                    "====",
                    "localMaterialInfo:" + localMaterialInfo.materialPath + "  " + localMaterialInfo.materialName + " " + localMaterialInfo
                )
                Log.i("====", "hveMaterialInfo:" + info.materialId)
                // When the stored path is empty, the material is not on the device and the row
                // keeps no local path.
                if (!StringUtil.isEmpty(localMaterialInfo.materialPath)) {
                    bean.localPath = localMaterialInfo.materialPath
                }
                bean.previewUrl = info.previewUrl
                bean.id = info.materialId
                bean.name = info.materialName
                contentList.add(bean)
            }

            val materialsCutContents = activity.cutContentList
            // Because the list has just been emptied, the check below passes whenever the page
            // holds at least one material; an empty page leaves the list empty and the adapter
            // untouched.
            materialsCutContents.clear()
            if (!materialsCutContents.containsAll(contentList)) {
                SmartLog.i("===", "materialsCutContents is not exist.")
                val custom = CloudMaterialBean()
                custom.name = "自定义"
                custom.localDrawableId = R.mipmap.icon_speed_custom
                materialsCutContents.add(custom)
                materialsCutContents.addAll(contentList)
                if (!TextUtils.isEmpty(activity.curveName)) {
                    val size1 = materialsCutContents.size
                    for (j in 0..<size1) {
                        Log.i(
                            "=====",
                            "name:" + materialsCutContents[j].name + "   url:" + materialsCutContents[j].localPath
                        )
                        // Matching is by name, and a later match overwrites an earlier one. The
                        // saved selection is the index itself, as in initViews.
                        if (activity.curveName == materialsCutContents.get(j).name) {
                            activity.selectedIndex = j
                            activity.curveSpeedAdapter!!.selectedPosition = activity.selectedIndex
                            activity.headerLayout!!.isSelected = false
                        }
                    }
                }
                val size1 = materialsCutContents.size
                for (j in 0..<size1) {
                    Log.i(
                        "=====",
                        "name:" + materialsCutContents[j].name + "   url:" + materialsCutContents[j].localPath
                    )
                }
                activity.curveSpeedAdapter!!.submitList(materialsCutContents)
                activity.curveSpeedAdapter!!.notifyDataSetChanged()
            } else {
                SmartLog.i("====", "materialsCutContents is exist.")
            }
        }
    }
}
