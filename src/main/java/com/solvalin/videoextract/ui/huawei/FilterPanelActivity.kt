/*
 * Plays a chosen video on an editor timeline, lists cloud filter materials in tabbed, paged
 * columns, applies the picked filter as a timeline effect at an adjustable strength, and passes
 * that filter on to an export screen. initViews builds the editor and requests the top column, and
 * onTopColumnLoaded turns its child columns into tabs. Tab selection calls loadChildColumn, and
 * onChildColumnLoaded fills cutContents, which backs filterAdapter. A click on a material either
 * applies it at once through createEffect or replaceEffect, or starts downloadMaterial, whose
 * listener posts to LiveData that initEvents observes and which then applies the effect. The
 * applied filter is kept in effectMap under DEFAULT_KEY, and initData must run before initEvents
 * because it creates filterAdapter and cancelLayout.
 */
package com.solvalin.videoextract.ui.huawei

import android.content.Context
import android.content.Intent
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
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager
import com.huawei.hms.videoeditor.materials.HVETopColumnRequest
import com.huawei.hms.videoeditor.materials.HVETopColumnResponse
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect
import com.huawei.hms.videoeditor.sdk.util.StringUtil
import com.huawei.hms.videoeditor.ui.misc.ExportProgressTask
import com.huawei.hms.videoeditor.ui.misc.TabItem
import com.huawei.hms.videoeditor.ui.misc.DimensionUtil
import com.huawei.hms.videoeditor.ui.misc.DisplayUtils
import com.huawei.hms.videoeditor.ui.misc.EffectLanes
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.solvalin.videoextract.adapter.FilterItemAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.bean.FilterData
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityFilterPanelBinding
import com.solvalin.videoextract.ui.huawei.util.FilterLinearLayoutManager
import com.solvalin.videoextract.ui.huawei.util.HorizontalDividerDecoration
import com.solvalin.videoextract.ui.huawei.util.RViewHolder
import com.tencent.mm.opensdk.utils.Log
import com.xiaoyin.nowatermk.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

class FilterPanelActivity : BaseActivityKt<ActivityFilterPanelBinding>(), HuaweiVideoEditor.PlayCallback {

    /**
     * Read from the "type" extra in initViews, appended to the timeline, and passed to the export
     * screen on confirm.
     */
    private var videoUrl: String? = null
    /**
     * Created in initViews, and every handler dereferences it with !!, so it must exist before any
     * listener fires.
     */
    @JvmField
    var videoEditor: HuaweiVideoEditor? = null
    /**
     * Whether the timeline is playing; the play button, seek-bar touches and the play callbacks
     * set it, and the play button's selected state mirrors it.
     */
    private var isPlaying = false
    /**
     * Playhead position, kept equal to the seek bar progress; createEffect starts new effects here
     * when no explicit span is given.
     */
    @JvmField
    var currentTime: Long = 0
    /**
     * Timeline length read once after the video is appended; it becomes the seek bar maximum and
     * the end label.
     */
    private var duration: Long = 0
    /**
     * The "no filter" row inside the header inflated in initData; while it is selected, no filter
     * is applied.
     */
    private var cancelLayout: RelativeLayout? = null
    /**
     * Last material clicked or downloaded; the strength bar's touch listener dereferences it with
     * !!.
     */
    private var selectedMaterial: CloudMaterialBean? = null
    private var materialName: String? = null
    private var materialId: String? = null
    private var localPath: String? = null
    /**
     * Strength as 0..1, derived from the 0..100 bar by dividing by 100.
     */
    private var strengthRatio = 0f //滤镜强度
    /**
     * When both this and effectEndTime are 0, createEffect places the effect at the playhead
     * instead of at a fixed span.
     */
    private var effectStartTime: Long = 0 //滤镜的开始时间
    private var effectEndTime: Long = 0 //滤镜的结束时间
    /**
     * Created in initData; initEvents and the loaders use it, so it must be set before they run.
     */
    lateinit var filterAdapter: FilterItemAdapter //滤镜列表
    @JvmField
    var currentIndex = 0 //主栏目位置
    private var pickLineColor = 0
    private var highlightColor = 0
    private var tabPadding = 0
    /**
     * Page number of the current column; the request offset is currentPage*pageSize, so page 2
     * starts at item 40.
     */
    @JvmField
    var currentPage = 0
    /**
     * Set once the list scrolls while it holds more than one item; reset on tab change and in
     * onDestroy.
     */
    @JvmField
    var scrollReported = false
    /**
     * UTC keeps a millisecond count formatted as elapsed time with no zone offset; for example,
     * 75000 prints as 01:15.
     */
    private val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    @JvmField
    val tabItems = ArrayList<TabItem<*>>() //主栏目列表项
    @JvmField
    val columnInfos = ArrayList<HVEColumnInfo>()
    @JvmField
    val cutContents = ArrayList<CloudMaterialBean>()
    /**
     * Under DEFAULT_KEY it holds the applied filter; an entry under effectMapKey, when present,
     * supplies the start and end times for new effects.
     */
    @JvmField
    val effectMap = HashMap<Int, FilterData>()
    private val effectMapKey = 1
    /**
     * Child columns of the matched top column, in tab order, so a tab position indexes this list
     * directly.
     */
    private val childColumnList = ArrayList<HVEColumnInfo>() //主栏目列表
    private val pageSize = 20
    /**
     * Updated only through hasMoreLiveData; the scroll listener requests another page only while
     * it is true.
     */
    private var hasMoreItems = false
    /**
     * Posted from the response callback, so the value reaches hasMoreItems on the main thread.
     */
    private val hasMoreLiveData = MutableLiveData<Boolean>()
    val materialsLiveData = MutableLiveData<List<CloudMaterialBean>>() //云端列表
    /**
     * Strength on the 0..100 scale given to each newly selected filter; 80 becomes a ratio of 0.8.
     */
    @JvmField
    var defaultStrength = 80 //默认强度
    @JvmField
    val messageLiveData = MutableLiveData<String>() //提示信息
    /**
     * Set to a "no data" message by the column loaders when a response is empty.
     */
    var errorText: String = ""
    /**
     * These three are posted by MaterialDownloadListener from download callbacks and observed on
     * the main thread in initEvents.
     */
    private val successLiveData = MutableLiveData<MaterialsDownloadInfo>() //下载成功
    private val failureLiveData = MutableLiveData<MaterialsDownloadInfo>() //下载失败

