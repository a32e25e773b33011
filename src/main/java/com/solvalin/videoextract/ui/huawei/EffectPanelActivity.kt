/*
 * Shows a video preview with a seek bar and a horizontal list of cloud filter materials, which the
 * user downloads and applies as timed effects on the editor's timeline. initViews creates the
 * editor, loads the video named in the intent and requests the top column; onTopColumnLoaded turns
 * its children into tabs, and loadChildColumns pages materials in through onChildColumnLoaded into
 * materialList, which backs filterAdapter. Tapping a row either starts a download, whose
 * DownloadCallback posts to LiveData observed in initEvents, or applies the material through
 * createEffect or replaceEffect and records it in filterDataMap. initEvents dereferences
 * filterAdapter and selectedView with !!, so initData must have created them before it runs.
 */
package com.solvalin.videoextract.ui.huawei

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.huawei.hms.videoeditor.materials.HVEDownloadMaterialListener
import com.huawei.hms.videoeditor.materials.HVEDownloadMaterialRequest
import com.huawei.hms.videoeditor.materials.HVEMaterialInfo
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager
import com.huawei.hms.videoeditor.materials.HVETopColumnInfo
import com.huawei.hms.videoeditor.materials.HVETopColumnRequest
import com.huawei.hms.videoeditor.materials.HVETopColumnResponse
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.HVETimeLine
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect
import com.huawei.hms.videoeditor.sdk.lane.HVELane
import com.huawei.hms.videoeditor.sdk.util.StringUtil
import com.huawei.hms.videoeditor.ui.misc.TabItem
import com.huawei.hms.videoeditor.ui.misc.DimensionUtil
import com.huawei.hms.videoeditor.ui.misc.DisplayUtils
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.huawei.hms.videoeditor.ui.misc.EffectPanelClickListener
import com.huawei.hms.videoeditor.ui.misc.ColumnSelectListener
import com.huawei.hms.videoeditor.ui.misc.EffectReverseTimeLabelTask
import com.huawei.hms.videoeditor.ui.misc.EffectLanes
import com.huawei.hms.videoeditor.ui.misc.EffectTopColumnCallback
import com.huawei.hms.videoeditor.ui.misc.EffectMaterialsCallback
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.huawei.hms.videoeditor.ui.misc.ProgressUpdateTask
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.solvalin.videoextract.adapter.FilterItemAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.bean.FilterData
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityEffectPanelBinding
import com.solvalin.videoextract.ui.huawei.util.FilterLinearLayoutManager
import com.solvalin.videoextract.ui.huawei.util.HorizontalDividerDecoration
import com.solvalin.videoextract.ui.huawei.util.RViewHolder
import com.tencent.mm.opensdk.utils.Log
import com.xiaoyin.nowatermk.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

/**
 * Implementing PlayCallback lets the editor report playhead progress, finish and stop back here,
 * which keeps the seek bar and play button in step with playback.
 */