    private val progressLiveData = MutableLiveData<MaterialsDownloadInfo>() //下载进度

    /**
     * Registers every UI listener and LiveData observer. It relies on videoEditor, filterAdapter
     * and cancelLayout already being set.
     */
    override fun initEvents() {
        binding.viewPlays.setOnClickListener {
            if (isPlaying) {
                videoEditor!!.pauseTimeLine()
                isPlaying = false
                binding.viewPlays.isSelected = isPlaying

            } else {
                // A playhead at the end, or less than a frame before it, plays again from 0.
                if (videoEditor!!.timeLine.duration - currentTime < 33) currentTime = 0
                // Plays from the current playhead to the end of the timeline.
                videoEditor!!.playTimeLine(currentTime, videoEditor!!.timeLine.duration)
                isPlaying = true
                binding.viewPlays.isSelected = isPlaying
            }
        }
        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // While playing, onPlayProgress sets this progress itself, so a seek is issued
                // only when the timeline is paused.
                binding.startTime.text = timeFormat.format(progress)
                currentTime = progress.toLong()
                if (!isPlaying) {
                    videoEditor!!.seekTimeLine(progress.toLong())
                }
            }

            // Dragging always pauses playback first, so the drag controls the playhead through
            // seeks.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (isPlaying) {
                    videoEditor!!.pauseTimeLine()
                    isPlaying = false
                    binding.viewPlays.isSelected = isPlaying
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

                // Playback was already paused on touch start, so this branch only runs if play
                // resumed during the drag.
                if (isPlaying) {
                    videoEditor!!.pauseTimeLine()
                    isPlaying = false
                    binding.viewPlays.isSelected = isPlaying
                }

            }
        })
        // A tab change resets paging and requests page 0 of the newly selected column.
        binding.tabTopLayout.tabSelectedListeners.add { position, _, _ ->
            currentIndex = position
            currentPage = 0
            hasMoreItems = false
            scrollReported = false
            val columnId = childColumnList[position].columnId
            loadChildColumn(currentPage, columnId)
            // Only the first tab clears the list at once; for other tabs, onChildColumnLoaded
            // clears it when page 0 arrives.
            if (position == 0) {
                cutContents.clear()
                filterAdapter.downloadingMaterials.clear()
                filterAdapter.submitList(cutContents)
                filterAdapter.notifyDataSetChanged()
                filterAdapter.selectedPosition = -1
            }
        }
        // Choosing "no filter" resets the strength bar and selection, then removes the applied
        // effect from its lane. The map entry is dropped only when removeEffect reports success; a
        // second tap on an already selected row does nothing.
        cancelLayout!!.setOnClickListener {
            if (cancelLayout!!.isSelected) {
                return@setOnClickListener
            }
            // Same value as the default strength.
            binding.sbItems.progress = 80
            filterAdapter.selectedPosition = -1
            selectedMaterial = null
            cancelLayout!!.isSelected = true
            strengthRatio = 0f
            effectStartTime = 0
            effectEndTime = 0
            setSeekBarVisible(false)
            val filterData = effectMap[DEFAULT_KEY]
            if (filterData != null) {
                val ret = videoEditor!!.timeLine.getEffectLane(filterData.effect.laneIndex).removeEffect(filterData.effect.index)
                if (ret) {
                    effectMap.remove(DEFAULT_KEY)
                }
            }
        }
        // Live strength change: a bar value of 45 gives 0.45, written to both map entries. Only
        // the DEFAULT_KEY entry also records it, and onChildColumnLoaded reads it back to restore
        // the bar.
        binding.sbItems.setOnProgressChangedListener { i ->
            strengthRatio = i / 100.0f
            val filterData = effectMap[DEFAULT_KEY]
            if (filterData?.effect != null) {
                filterData.effect.setFloatVal("FILTER_STRENTH_KEY", strengthRatio)
                filterData.strength = strengthRatio
            }
            val effectKey = effectMapKey
            val filterData2 = effectMap[effectKey]
            if (filterData2?.effect != null) {
                filterData2.effect.setFloatVal("FILTER_STRENTH_KEY", strengthRatio)
            }
        }
        // On touch, the selected material is re-applied at the bar's strength. Work is done only
        // when a DEFAULT_KEY effect already exists: that effect is replaced in place, keeping the
        // existing effect's name but taking the selected material's path and id.
        binding.sbItems.setbTouchListener {
            localPath = selectedMaterial!!.localPath
            materialId = selectedMaterial!!.id
            if (!TextUtils.isEmpty(localPath)) {
                val filterData = effectMap[DEFAULT_KEY]
                var currentEffect: HVEEffect? = null
                if (filterData != null) {
                    currentEffect = filterData.effect
                }
                strengthRatio = binding.sbItems.progress / 100.0f

                val endList = effectMap[effectMapKey]
                if (endList != null) {
                    effectStartTime = endList.effect.startTime
                    effectEndTime = endList.effect.endTime
                } else {
                    effectStartTime = 0
                    effectEndTime = 0
                }
                currentEffect?.options?.name?.let { it1 ->
                    if (effectMap[DEFAULT_KEY] == null) {
                        val effect = createEffect(videoEditor!!, it1, localPath!!, materialId!!, strengthRatio,
                            effectStartTime, effectEndTime
                        )
                        if (effect != null) {
                            effectMap[DEFAULT_KEY] = FilterData(it1, localPath, materialId, effect,effect.startTime,effect.endTime,effect.getFloatVal("FILTER_STRENTH_KEY"))
                        }
                    } else {
                        val effect1 = replaceEffect(currentEffect!!, it1, localPath!!, materialId!!, strengthRatio)
                        if (effect1 != null) {
                            effect1.setFloatVal("FILTER_STRENTH_KEY", strengthRatio)
                            // The existing FilterData is updated field by field rather than
                            // replaced, so its stored strength is kept.
                            effectMap[DEFAULT_KEY]!!.effect = effect1
                            effectMap[DEFAULT_KEY]!!.selectEffectStartTime = effect1.startTime
                            effectMap[DEFAULT_KEY]!!.selectEffectEndTime = effect1.endTime
                        }
                    }
                }

            }
        }
        // Checked once at setup: if errorText is already set and nothing is listed, the list is
        // hidden, the selection is cleared and the strength bar is hidden.
        if (!TextUtils.isEmpty(errorText) && cutContents.size == 0) {
            binding.rlPic.visibility = View.INVISIBLE
            filterAdapter.selectedPosition = -1
            cutContents.clear()
            filterAdapter.notifyDataSetChanged()
            setSeekBarVisible(false)
        }
        materialsLiveData.observe(this) { }
        binding.rlPic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var scrolledDown = false //最近一次滑动是否朝向列表末尾
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (hasMoreItems && layoutManager != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    val totalCount = layoutManager.itemCount
                    if (lastCompletelyVisiblePosition == totalCount - 1 && scrolledDown) {
                        val position = currentIndex
                        if (position >= 0) {
                            currentPage++
                            val columnId = childColumnList[position].columnId
                            loadChildColumn(currentPage, columnId)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Direction is judged from dx only.
                scrolledDown = dx > 0
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val disposition = layoutManager.childCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition != RecyclerView.NO_POSITION && disposition > 0) {
                        // The report is made once per column, and only when the list holds more
                        // than one item.
                        if (!scrollReported) {
                            if (cutContents.size <= 1) {
                                return
                            }
                            scrollReported = true
                            Log.i("====", "HianalyticsEvent10007 postEvent")
                        }
                    }
                }
            }
        })
        // Clicking an item that is already downloaded or still downloading selects it; clicking
        // any other item starts its download.
        filterAdapter.setOnItemClickListener { adapter, view, position ->
            Log.i("=====","下载："+(adapter.items[position] as CloudMaterialBean).localPath)
            // While an item is still downloading, its localPath is empty, so the branch below
            // shows the bar and marks the item selected but applies no effect yet.
            if (!(adapter.items[position] as CloudMaterialBean).localPath.isNullOrEmpty() || filterAdapter.downloadingMaterials.containsKey((adapter.items[position] as CloudMaterialBean).id)) {
                setSeekBarVisible(true)
                cancelLayout!!.isSelected = false
                val content = cutContents[position]
                val previousPosition = filterAdapter.selectedPosition
                selectedMaterial = content
                // Tapping the selected item again only reshows the bar; the effect is not
                // re-applied.
                if (previousPosition == position) {
                    return@setOnItemClickListener
                }
                filterAdapter.selectedPosition = position
                if (previousPosition != -1) {
                    filterAdapter.notifyItemChanged(previousPosition, null)
                }
                filterAdapter.notifyItemChanged(position, null)
                localPath = content.localPath
                materialId = content.id
                // A new selection always resets the strength to defaultStrength.
                strengthRatio = defaultStrength / 100.0f
                val filterData = effectMap[DEFAULT_KEY]
                var currentEffect: HVEEffect? = null
                val endList = effectMap[effectMapKey]
                if (endList != null) {
                    effectStartTime = endList.effect.startTime
                    effectEndTime = endList.effect.endTime
                } else {
                    effectStartTime = 0
                    effectEndTime = 0
                }
                if (filterData != null) {
                    currentEffect = filterData.effect
                }

                if (!TextUtils.isEmpty(localPath)) {
                    materialName = content.name
                    binding.sbItems.progress=defaultStrength
                    binding.sbItems.invalidate()
                    // The first filter is created as a new effect; a later one replaces the
                    // existing effect in its lane slot and keeps its time span.
                    if (currentEffect == null) {
                        val effect = createEffect(videoEditor, materialName, localPath, materialId, strengthRatio,
                            effectStartTime, effectEndTime
                        )
                        if (effect != null) {
                            effectMap[DEFAULT_KEY] = FilterData(materialName, localPath, materialId, effect,effect.startTime,effect.endTime,effect.getFloatVal("FILTER_STRENTH_KEY"))
                        }
                    } else {
                        val effect1 = replaceEffect(
                            currentEffect,
                            materialName,
                            localPath,
                            materialId,
                            strengthRatio
                        )
                        if (effect1 != null) {
                            effectMap[DEFAULT_KEY] = FilterData(materialName, localPath, materialId, effect1,effect1.startTime,effect1.endTime,effect1.getFloatVal("FILTER_STRENTH_KEY"))
                        }
                    }
                }


            } else {
                // The position is used twice, as the adapter position and the data index, because
                // the two coincide in this list.
                if (position >= cutContents.size) return@setOnItemClickListener
                val previousPosition = filterAdapter.selectedPosition
                filterAdapter.selectedPosition = position
                val item = cutContents[position]
                filterAdapter.addDownloading(item)
                downloadMaterial(previousPosition, position, position, item)
                (view.findViewById<View>(R.id.item_progress) as ProgressBar?)!!.visibility = View.VISIBLE

            }
        }
        // The download icon starts the same download as an item click, unless one is already
        // running for that id.
        filterAdapter.addOnItemChildClickListener(R.id.item_download_view) { adapter, view, position ->
            if (!filterAdapter.downloadingMaterials.containsKey((adapter.items[position] as CloudMaterialBean).id)) {
                if (position >= cutContents.size) return@addOnItemChildClickListener
                val previousPosition = filterAdapter.selectedPosition
                filterAdapter.selectedPosition = position
                val item = cutContents[position]
                filterAdapter.addDownloading(item)
                downloadMaterial(previousPosition, position, position, item)
                (view.findViewById<View>(R.id.item_download_view) as ImageView?)!!.visibility = View.VISIBLE
                (binding.rlPic.findContainingItemView(view)!!.findViewById<View>(R.id.item_progress) as ProgressBar?)!!.visibility = View.VISIBLE
            }

        }
        successLiveData.observe(this) { downloadInfo ->
            filterAdapter.removeDownloading(downloadInfo.contentId)
            val position = downloadInfo.position
            // The result is dropped if the list changed meanwhile, for example after a tab switch,
            // because the id at dataPosition no longer matches.
            if (position < 0 || downloadInfo.dataPosition >= cutContents.size || downloadInfo.contentId != cutContents[downloadInfo.dataPosition].id) {
                return@observe
            }
            cancelLayout!!.isSelected = false
            filterAdapter.selectedPosition = position
            // The stored bean is replaced with the one carried by the download info, and the
            // effect below is applied only if that bean's localPath is non-empty.
            cutContents[downloadInfo.dataPosition] = downloadInfo.materialBean
            selectedMaterial = downloadInfo.materialBean
            filterAdapter.notifyDataSetChanged()
            if (position == filterAdapter.selectedPosition) {
                binding.sbItems.progress=defaultStrength
                binding.sbItems.invalidate()
                localPath = downloadInfo.materialBean.localPath
                materialName = downloadInfo.materialBean.name
                materialId = downloadInfo.materialBean.id
                strengthRatio = defaultStrength / 100.0f
                val filterData = effectMap[DEFAULT_KEY]
                var currentEffect: HVEEffect? = null
                val endList = effectMap[effectMapKey]
                if (endList != null) {
                    effectStartTime = endList.effect.startTime
                    effectEndTime = endList.effect.endTime
                } else {
                    effectStartTime = 0
                    effectEndTime = 0
                }
                if (filterData != null) {
                    currentEffect = filterData.effect

                }
                if (!TextUtils.isEmpty(localPath)) {
                    if (currentEffect == null) {
                        val effect = createEffect(videoEditor, materialName, localPath, materialId, strengthRatio,
                            effectStartTime, effectEndTime
                        )
                        if (effect != null) {
                            effectMap[DEFAULT_KEY] = FilterData(materialName, localPath, materialId, effect,effect.startTime,effect.endTime,effect.getFloatVal("FILTER_STRENTH_KEY"))
                        }

                    } else {
                        val effect1 = replaceEffect(
                            currentEffect,
                            materialName,
                            localPath,
                            materialId,
                            strengthRatio
                        )
                        if (effect1 != null) {
                            effectMap[DEFAULT_KEY] =FilterData(materialName, localPath, materialId, effect1,effect1.startTime,effect1.endTime,effect1.getFloatVal("FILTER_STRENTH_KEY"))
                        }
                    }
                    // The bar is shown only when a local path was available to build the effect.
                    setSeekBarVisible(true)
                }
            }
        }
        progressLiveData.observe(this) { downloadInfo ->
            val position: Int = downloadInfo.position
            if (position < 0 || downloadInfo.dataPosition >= cutContents.size || downloadInfo.contentId != cutContents[downloadInfo.dataPosition].id) {
                return@observe
            }
            // Only on-screen rows are updated; a row scrolled out of view has no holder, so its
            // progress is skipped.
            val holder: RecyclerView.ViewHolder? = binding.rlPic.findViewHolderForAdapterPosition(downloadInfo.position)
            if (holder != null) {
                (holder.itemView.findViewById<View>(R.id.item_progress) as ProgressBar).progress = downloadInfo.progress
            }
        }
        // A failed download clears the row's pending state and restores its download icon if the
        // row still shows the same item; the toast is shown in every case.
        failureLiveData.observe(this) { downloadInfo ->
            filterAdapter.removeDownloading(downloadInfo.contentId)
            if (downloadInfo.position >= 0 && downloadInfo.dataPosition < cutContents.size && downloadInfo.contentId == cutContents[downloadInfo.dataPosition].id) {
                val holder = binding.rlPic.findViewHolderForAdapterPosition(downloadInfo.position)
                if (holder != null) {
                    (holder as RViewHolder).itemView.findViewById<ProgressBar>(R.id.item_progress).visibility = View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.item_download_view).visibility = View.VISIBLE
                }
            }
            //复用同一个Toast，显示在底部上方64dp处
            val toast = ToastUtils.toast
            if (toast == null) {
                ToastUtils.toast = Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG)
            } else {
                toast.setText("网络异常，请重试")
            }
            // The offset is 64dp in pixels, rounded; at density 3.0 that is 192.5, which becomes
            // 192.
            ToastUtils.toast!!.setGravity(Gravity.BOTTOM, 0, (resources.displayMetrics.density * 64.0f + 0.5f).toInt())
            ToastUtils.toast!!.show()
        }

        hasMoreLiveData.observe(this){
            hasMoreItems = it
        }
        // Confirm requires an applied filter. The FilterData and video path go to the export
        // screen, and finish() leads to onDestroy, which stops this editor.
        binding.viewConfirm.setOnClickListener {

            val filterData = effectMap[DEFAULT_KEY]
            if (filterData!=null){
                val intent = Intent(this, VideoExportActivity::class.java)
                intent.putExtra("filter", filterData)
                intent.putExtra("videoPath", videoUrl)
                startActivity(intent)
                finish()
            }else{
                Toast.makeText(this, "请选择滤镜", Toast.LENGTH_SHORT).show()
            }

        }
    }


    /**
     * Builds the editor on the application context with one video lane holding the chosen video,
     * sizes the seek bar to the timeline, and requests the filter top column asynchronously.
     */
    override fun initViews() {
        val mediaInfo =intent.getSerializableExtra("type") as _MediaInfo?
        videoUrl = mediaInfo?.url
        videoEditor = HuaweiVideoEditor.create(applicationContext)
        videoEditor!!.initEnvironment()
        videoEditor!!.setPlayCallback(this)
        videoEditor!!.setDisplay(binding.videoPlay)
        videoEditor!!.timeLine.appendVideoLane().appendVideoAsset(videoUrl)

        // Read after the asset is appended, so it reflects the video's length.
        duration = videoEditor!!.timeLine.duration
        binding.prossBar.max = duration.toInt()
        binding.endTime.text = timeFormat.format(duration)

        pickLineColor = ContextCompat.getColor(this, R.color.pick_line_color)
        highlightColor = ContextCompat.getColor(this, R.color.color_F5A623)
        tabPadding = DimensionUtil.dp2px(this, 15f)

        // The response arrives in onTopColumnLoaded, which keeps only the column with this same
        // id.
        val columnIds: MutableList<String> = ArrayList()
        val filterColumnId = "110000000000000015"
        columnIds.add(filterColumnId)
        HVEMaterialsManager.getTopColumnById(HVETopColumnRequest(columnIds)) { columnResponse ->
            onTopColumnLoaded(this@FilterPanelActivity, columnResponse)
        }
        Log.i("====wwww",errorText)
    }

    override fun initData() {
        setupToolbar(binding.toolbar,"视频滤镜")
        // The second assignment replaces these flags, so the final flags are layout-fullscreen
        // plus a light status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (DisplayUtils.isRtlLayout()){
            // When DisplayUtils.isRtlLayout() is true, the strength bar and tabs are mirrored horizontally.
            binding.sbItems.scaleX=-1F
            binding.tabTopLayout.scaleX=-1F
        }else{
            binding.sbItems.scaleX=1F
            binding.tabTopLayout.scaleX=1F
        }
        // The 0..100 range matches the divide-by-100 strength conversions used elsewhere.
        binding.sbItems.setmMinProgress(0)
        binding.sbItems.setmMaxProgress(100)
        binding.sbItems.setmAnchorProgress(0)
        binding.sbItems.progress = defaultStrength
        // Must be created here before initEvents registers its click listeners.
        filterAdapter =FilterItemAdapter(this)
        binding.rlPic.layoutManager=FilterLinearLayoutManager(this)
        // The guard keeps the divider from being added more than once.
        if (binding.rlPic.itemDecorationCount==0){
            //初始化分割线
            binding.rlPic.addItemDecoration(
                HorizontalDividerDecoration(
                    ContextCompat.getColor(this,R.color.transparent_0),
                    DimensionUtil.dp2px(this, 75f),
                    DimensionUtil.dp2px(this, 8f)
                )
            )
        }
        // With no item animator, selection changes made through notifyItemChanged redraw without
        // animation.
        binding.rlPic.itemAnimator=null
        binding.rlPic.adapter=filterAdapter
        // The header is a sibling view of the list, not an adapter item, so adapter positions stay
        // equal to cutContents indices.
        val header: View = LayoutInflater.from(this).inflate(R.layout.adapter_add_filter_header, null, false)
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtil.dp2px(this, 75f))
        header.layoutParams=layoutParams
        // The cancel row stands just before the list.
        val listParent = binding.rlPic.parent as ViewGroup
        listParent.addView(header, listParent.indexOfChild(binding.rlPic))
        cancelLayout = header.findViewById(R.id.rl_cancel)
        // Starts with "no filter" selected.
        cancelLayout!!.isSelected = true

    }


    /**
     * Appends a filter effect on a free effect lane and sets its strength. The timeline is read
     * from the videoEditor field, while the effect is appended through the editor argument. It
     * returns null when the editor is missing, when there is no video lane 0, or when the append
     * fails.
     */
    private fun createEffect(
        editor: HuaweiVideoEditor?,
        name: String?, localPath: String?,
        materialId: String?, strength: Float,
        startTime: Long, endTime: Long
    ): HVEEffect? {
        val timeLine = videoEditor?.timeLine
        val videoLane = if (timeLine != null && timeLine.allVideoLane.size != 0) timeLine.getVideoLane(0) else null
        if (editor == null || videoLane == null) {
            return null
        }
        val effect: HVEEffect?
        if (startTime == 0L && endTime == 0L) {
            val effectLane = EffectLanes.findFreeLane(
                editor,
                currentTime,
                if (editor.timeLine.duration - currentTime > videoLane.endTime) videoLane.endTime else editor.timeLine.duration - currentTime
            )
            effect = effectLane.appendEffect(
                HVEEffect.Options(
                    name,
                    materialId,
                    localPath
                ), currentTime, editor.timeLine.duration - currentTime
            )
            // The effect runs from currentTime to whichever is earlier: the end of the timeline,
            // or the end of video lane 0. For example, duration 10000 ms, currentTime 3000 and
            // lane end 10000 give an end of 10000. EffectLanes.findFreeLane above is given the rest
            // of the timeline, capped at the lane's end time, as a length.
            effect!!.endTime = if (editor.timeLine.duration > videoLane.endTime) videoLane.endTime else editor.timeLine.duration
        } else {
            val effectLane = EffectLanes.findFreeLane(editor, startTime, endTime)
            // Explicit span: the length is end minus start, so 2000..8000 appends an effect of
            // length 6000.
            effect = effectLane.appendEffect(HVEEffect.Options(name, materialId, localPath), startTime, endTime - startTime)
        }
        if (effect == null) {
            return null
        }
        // After the strength is set, the timeline is re-seeked to the playhead.
        effect.setFloatVal("FILTER_STRENTH_KEY", strength)
        editor.seekTimeLine(currentTime)
        return effect

    }

    /**
     * Swaps the material of an existing effect in the same lane slot and time span, with the new
     * strength. It returns null if the effect has no lane or index (negative values), if the lane
     * is missing, or if the replace fails.
     */
    private fun replaceEffect(
        effect: HVEEffect,
        name: String?,
        localPath: String?,
        materialId: String?,
        strength: Float
    ): HVEEffect? {
        val timeLine = videoEditor!!.timeLine
        val index = effect.index
        val laneIndex = effect.laneIndex
        if (index < 0 || laneIndex < 0) {
            return null
        }
        val effectLane = timeLine.getEffectLane(laneIndex) ?: return null
        val startTime = effect.startTime
        // This holds the end time, so the length passed on is end minus start; for example,
        // 3000..10000 gives 7000.
        val duration = effect.endTime
        val newEffect =
            effectLane.replaceEffect(HVEEffect.Options(name, materialId, localPath), index, startTime, duration - startTime) ?: return null
        newEffect.setFloatVal("FILTER_STRENTH_KEY", strength)
        // Re-seeks to the timeline's own current time after the swap.
        videoEditor!!.seekTimeLine(timeLine.currentTime)
        return newEffect
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's layout space when hidden.
     */
    private fun setSeekBarVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.sbItems.visibility = View.VISIBLE
        } else {
            binding.sbItems.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The editor is stopped whenever the activity is destroyed, so its resources are released.
        if (videoEditor != null) {
            videoEditor!!.stopEditor()
        }
        selectedMaterial = null
        scrollReported = false
    }
    override fun onPause() {
        super.onPause()
        // Only playback is paused here; isPlaying is not changed by this method.
        videoEditor?.pauseTimeLine()
    }
    override fun onPlayFailed() {
    }

    /**
     * The play button returns to its idle state when playback reaches the end.
     */
    override fun onPlayFinished() {
        Log.i("====","onPlayFinished")
        isPlaying = false
        binding.viewPlays.isSelected = isPlaying

    }

    /**
     * Setting the progress fires onProgressChanged, which copies it to currentTime and the start
     * label; no seek follows, because isPlaying is true then.
     */
    override fun onPlayProgress(position: Long) {
        Log.i("====","onPlayProgress")
        currentTime = position
        binding.prossBar.progress = currentTime.toInt()
        runOnUiThread { binding.startTime.text = timeFormat.format(position) }
    }

    /**
     * Same reset as onPlayFinished.
     */
    override fun onPlayStopped() {
        Log.i("====","onPlayStopped")
        isPlaying = false
        binding.viewPlays.isSelected = isPlaying

    }

    /**
     * 加载子栏目
     * @param currentPage 当前页
     * @param columnId 子类ID
     */
    fun loadChildColumn(currentPage:Int, columnId: String) {
        // A column id of "-1" loads nothing. Otherwise pageSize items are requested from offset
        // currentPage*pageSize, and the response is handled in onChildColumnLoaded.
        if (columnId=="-1"){
            return
        }
        HVEMaterialsManager.getChildColumnById(
            HVEChildColumnRequest(columnId, currentPage*pageSize, pageSize, false
            )) { response ->
            onChildColumnLoaded(this@FilterPanelActivity, response)
        }
    }

    /**
     * Carries one download's info, and each callback posts that info to a LiveData, so handling
     * moves to the main thread. An already-downloaded file counts as a success.
     */
    private class MaterialDownloadListener(private val info:MaterialsDownloadInfo
                                           ,private val activity: FilterPanelActivity
    ) :
        HVEDownloadMaterialListener {
        override fun onAlreadyDownload(file: String) {
            info.materialLocalPath = file
            activity.successLiveData.postValue(info)
        }


        override fun onFailed(exception: Exception) {
            // On failure the local path is cleared before the info is posted.
            info.materialLocalPath = ""
            activity.failureLiveData.postValue(info)
        }

        override fun onProgress(progress: Int) {
            info.progress = progress
            activity.progressLiveData.postValue(info)
        }

        override fun onSuccess(file: String) {
            info.materialLocalPath = file
            activity.successLiveData.postValue(info)
        }

    }

    /**
     * Packs the positions and material into a MaterialsDownloadInfo. The observers use position
     * for the row and dataPosition with contentId to check that the row still holds this material.
     * Callers pass the same index for prePosition and position.
     */
    fun downloadMaterial(preSelectionIndex: Int, prePosition: Int, position: Int, content: CloudMaterialBean) {
        val downloadInfo = MaterialsDownloadInfo()
        downloadInfo.previousPosition = preSelectionIndex
        downloadInfo.position = prePosition
        downloadInfo.dataPosition = position
        downloadInfo.contentId = content.id
        downloadInfo.materialBean = content
        HVEMaterialsManager.downloadMaterialById(HVEDownloadMaterialRequest(content.id),
            MaterialDownloadListener(downloadInfo,this@FilterPanelActivity)
        )
    }

    /**
     * Opens the result screen with path s once export succeeds; an export failure does nothing
     * here.
     */
    private class ExportCompleteListener(private val mContext: Context, private val s: String) : OnScannerCompletedListener {
        override fun onExportSuccess(p0: String, p1: Uri) {
            val intent = Intent(mContext, VideoResultActivity::class.java)
            intent.putExtra("videoPath", s)
            mContext.startActivity(intent)
        }

        override fun onExportFailed(p0: String) {
        }
    }


    /**
     * Export callback for path s: progress is shown on the activity's UI, completion starts a
     * media scan and then opens the result screen, and failure is ignored.
     */
    class ExportVideoCallback(
        private val activity: FilterPanelActivity,
        private val s: String
    ) : HVEExportManager.HVEExportVideoCallback {
        override fun onCompileProgress(p0: Long, p1: Long) {

            //复合视频进度
            Log.i("=====", "p0:$p0   p1:$p1")
            Log.i("=====", "p0:$p0   p1:$p1")
            // Posting through a view runs the progress update on the main thread.
            activity.binding.endTime.post (ExportProgressTask(activity, p0, p1,0))
        }

        override fun onCompileFinished(p0: String?, p1: Uri?) {

            // When the export finishes, MediaScanHelper is given the path and a listener that opens the result
            // screen once the export succeeds.
            MediaScanHelper(activity, s) { ExportCompleteListener(activity, s).onExportSuccess(s, Uri.fromFile(File(s))) }
        }

        override fun onCompileFailed(p0: Int, p1: String?) {

        }

    }

    companion object {

        /**
         * Key of the applied filter in effectMap.
         */
        const val DEFAULT_KEY = 0

        /**
         * Fills the tabs from the matching top column. errorText is set when the response list is
         * empty, or when a column with no children is reached, which also stops the loop. Only the
         * column with the requested id is used, and its first tab is then selected with
         * currentIndex reset to 0.
         */
        @JvmStatic
        fun onTopColumnLoaded(activity: FilterPanelActivity, response: HVETopColumnResponse) {
            val columns = response.columnInfos
            if (columns != null && columns.size == 0) {
                activity.errorText="暂无数据"
                Log.i("===","1111")
            }
            if (columns == null || columns.isEmpty()) {
                Log.i("===","22222")
                return
            }

            for (topColumn in columns) {
                if (topColumn.childInfoList.size == 0) {
                    activity.errorText="暂无数据"
                    Log.i("===","3333")
                    return
                }
                if (topColumn.columnId != "110000000000000015") {
                    continue
                }
                if (topColumn.childInfoList.size <= 0) {
                    continue
                }
                activity.childColumnList.clear()
                activity.childColumnList.addAll(topColumn.childInfoList)
                Log.i("===","4444")
                if (activity.childColumnList.isNullOrEmpty()) return
                activity.columnInfos.clear()
                activity.columnInfos.addAll(activity.childColumnList)

                activity.tabItems.clear()
                for (childColumn in activity.childColumnList) {
                    activity.tabItems.add(
                        TabItem<Any>(
                            childColumn.columnName,
                            true,
                            activity.pickLineColor,
                            activity.highlightColor,
                            activity.tabPadding,
                            activity.tabPadding
                        )
                    )
                }
                // No page is requested here; child columns are loaded by loadChildColumn, which
                // the tab-selection listener in initEvents calls.
                activity.binding.tabTopLayout.setTabInfos(activity.tabItems)
                activity.currentIndex = 0
                activity.binding.tabTopLayout.selectTab(activity.tabItems.get(activity.currentIndex))
                break
            }

        }
        /**
         * Turns one page of materials into beans and appends them to cutContents, or replaces the
         * list when currentPage is 0. It then restores the selection and bar for the applied
         * filter. An empty page sets errorText instead.
         */
        @JvmStatic
        fun onChildColumnLoaded(activity: FilterPanelActivity, response: HVEChildColumnResponse) {
            val materialInfos = response.materialInfoList
            // Posted rather than set, so hasMoreItems is updated on the main thread.
            activity.hasMoreLiveData.postValue(response.isHasMoreItem)
            if (materialInfos.size > 0) {
                Log.i("=====","子栏目444")
                val contents: MutableList<CloudMaterialBean> = ArrayList<CloudMaterialBean>()
                materialInfos.forEach {
                    val item = CloudMaterialBean()
                    // A material already stored locally gets its path, so a click on it applies at
                    // once instead of downloading.
                    val localMaterialInfo= HVEMaterialsManager.queryLocalMaterialById(it.materialId)
                    if (!StringUtil.isEmpty(localMaterialInfo.materialPath)){
                        item.localPath= localMaterialInfo.materialPath
                    }
                    item.previewUrl =it.previewUrl
                    item.id = it.materialId
                    item.name = it.materialName
                    contents.add(item)
                }
                if (activity.currentPage==0) {
                    activity.cutContents.clear()
                    activity.filterAdapter.submitList(activity.cutContents)
                    activity.filterAdapter.notifyDataSetChanged()
                }
                // The page is appended only if the list does not already contain all its items,
                // judged by CloudMaterialBean equality. For example, 20 existing plus 20 new
                // notifies an insert at 20 of 20 items.
                if (!activity.cutContents.containsAll(contents)){
                    Log.i("====","wewewe")
                    val originalSize = activity.cutContents.size
                    activity.cutContents.addAll(contents)
                    val newSize = activity.cutContents.size
                    activity.filterAdapter.submitList(activity.cutContents)
                    activity.filterAdapter.notifyItemRangeInserted(originalSize, newSize - originalSize)
                }
                //默认选择滤镜
                val DEFAULT_KEY=0
                // The bar is hidden, then shown again only if the applied filter's id is found in
                // the list.
                activity.setSeekBarVisible(false)
                if (activity.effectMap[DEFAULT_KEY]!=null) {
                    for (i in 0 until activity.cutContents.size) {
                        if (activity.effectMap[DEFAULT_KEY]!!.effectId == activity.cutContents[i].id) {
                            activity.filterAdapter.selectedPosition = i
                            activity.filterAdapter.notifyItemChanged(i)
                            activity.cancelLayout!!.isSelected = false
                            activity.setSeekBarVisible(true)
                            // Stored strength is a ratio, so 0.45 puts the bar back at 45.
                            activity.binding.sbItems.progress = (activity.effectMap[DEFAULT_KEY]!!.strength * 100).toInt()
                        }
                    }
                    activity.binding.rlPic.visibility = View.VISIBLE
                }
            } else{
                Log.i("=====","子栏目55")
                activity.errorText="暂无数据"

            }
        }

    }


}