class EffectPanelActivity : BaseActivityKt<ActivityEffectPanelBinding>(),
    HuaweiVideoEditor.PlayCallback {

    /**
     * Taken from the url of the "type" extra in initViews; stays null when that extra is absent,
     * and is then passed as is to appendVideoAsset.
     */
    private var videoPath: String? = null
    @JvmField
    var editor: HuaweiVideoEditor? = null //视频编辑引擎实例
    /**
     * Mirrors playback state. viewPlays.isSelected is set from it each time it changes here, and
     * the seek bar seeks the timeline only while it is false.
     */
    @JvmField
    var isVideoPlaying = false
    /**
     * The cancel row taken from the inflated header view; it is selected while no filter row is
     * marked and is cleared whenever a material is picked or downloaded.
     */
    @JvmField
    var selectedView: RelativeLayout? = null //取消项布局
    /**
     * Last material picked by a tap or a finished download; reset to null in onDestroy.
     */
    private var selectedMaterial: CloudMaterialBean? = null
    @JvmField
    var filterAdapter: FilterItemAdapter? = null
    /**
     * Index of the selected tab, used to pick the parent columnId when the list pages;
     * onTopColumnLoaded resets it to 0 after building tabs.
     */
    @JvmField
    var currentIndex = 0
    /**
     * Page number for loadChildColumns, which requests from offset pageIndex * pageSize;
     * onChildColumnLoaded clears materialList when it is 0.
     */
    @JvmField
    var pageIndex = 0
    /**
     * Set once, the first time the list scrolls with more than one material in it, so the scroll
     * log is written only once; onDestroy resets it.
     */
    @JvmField
    var hasReportedScroll = false// 埋点


    /**
     * Playhead in milliseconds, updated by onPlayProgress and by the seek bar; createEffect uses
     * it as the start of a new effect. Only non-null values are ever assigned.
     */
    @JvmField
    var currentProgress: Long? = 0L
    /**
     * Timeline duration in milliseconds, read in initViews after the video is appended; it becomes
     * the seek bar maximum.
     */
    @JvmField
    var totalDuration: Long? = 0L

    /**
     * UTC keeps a millisecond count from being shifted by the device's time zone, so 75000 formats
     * as "01:15". Only minutes and seconds of the value are shown.
     */
    private val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    //tab
    @JvmField
    val tabItems = ArrayList<TabItem<*>>()
    //栏目列表
    @JvmField
    val columnList: MutableList<HVEColumnInfo> = ArrayList()

    //滤镜列表
    @JvmField
    val materialList: MutableList<CloudMaterialBean> = ArrayList()

    //滤镜数据map
    @JvmField
    val filterDataMap: MutableMap<Int, FilterData> = HashMap()

    //读取已有特效起止时间所用的key
    private val defaultKey = 1

    // 数据源
    private val columnInfos: MutableList<HVEColumnInfo> = mutableListOf()
    /**
     * Items requested per page; with pageIndex 2 the request starts at offset 40 and asks for 20.
     */
    private val pageSize = 20

    /**
     * Posted from onChildColumnLoaded with postValue, which any thread may call; the observer in
     * initEvents copies the value into hasMore, which gates paging.
     */
    private val hasMoreLiveData = MutableLiveData<Boolean>()
    private val materialsLiveData: MutableLiveData<List<CloudMaterialBean>> = MutableLiveData()

    /**
     * Percentage strength for every applied filter; divided by 100 it gives 0.8f.
     */
    private val intensityBase = 80

    /**
     * Set to "暂无数据" when the top column or a child page comes back empty; initEvents checks it to
     * hide the list.
     */
    var emptyMessage: String = ""

    /**
     * True while the last child page reported more items; the scroll listener loads the next page
     * only when it is set.
     */
    private var hasMore = false
    /**
     * localPath, materialName, materialId, strength, startTime and endTime hold the material being
     * applied; both apply paths set them just before createEffect or replaceEffect.
     */
    private var localPath: String? = null
    private var materialName: String? = null
    private var materialId: String? = null
    private var strength = 0f
    private var startTime = 0L

    /**
     * Tab colours and padding, resolved in initViews before the top column request is sent, so
     * onTopColumnLoaded can use them when it builds TabItem objects.
     */
    private var primaryColor = 0
    private var accentColor = 0
    private var tabPaddingPx = 0
    private var endTime = 0L


    //下载liveData
    private val downloadSuccessLiveData: MutableLiveData<MaterialsDownloadInfo> = MutableLiveData()
    /**
     * DownloadCallback posts each download event to one of these three; postValue delivers only
     * the latest value pending before the main thread dispatches, so quick progress updates may
     * merge into one.
     */
    private val downloadFailedLiveData: MutableLiveData<MaterialsDownloadInfo> = MutableLiveData()
    private val progressLiveData: MutableLiveData<MaterialsDownloadInfo> = MutableLiveData()

    /**
     * Wires the play button, seek bar, tabs, list paging, row clicks and the download LiveData
     * observers. It relies on binding, filterAdapter and selectedView being ready.
     */
    override fun initEvents() {
        // The play button and the cancel row share EffectPanelClickListener; the integer, 0 here
        // and 1 for the cancel row, tells the two actions apart.
        binding.viewPlays.setOnClickListener(
            EffectPanelClickListener(
                this,
                0
            )
        )


        // The seek bar range is the timeline duration, so its progress is a time in milliseconds.
        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.startTime.text = timeFormat.format(progress)
                currentProgress = progress.toLong()
                Log.i("====", "onProgressChanged  isVideoPlaying:" + isVideoPlaying)
                // onPlayProgress sets the bar's progress during playback, which also lands here;
                // seeking only while paused keeps those updates from seeking back into the running
                // playback.
                if (isVideoPlaying == false) {
                    editor!!.seekTimeLine(progress.toLong())
                }
            }

            // A touch pauses playback first, so that the drag's progress changes pass the paused
            // check above and seek the timeline.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (isVideoPlaying) {
                    editor!!.pauseTimeLine()
                    isVideoPlaying = false
                    binding.viewPlays.isSelected = isVideoPlaying
                }
            }

            // Normally already paused by onStartTrackingTouch; this repeats the pause in case
            // playback resumed during the drag.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (isVideoPlaying) {
                    editor!!.pauseTimeLine()
                    isVideoPlaying = false
                    binding.viewPlays.isSelected = isVideoPlaying
                }
            }
        })

        // Tab changes go to ColumnSelectListener, created with ZERO_INDEX and this activity.
        binding.tabTopLayout.tabSelectedChangeListeners.add(ColumnSelectListener(ZERO_INDEX, this@EffectPanelActivity))
        selectedView!!.setOnClickListener(EffectPanelClickListener(this, 1))

        // When an empty response has already set emptyMessage and there are no materials, the list
        // is hidden and no row stays marked.
        if (!TextUtils.isEmpty(emptyMessage)) {
            if (materialList.size == 0) {
                binding.rlPic.visibility = View.INVISIBLE
                filterAdapter!!.selectedPosition = -1
                materialList.clear()
                filterAdapter!!.notifyDataSetChanged()
            }
        }

        materialsLiveData.observe(this) { materials ->

        }
        // Drives paging. A new page is requested when scrolling settles with the last row fully
        // visible, the last movement was forward and hasMore is set.
        binding.rlPic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Records whether the last onScrolled call moved right (dx > 0), so only a forward
            // scroll that ends at the list's end loads more.
            var scrolledDown = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                // 处理加载更多
                if (hasMore && layoutManager != null && newState == RecyclerView.SCROLL_STATE_IDLE
                    && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1 && scrolledDown
                ) {
                    // Paging runs for the selected tab. The parent id is taken from
                    // columnList at that index.
                    if (currentIndex in columnList.indices) {
                        // The page number rises before the request, so the first page past page 0
                        // asks for offset 20.
                        pageIndex++
                        val materialId =
                            columnList[currentIndex].columnId
                        // The selected tab's columnId is the parent of the next page; it is
                        // asserted non-null.
                        loadChildColumns(pageIndex, materialId!!)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Horizontal list: only dx matters, and any call with dx <= 0 clears the flag.
                scrolledDown = dx > 0
                // 检查是否真的滚动了
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    // The one-time log needs a real layout with at least one visible child and
                    // more than one material loaded.
                    val visibleItemCount = layoutManager.childCount
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisiblePosition != RecyclerView.NO_POSITION && visibleItemCount > 0) {
                        if (!hasReportedScroll) {
                            if (materialList.size > 1) {
                                hasReportedScroll = true
                                Log.i("====", "HianalyticsEvent10007 postEvent")
                            }
                        }
                    }
                }
            }
        })

        // A tap on a row with no local file, and no download already running for it, starts a
        // download and returns. Any other tap goes on to select and apply the material.
        filterAdapter!!.setOnItemClickListener { adapter, view, position ->
            Log.i("=====","下载："+(adapter.items[position] as CloudMaterialBean?)!!.localPath)
            if ((adapter.items[position] as CloudMaterialBean?)!!.localPath == null || (adapter.items[position] as CloudMaterialBean?)!!.localPath!!.isEmpty()) {
                if (!filterAdapter!!.downloadingMaterials.containsKey((adapter.items[position] as CloudMaterialBean?)!!.id)) {
                    // Guards against adapter positions beyond materialList, which is indexed
                    // directly below.
                    if (position >= materialList.size) return@setOnItemClickListener
                    // The earlier selection travels in the download info, together with the new
                    // position.
                    val previousPosition = filterAdapter!!.selectedPosition
                    filterAdapter!!.selectedPosition = position
                    val materialBean = materialList[position]
                    // Marking the id as downloading makes the containsKey check above skip a
                    // second download on a repeated tap.
                    filterAdapter!!.addDownloading(materialBean)
                    downloadMaterial(previousPosition, position, position, materialBean)
                    // The row's progress bar is shown at once; progressLiveData then fills it in.
                    view.findViewById<ProgressBar>(R.id.item_progress).visibility = View.VISIBLE
                    return@setOnItemClickListener
                }
            }

            // A tap on a row still downloading also reaches this point; it changes the selection,
            // but the empty localPath check below skips applying it.
            selectedView!!.isSelected = false
            val materialBean = materialList[position]
            // filterDataMap key under which the applied filter is stored; onChildColumnLoaded
            // reads the same key 0 to restore the selection marker.
            var item = 0
            val previousSelectedPosition = filterAdapter!!.selectedPosition
            selectedMaterial = materialBean
            // A tap on the row that is already selected changes nothing.
            if (previousSelectedPosition != position) {
                filterAdapter!!.selectedPosition = position

                // 先更新选中状态，使用局部刷新提高性能
                if (previousSelectedPosition != -1) {
                    // Only the old and new rows are redrawn, and -1 means no row was marked
                    // before.
                    filterAdapter!!.notifyItemChanged(previousSelectedPosition)
                }
                filterAdapter!!.notifyItemChanged(position)
                localPath = materialBean.localPath
                materialId = materialBean.id
                // 80 / 100f gives a strength of 0.8.
                strength = intensityBase / 100f
                val filterData =
                    filterDataMap[item]
                val effect = filterData?.effect

                // An entry under defaultKey supplies the start and end of an existing effect.
                // Without it both are 0, which createEffect takes as a first add at the playhead.
                if (filterDataMap[defaultKey] != null) {
                    startTime = filterDataMap[defaultKey]!!.effect.startTime
                    endTime = filterDataMap[defaultKey]!!.effect.endTime
                } else {
                    startTime = 0
                    endTime = 0
                }
                if (!TextUtils.isEmpty(
                        localPath
                    )
                ) {
                    materialName = materialBean.name
                    var filterEffect: HVEEffect?
                    if (effect == null) {
                        Log.i("=====", "22232323")
                        //第一次创建
                        filterEffect =
                            createEffect(
                                editor,
                                materialName, localPath,
                                materialId, strength, startTime, endTime
                            )
                    } else {
                        //替换操作
                        Log.i("=====", "eeeeeee")
                        filterEffect =
                            replaceEffect(
                                effect,
                                materialName, localPath,
                                materialId, strength
                            )
                    }
                    // The record stores the times and strength read back from the resulting
                    // effect, not the requested values; a null result leaves the old record in
                    // place.
                    if (filterEffect != null) {
                        filterDataMap[item] =
                            FilterData(
                                materialName, localPath,
                                materialId, filterEffect,
                                filterEffect.startTime,
                                filterEffect.endTime,
                                filterEffect.getFloatVal("FILTER_STRENTH_KEY")
                            )
                    }
                }
            }
        }
        // The download icon starts the same download as a tap on a row with no file.
        // findContainingItemView climbs from the icon to its row, so the row's progress bar can be
        // shown.
        filterAdapter!!.addOnItemChildClickListener(R.id.item_download_view) { adapter, view, position ->
            if (!filterAdapter!!.downloadingMaterials.containsKey((adapter.items[position] as CloudMaterialBean).id)) {
                if (position >= materialList.size) return@addOnItemChildClickListener
                val previousPosition = filterAdapter!!.selectedPosition
                filterAdapter!!.selectedPosition = position
                val materialBean = materialList[position]
                filterAdapter!!.addDownloading(materialBean)
                downloadMaterial(previousPosition, position, position, materialBean)
                view.findViewById<ImageView>(R.id.item_download_view).visibility = View.VISIBLE
                binding.rlPic.findContainingItemView(view)!!.findViewById<ProgressBar>(R.id.item_progress).visibility = View.VISIBLE
            }
        }

        // Download finished or already present. The id leaves the downloading set first, so it can
        // be retried whatever the checks below decide.
        downloadSuccessLiveData.observe(this) { info: MaterialsDownloadInfo ->
            filterAdapter!!.removeDownloading(info.contentId)
            // 更新列表中的状态
            val position = info.position
            // Results are dropped if the list changed under them: the stored dataPosition must
            // still be in range and still hold the same material id.
            if (position < 0) return@observe
            if (info.dataPosition >= materialList.size) return@observe
            if (info.contentId != materialList[info.dataPosition].id) return@observe
            var item = 0
            selectedView!!.isSelected = false
            filterAdapter!!.selectedPosition = position
            // The row's bean is replaced with the one carried in the info. notifyDataSetChanged
            // then rebinds every row, including its progress and download views.
            materialList[info.dataPosition] = info.materialBean
            selectedMaterial = info.materialBean
            filterAdapter!!.notifyDataSetChanged()
            // 如果下载完成的项正好被选中，直接应用效果
            if (position == filterAdapter!!.selectedPosition) {
                localPath = info.materialBean.localPath
                materialName = info.materialBean.name
                materialId = info.materialBean.id
                strength = intensityBase / 100f
                val filterData =
                    filterDataMap[item]
                val effect = filterData?.effect
                if (filterDataMap[defaultKey] != null) {
                    startTime = filterDataMap[defaultKey]!!.effect.startTime
                    endTime = filterDataMap[defaultKey]!!.effect.endTime
                } else {
                    startTime = 0
                    endTime = 0
                }
                if (!TextUtils.isEmpty(
                        localPath
                    )
                ) {
                    var filterEffect: HVEEffect?
                    if (effect == null) {
                        //第一次创建
                        filterEffect =
                            createEffect(
                                editor,
                                materialName, localPath,
                                materialId, strength, startTime, endTime
                            )
                    } else {
                        //替换操作
                        filterEffect =
                            replaceEffect(
                                effect,
                                materialName, localPath,
                                materialId, strength
                            )
                    }
                    if (filterEffect != null) {
                        filterDataMap[item] =
                            FilterData(
                                materialName, localPath,
                                materialId, filterEffect,
                                filterEffect.startTime,
                                filterEffect.endTime,
                                filterEffect.getFloatVal("FILTER_STRENTH_KEY")
                            )
                    }
                }
            }
        }

        // Failure: if the row still holds the same material and is bound on screen, its progress
        // bar is hidden and the download icon shown again, so the user can retry.
        downloadFailedLiveData.observe(this) { info: MaterialsDownloadInfo ->
            filterAdapter!!.removeDownloading(info.contentId)
            if (info.position >= 0) {
                if (info.dataPosition < materialList.size && info.contentId == materialList[info.dataPosition].id) {
                    val viewHolder =
                        binding.rlPic.findViewHolderForAdapterPosition(info.position) as RViewHolder?
                    if (viewHolder != null) {
                        viewHolder.itemView.findViewById<ProgressBar>(R.id.item_progress).visibility = View.GONE
                        viewHolder.itemView.findViewById<ImageView>(R.id.item_download_view).visibility = View.VISIBLE
                    }
                }
            }
            // 提示网络异常
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG)
            } else {
                ToastUtils.toast!!.setText("网络异常，请重试")
            }
            // 64dp in pixels, rounded: at density 3 it gives 192.5, truncated to 192.
            ToastUtils.toast!!.setGravity(Gravity.BOTTOM, 0, (resources.displayMetrics.density * 64f + 0.5f).toInt())
            ToastUtils.toast!!.show()
        }

        // Progress follows the same staleness checks as success. Only a bound view holder is
        // updated, so rows scrolled off screen show no progress until they are rebound.
        progressLiveData.observe(this) { info: MaterialsDownloadInfo ->
            // 更新下载进度
            val position = info.position
            if (position < 0) return@observe
            if (info.dataPosition >= materialList.size) return@observe
            if (info.contentId != materialList[info.dataPosition].id) return@observe
            val viewHolder =
                binding.rlPic.findViewHolderForAdapterPosition(info.position)
            if (viewHolder != null) {
                val progressBar = viewHolder.itemView.findViewById<View>(R.id.item_progress)
                (progressBar as ProgressBar).progress = info.progress
            }
        }
        hasMoreLiveData.observe(
            this
        ) { hasMore -> this@EffectPanelActivity.hasMore = hasMore }
        // The confirm button goes to ClickDispatcher with code 19 and this activity.
        binding.viewConfirm.setOnClickListener(ClickDispatcher(19, this@EffectPanelActivity))
    }

    /**
     * Sets up the editor and the single video, then asks for the top column of materials.
     */
    override fun initViews() {
        // A missing or other-typed extra leaves mInfo, and so videoPath, null.
        val mInfo = intent.getSerializableExtra("type") as _MediaInfo?
        videoPath = mInfo?.url
        // Built with the application context, so the editor holds that rather than the activity.
        editor = HuaweiVideoEditor.create(applicationContext)
        // 初始化编辑器
        editor!!.initEnvironment()
        editor!!.setPlayCallback(this)
        editor!!.setDisplay(binding.videoPlay)
        val timeLine = editor!!.timeLine
        // One video lane with the one asset; createEffect later reads video lane 0.
        timeLine.appendVideoLane().appendVideoAsset(videoPath)
        // The duration is read after the asset is appended; the seek bar maximum takes its Int
        // value.
        totalDuration = editor!!.timeLine.getDuration()
        binding.prossBar.max =totalDuration!!.toInt()
        binding.endTime.text = timeFormat.format(totalDuration)

        // Resolved before the request so onTopColumnLoaded has them when it builds tabs.
        primaryColor = ContextCompat.getColor(this, R.color.pick_line_color)
        accentColor = ContextCompat.getColor(this, R.color.color_F5A623)
        tabPaddingPx = DimensionUtil.dp2px(this, 15f)
        // The id placed in this request is the same one onTopColumnLoaded compares columnId
        // against.
        val vIds = ArrayList<String>()
        vIds.add("110000000000000017")
        HVEMaterialsManager.getTopColumnById(
            HVETopColumnRequest(vIds),
            EffectTopColumnCallback(this)
        )
        Log.i("====wwww", emptyMessage)

    }

    /**
     * Sets up the toolbar, the transparent status bar, the material list and its cancel header.
     */
    override fun initData() {

        setupToolbar(binding.toolbar, "视频特效")
        // 设置沉浸式状态栏
        val decorView = window.decorView
        // The second assignment below overwrites these flags, so the final flags are fullscreen
        // layout plus a light status bar, without LAYOUT_STABLE.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        // 启用状态栏文本颜色变化
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // In a right-to-left layout the tab strip is mirrored by scaling X by -1.
        if (DisplayUtils.isRtlLayout()) {
            binding.tabTopLayout.scaleX = -1f
        } else {
            binding.tabTopLayout.scaleX = 1f
        }
        filterAdapter = FilterItemAdapter(this)
        binding?.rlPic?.layoutManager = FilterLinearLayoutManager(this)
        // The decoration is added only when none exists, so running this again does not stack the
        // spacing.
        if (binding?.rlPic?.itemDecorationCount == 0) {
            binding?.rlPic?.addItemDecoration(
                HorizontalDividerDecoration(
                    ContextCompat.getColor( this, R.color.transparent_0),
                    DimensionUtil.dp2px(this, 75f), DimensionUtil.dp2px(this, 8f)
                )
            )
        }
        // With no item animator, notifyItemChanged redraws rows for selection and progress without
        // the default change animation.
        binding?.rlPic?.itemAnimator = null
        binding?.rlPic?.adapter = filterAdapter
        // Inflated with no parent, so its layout params are set by hand: wrap content wide, 75dp
        // high.
        val headerView =
            LayoutInflater.from(this)
                .inflate(R.layout.adapter_add_filter_header, null, false)
        headerView.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DimensionUtil.dp2px(this, 75f)
        )
        // The cancel row stands just before the list.
        val listParent = binding.rlPic.parent as ViewGroup
        // Inserting at the list's own index puts the header before the list in the same parent.
        listParent.addView(headerView, listParent.indexOfChild(binding.rlPic))
        selectedView = headerView.findViewById(R.id.rl_cancel)
        // The cancel row starts selected, meaning no filter is marked.
        selectedView!!.isSelected = true
    }
    /**
     * Setting the bar's progress also calls onProgressChanged, which does not seek while
     * isVideoPlaying is true; the time label update goes to the UI thread through runOnUiThread.
     */
    override fun onPlayProgress(timestamp: Long) {
        Log.i("====", "onPlayProgress")
        currentProgress = timestamp
        binding.prossBar.progress = currentProgress!!.toInt()
        runOnUiThread(EffectReverseTimeLabelTask(1, timestamp, this))
    }

    /**
     * Finished and stopped both clear the playing flag and reset the play button.
     */
    override fun onPlayFinished() {
        Log.i("====", "onPlayFinished")
        isVideoPlaying = false
        binding.viewPlays.isSelected = isVideoPlaying
    }

    override fun onPlayStopped() {
        Log.i("====", "onPlayStopped")
        isVideoPlaying = false
        binding.viewPlays.isSelected = isVideoPlaying
    }

    override fun onPlayFailed() {

    }

    /**
     * The editor is stopped here, after the superclass call; the selection and the one-time scroll
     * flag are cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (editor != null) {
            editor!!.stopEditor()
        }
        if (selectedMaterial != null) {
            selectedMaterial = null
        }
        hasReportedScroll = false
    }

    /**
     * A safe call, because editor may be null if initViews never ran.
     */
    override fun onPause() {
        super.onPause()

        editor?.pauseTimeLine()
    }

    /**
     * The info carries both positions and the material id, so the observers can check that the row
     * still holds this material when a result arrives. Both callers pass the same value for
     * position and index.
     */
    private fun downloadMaterial(previousSelected:Int, position:Int, index:Int, materialBean:CloudMaterialBean) {
        val info = MaterialsDownloadInfo()
        info.previousPosition=previousSelected
        info.position=position
        info.dataPosition=index
        info.contentId=materialBean.id
        info.materialBean=materialBean
        HVEMaterialsManager.downloadMaterialById(
            HVEDownloadMaterialRequest(materialBean.id),
            DownloadCallback(
                info,
                this
            )
        )
    }

    /**
     * 创建特效
     */
    fun createEffect(
        editor: HuaweiVideoEditor?,
        name: String?,
        path: String?,
        uuid: String?,
        strength: Float,
        startTime: Long,
        endTime: Long
    ): HVEEffect? {
        // The video lane is looked up through the editor field, while the parameter editor is used
        // below. Lane is null when there is no editor, no timeline or no video lane.
        var mTimeLine: HVETimeLine? = null
        var mVideoLane: HVELane? = null
        if (this.editor == null || (this.editor!!.timeLine.also { mTimeLine = it }) == null || mTimeLine?.getAllVideoLane()?.size == 0
        ) {
            mVideoLane = null
        } else {
            mVideoLane =
                mTimeLine?.getVideoLane(ZERO_INDEX)
        }
        if (editor != null && mVideoLane != null) {
            val effect: HVEEffect
            // 只有 首次添加特效, 才设置startTime,endTime为0
            if (startTime == 0L && endTime == 0L) {
                val start = currentProgress!!
                // With duration 60000, playhead 20000 and lane end 60000, the remaining time is
                // 40000, which is below 60000 and so becomes the length.
                val duration = editor.timeLine.duration - currentProgress!!
                val videoEndTime = mVideoLane.endTime
                val mEffectLane =
                    EffectLanes.findFreeLane(
                        editor, start, if (duration > videoEndTime) videoEndTime else duration
                    )
                // The length appended here is the full remaining time; endTime is then set again
                // below with the capped value, 20000 + 40000 = 60000 in the example.
                effect = mEffectLane.appendEffect(
                    HVEEffect.Options(name, uuid, path),
                    currentProgress!!,
                    editor.timeLine.duration - currentProgress!!
                )
                val temp2 = editor.timeLine.duration - currentProgress!!
                val endTime2 = mVideoLane.endTime
                effect.endTime = currentProgress!! + if (temp2 > endTime2) endTime2 else temp2
            } else {
                // An existing range is reused as given: the length is endTime minus startTime, and
                // a null append gives null.
                val effectLane =
                    EffectLanes.findFreeLane(editor, startTime, endTime)
                effect = effectLane.appendEffect(
                    HVEEffect.Options(name, uuid, path),
                    startTime,
                    endTime - startTime
                ) ?: return null
            }
            // The strength is stored under the same key that callers later read back with
            // getFloatVal.
            effect.setFloatVal("FILTER_STRENTH_KEY", strength)
            // Seeking to the playhead makes the preview redraw with the new effect.
            editor.seekTimeLine(currentProgress!!)
            return effect
        }
        return null
    }

    /**
     * 替换（应用）一个特效（滤镜）
     *
     * @param effect   需要被替换的特效（滤镜）
     * @param path     替换成为的特效（滤镜）路径
     * @param uuid     替换成为的特效（滤镜）的 uuid
     * @param strength 替换成为的特效（滤镜）强度
     */
    private fun replaceEffect(
        effect: HVEEffect,
        name: String?,
        path: String?,
        uuid: String?,
        strength: Float
    ): HVEEffect? {
        // The effect's lane and index locate it on the timeline; a negative value means it is not
        // placed, and null is returned.
        val hveTimeLine = editor!!.timeLine
        val effectIndex = effect.index
        val effectLaneIndex = effect.laneIndex
        if (effectIndex < 0 || effectLaneIndex < 0) {
            return null
        }

        // 确保 lane 存在
        val lane = hveTimeLine.getEffectLane(effectLaneIndex) ?: return null

        // 计算时长
        val startTime = effect.startTime
        // The old effect's start and length are kept, so the new material covers the same range.
        val duration = effect.endTime - startTime

        // 替换特效
        val options = HVEEffect.Options(name, uuid, path)
        // The material is swapped at the same index on the same effect lane; null from the SDK is
        // passed on.
        val newEffect = lane.replaceEffect(options, effectIndex, startTime, duration)

        if (newEffect == null) {
            return null
        }

        // 设置特效强度
        newEffect.setFloatVal("FILTER_STRENTH_KEY", strength)
        // Seeking to the current time redraws the frame with the new material.
        editor!!.seekTimeLine(hveTimeLine.currentTime)
        return newEffect
    }

    /**
     * Requests one page of materials under parentId, starting at offset pageIndex * 20, so page 1
     * starts at 20. A parentId of "-1" is ignored.
     */
    fun loadChildColumns(pageIndex: Int, parentId: String) {
        if (parentId == "-1") {
            return
        }
        // 开始加载子栏目
        HVEMaterialsManager.getChildColumnById(
            HVEChildColumnRequest(
                parentId,
                pageIndex * pageSize,
                pageSize, false
            ),
            EffectMaterialsCallback(
                this
            )
        )
    }


    /**
     * Static handlers take the activity as a parameter and work on its fields and views directly.
     */
    companion object {
        const val ZERO_INDEX = 0

        /**
         * A null list changes nothing. An empty list sets emptyMessage. Otherwise the loop stops
         * at the first column with no children, marking the data empty, or at the matching id,
         * which builds the tabs.
         */
        @JvmStatic
        fun onTopColumnLoaded(
            activity: EffectPanelActivity,
            topColumnResponse: HVETopColumnResponse
        ) {
            val columnInfos: MutableList<HVETopColumnInfo>? =
                topColumnResponse.columnInfos

            if (columnInfos != null && columnInfos.size == 0) {
                activity.emptyMessage ="暂无数据"
                Log.i("===", "1111")
            }

            if (columnInfos != null && !columnInfos.isEmpty()) {
                for (info in columnInfos) {
                    // Columns that have children but a different id are skipped, and the loop goes
                    // on.
                    if (info.childInfoList.size == 0 ) {
                        activity.emptyMessage ="暂无数据"
                        Log.i("===", "3333")
                        break
                    } else if (info.columnId == "110000000000000017" && info.childInfoList.size > 0) {
                        // columnInfos and columnList are both replaced, and the tabs are rebuilt
                        // from scratch, so a second response does not duplicate them.
                        activity.columnInfos.clear()
                        activity.columnInfos.addAll(info.childInfoList)
                        Log.i("===", "4444")
                        if (!activity.columnInfos.isEmpty()) {
                            activity.columnList.clear()
                            activity.columnList.addAll(activity.columnInfos)
                            activity.tabItems.clear()
                            for (childInfo in activity.columnInfos) {
                                activity.tabItems.add(
                                    TabItem<Any>(
                                        childInfo.columnName,
                                        true, activity.primaryColor, activity.accentColor,
                                        activity.tabPaddingPx, activity.tabPaddingPx
                                    )
                                )
                            }
                            // Tabs are inflated first; then index 0 is chosen and its tab marked
                            // as the default selection.
                            activity.binding.tabTopLayout.inflateInfo(activity.tabItems)
                            activity.currentIndex =  ZERO_INDEX
                            activity.binding.tabTopLayout.defaultSelected(activity.tabItems[activity.currentIndex])
                        }
                        break
                    }
                }
            }else{
                Log.i("===", "22222")
            }
        }


        /**
         * Posts hasMore, turns each material info into a CloudMaterialBean and appends the page to
         * materialList.
         */
        @JvmStatic
        fun onChildColumnLoaded(
            activity: EffectPanelActivity,
            childColumnResponse: HVEChildColumnResponse
        ) {
            val materialInfoList: List<HVEMaterialInfo> =
                childColumnResponse.materialInfoList
            activity.hasMoreLiveData.postValue(childColumnResponse.isHasMoreItem)
            if (materialInfoList.size > 0) {
                Log.i("=====", "子栏目444")
                val materialsList: MutableList<CloudMaterialBean> = ArrayList()
                for (i in materialInfoList.indices) {
                    val cloudMaterialBean = CloudMaterialBean()
                    val info = materialInfoList[i]
                    // A material already stored locally gets its local path at once, so a tap
                    // applies it without a download.
                    val infoLan =
                        HVEMaterialsManager.queryLocalMaterialById(info.materialId)
                    if (!StringUtil.isEmpty(infoLan.materialPath)) { // 如果已经下载了，就直接走已下载素材流程。
                        cloudMaterialBean.localPath = infoLan.materialPath
                    }
                    cloudMaterialBean.previewUrl = info.previewUrl
                    cloudMaterialBean.id = info.materialId
                    cloudMaterialBean.name = info.materialName
                    materialsList.add(cloudMaterialBean)
                }
                // 数据加载处理
                if (activity.pageIndex == 0) {
                    activity.materialList.clear()
                    activity.filterAdapter!!.submitList(activity.materialList)
                    activity.filterAdapter!!.notifyDataSetChanged()
                }
                // Whether a repeat page is skipped depends on how CloudMaterialBean defines
                // equality. An appended page of 20 after 20 rows gives notifyItemRangeInserted(20,
                // 20).
                if (!activity.materialList.containsAll(materialsList)) {
                    Log.i("====", "wewewe")
                    val start = activity.materialList.size
                    activity.materialList.addAll(materialsList)
                    val end = activity.materialList.size
                    activity.filterAdapter!!.submitList(activity.materialList)
                    activity.filterAdapter!!.notifyItemRangeInserted(start, end - start)
                }
                // 同步当前选中的状态：找到之前应用的滤镜id，作为选中角标
                if (activity.filterDataMap[ZERO_INDEX] != null) {
                    for (i in activity.materialList.indices) {
                        if (activity.filterDataMap[ZERO_INDEX]!!.effectId == activity.materialList[i].id) {
                            // 标记选中状态
                            activity.filterAdapter!!.selectedPosition = i
                            activity.filterAdapter!!.notifyItemChanged(i)
                            activity.selectedView!!.isSelected = false
                        }
                    }
                    activity.binding.rlPic.visibility = View.VISIBLE
                }
            } else {
                // An empty page marks the data as empty; the list is left as it was.
                Log.i("=====", "子栏目55")
                activity.emptyMessage ="暂无数据"
            }
        }
    }

    /**
     * Forwards SDK download events to the activity's LiveData. Every event changes the same info
     * object, so observers read the latest progress or path from it.
     */
    class DownloadCallback(
        private val info: MaterialsDownloadInfo,
        private val activity: EffectPanelActivity
    ) :
        HVEDownloadMaterialListener {
        override fun onSuccess(file: String) {
            info.materialLocalPath=file
            activity.downloadSuccessLiveData.postValue(info)
        }

        /**
         * An already downloaded material is reported as a success.
         */
        override fun onAlreadyDownload(file: String) {
            info.materialLocalPath=file
            activity.downloadSuccessLiveData.postValue(info)
        }

        override fun onProgress(progress: Int) {
            info.progress=progress
            activity.progressLiveData.postValue(info)
        }

        override fun onFailed(exception: Exception) {
            // Failure clears the path before the failed event is posted.
            info.materialLocalPath=""
            activity.downloadFailedLiveData.postValue(info)
        }
    }

    /**
     * Handles export events, posting the UI work onto the endTime view's queue.
     */
    class ExportCallback(private val activity: EffectPanelActivity,
                         private val mTargetPath: String) : HVEExportManager.HVEExportVideoCallback {
        /**
         * Both values go to ProgressUpdateTask, posted to run on the view's thread.
         */
        override fun onCompileProgress(p0: Long, p1: Long) {
            Log.i("=====", "p0:" + p0 + "   p1:" + p1)
            Log.i("=====","p0:$p0"+"   p1:$p1")
            activity.binding.endTime.post(
                ProgressUpdateTask(
                    activity,
                    p0,
                    p1, 0
                )
            )
        }

        /**
         * The finished file at mTargetPath is handed to MediaScanHelper, with ExportScanListener
         * for the result.
         */
        override fun onCompileFinished(p0: String?, p1: Uri?) {
            MediaScanHelper(
                activity, mTargetPath, ExportScanListener(
                    activity, mTargetPath
                )
            )
        }

        /**
         * On failure, the loading indicator is dismissed and a failure toast shown, on the view's
         * thread.
         */
        override fun onCompileFailed(p0: Int, p1: String?) {
            activity.binding.endTime.post { activity.dismissLoading(); activity.toast("导出失败") }
        }
    }
}
