/*
 * Shows a grid of text-bubble materials that are fetched page by page from the materials service,
 * and applies a chosen bubble to the word asset selected on the editor timeline. Loading runs in a
 * chain: loadBubblesPage requests the bubble category's top column, loadFirstChildColumn requests
 * one page of its first child column, and handleChildMaterials turns the returned items into
 * CloudMaterialBean objects and posts them to LiveData. The observers registered in onViewCreated
 * consume those values. The scroll listener asks for the next page through the shared pageIndex,
 * loadingMore and hasMore fields. The companion helper works on its own, using the editor holder
 * and ConfigStore rather than any fragment state.
 */
package com.solvalin.videoextract.ui.huawei.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.materials.HVEChildColumnRequest
import com.huawei.hms.videoeditor.materials.HVEChildColumnResponse
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager
import com.huawei.hms.videoeditor.materials.HVEMaterialsResponseCallback
import com.huawei.hms.videoeditor.materials.HVETopColumnRequest
import com.huawei.hms.videoeditor.materials.HVETopColumnResponse
import com.huawei.hms.videoeditor.sdk.HVETimeLine
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.huawei.hms.videoeditor.sdk.util.StringUtil
import com.huawei.hms.videoeditor.ui.misc.BubbleItemClickListener
import com.huawei.hms.videoeditor.ui.misc.BubblesLoadHandler
import com.huawei.hms.videoeditor.ui.misc.BubblesProgressHandler
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.DimensionUtil
import com.huawei.hms.videoeditor.ui.misc.DisplayUtils
import com.huawei.hms.videoeditor.ui.misc.DownloadBubbleCallback
import com.huawei.hms.videoeditor.ui.misc.DownloadFailureToast
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.huawei.hms.videoeditor.ui.misc.HasMoreHandler
import com.solvalin.videoextract.adapter.TextBubblesAdapter
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.databinding.FragmentEditTextBubblesBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.huawei.util.GridItemDividerDecoration
import com.xiaoyin.nowatermk.R

/**
 * 编辑泡泡贴纸
 */
class EditTextBubblesFragment : BaseBindingFragment<FragmentEditTextBubblesBinding>() {

    /**
     * Log tag used by every SmartLog call in this fragment.
     */
    val TAG: String = "===" + "EditTextBubblesFragment"

    @JvmField
    var adapter: TextBubblesAdapter? = null
    /**
     * This same list instance is handed to the TextBubblesAdapter constructor, and the scroll
     * listener reads it for preloading.
     */
    val bubblesList: ArrayList<CloudMaterialBean> = ArrayList()
    /**
     * Receives user-facing messages for load failures and empty results; it is posted with
     * postValue, so it can be written from any thread.
     */
    private val messageLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Posted with the SDK's has-more flag, and only for pages that are not empty.
     */
    val hasMoreLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Each posted value holds one page of mapped beans, not the whole list so far.
     */
    private val bubblesLiveData: MutableLiveData<List<CloudMaterialBean>> = MutableLiveData()
    /**
     * Holds the name of the first child column each time a page is requested.
     */
    private val columnNameLiveData: MutableLiveData<String> = MutableLiveData()
    val downloadStateLiveData: MutableLiveData<MaterialsDownloadInfo> = MutableLiveData()
    val downloadProgressLiveData: MutableLiveData<MaterialsDownloadInfo> = MutableLiveData()
    val downloadResultLiveData: MutableLiveData<MaterialsDownloadInfo> = MutableLiveData()
    var headerView: View? = null
    /**
     * Zero-based page number; the request offset is pageIndex * PAGE_SIZE.
     */
    var pageIndex = INITIAL_PAGE_INDEX
    @JvmField
    var headerLayout: RelativeLayout? = null
    /**
     * Paging only happens while this is true; the scroll listener checks it before requesting the
     * next page.
     */
    var hasMore = false
    @Volatile
    private var loadingMore = false
    /**
     * Makes the preload in onScrolled run only once for the lifetime of the fragment instance, not
     * once per view.
     */
    private var preloadDone = false


    /**
     * Runs as two async steps: fetch the top column for BUBBLE_CATEGORY_ID, then fetch page
     * pageIndex1 of its first child column using the callback built here.
     */
    private fun loadBubblesPage(pageIndex1: Int) {
        // Handles the child-column page; finished and updated responses both go through
        // handleChildMaterials.
        val callback: HVEMaterialsResponseCallback<Any> = object : HVEMaterialsResponseCallback<Any> {

            // Clearing loadingMore lets a later scroll try the same kind of request again.
            override fun onError(e: Exception) {
                loadingMore = false
                messageLiveData.postValue("网络异常，请重试")
                SmartLog.e(TAG, e.message)
            }

            override fun onFinish(obj: Any?) {
                val response = obj as HVEChildColumnResponse
                handleChildMaterials(response)

            }

            override fun onUpdate(obj: Any?) {
                val response = obj as HVEChildColumnResponse
                handleChildMaterials(response)
            }
        }

        // Handles the top-column response and moves on to the child-column request.
        val callback1: HVEMaterialsResponseCallback<Any> = object : HVEMaterialsResponseCallback<Any> {

            override fun onError(e: Exception) {
                loadingMore = false
                messageLiveData.postValue("网络异常，请重试")
                SmartLog.e(TAG, e.message)
            }

            override fun onFinish(obj: Any?) {
                val response = obj as HVETopColumnResponse
                // The cast only changes the generic type argument, which is erased at runtime, so
                // the same callback object is passed on.
                callback.let {
                    loadFirstChildColumn(
                        response,
                        pageIndex1,
                        it as HVEMaterialsResponseCallback<HVEChildColumnResponse>
                    )
                }

            }

            override fun onUpdate(obj: Any?) {
                val response = obj as HVETopColumnResponse
                callback.let {
                    loadFirstChildColumn(
                        response,
                        pageIndex1,
                        it as HVEMaterialsResponseCallback<HVEChildColumnResponse>
                    )
                }
            }
        }

        val request = HVETopColumnRequest(arrayListOf(BUBBLE_CATEGORY_ID))
        HVEMaterialsManager.getTopColumnById(request, callback1)
    }


    /**
     * Picks only the first column and only its first child, then requests PAGE_SIZE items starting
     * at pageIndex * PAGE_SIZE; for example, page 2 starts at 40.
     */
    private fun loadFirstChildColumn(
        response: HVETopColumnResponse,
        pageIndex: Int,
        callback: HVEMaterialsResponseCallback<HVEChildColumnResponse>
    ) {
        val columnInfos = response.columnInfos
        // If columnInfos is empty, nothing is posted and loadingMore keeps its current value.
        if (columnInfos.isNotEmpty()) {
            val columnInfo = columnInfos[0]
            if (columnInfo != null && columnInfo.childInfoList.isNotEmpty()) {
                val childInfoList = columnInfo.childInfoList
                if (childInfoList.size > 0) {
                    SmartLog.i(TAG, "return text font content category")
                    val columnId = childInfoList[0].columnId
                    val startIndex = pageIndex * PAGE_SIZE
                    val childColumnRequest = HVEChildColumnRequest(columnId, startIndex, PAGE_SIZE, false)
                    columnNameLiveData.postValue(childInfoList[0].columnName)
                    HVEMaterialsManager.getChildColumnById(childColumnRequest, callback)
                }
            } else {
                loadingMore = false
                messageLiveData.postValue("暂无数据")
            }
        }
    }

    /**
     * Maps one page of SDK materials to beans and publishes them, along with the has-more flag.
     */
    private fun handleChildMaterials(response: HVEChildColumnResponse) {
        // Cleared before anything else, so the scroll listener can request again even when the
        // page turns out empty.
        loadingMore = false
        val materialInfoList = response.materialInfoList
        if (materialInfoList.isNotEmpty()) {
            hasMoreLiveData.postValue(response.isHasMoreItem)
            val list: MutableList<CloudMaterialBean> = ArrayList()
            val size = materialInfoList.size
            for (i in 0 until size) {
                val bean = CloudMaterialBean()
                val materialInfo = materialInfoList[i]
                val localMaterialInfo =
                    HVEMaterialsManager.queryLocalMaterialById(materialInfo.materialId)
                // localPath is filled only when the material already has a downloaded copy;
                // otherwise it stays at the bean's default.
                if (!StringUtil.isEmpty(localMaterialInfo.materialPath)) {
                    bean.localPath = localMaterialInfo.materialPath
                }
                bean.previewUrl = materialInfo.previewUrl
                bean.id = materialInfo.materialId
                bean.name = materialInfo.materialName
                list.add(bean)
            }
            // Posts only this page; adding it to bubblesList is left to the bubblesLiveData
            // observer.
            bubblesLiveData.postValue(list)
        } else {
            messageLiveData.postValue("暂无数据")
        }
    }


    /**
     * Sets up the grid, the cancel header, the first page load, paging and preloading on scroll,
     * and the LiveData observers, all tied to the view's lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemWidth: Int
        // Item width is the screen width minus 56dp, split by the span; for example, 1080px at 3x
        // density gives (1080 - 168) / 4 = 228px in portrait.
        if (DimensionUtil.isPadDevice() && DimensionUtil.isMultiWindow(requireActivity())) {
            itemWidth = (DimensionUtil.getScreenWidth(requireContext()) - DimensionUtil.dp2px(
                requireContext(),
                56f
            )) / PAD_SPAN_COUNT
        } else {
            itemWidth =
                (DimensionUtil.getScreenWidth(requireContext()) - DimensionUtil.dp2px(requireContext(), 56f)) / (if (!DisplayUtils.isPortrait(
                        requireContext()
                    )
                ) PAD_SPAN_COUNT else DEFAULT_SPAN_COUNT)
        }
        adapter = TextBubblesAdapter(requireActivity(), bubblesList)

        binding.rlPic.setLayoutManager(
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        // Column count: 7 on a pad in multi-window mode, otherwise 4 in portrait and 8 in
        // landscape.
        val spanCount: Int
        if (DimensionUtil.isPadDevice() && DimensionUtil.isMultiWindow(requireActivity())) {
            spanCount = PAD_AND_MUL_SPAN_COUNT
        } else {
            spanCount = if (DisplayUtils.isPortrait(requireContext())) DEFAULT_SPAN_COUNT else PAD_SPAN_COUNT
        }
        val gridLayoutManager = GridLayoutManager(requireActivity(), spanCount)

        // Adds the 8dp transparent grid spacing only when the RecyclerView has no decoration yet,
        // so spacing does not stack up.
        if (binding.rlPic.itemDecorationCount == 0) {
            binding.rlPic.addItemDecoration(
                GridItemDividerDecoration(
                    DimensionUtil.dp2px(
                        requireActivity(), 8f
                    ), DimensionUtil.dp2px(
                        requireActivity(), 8f
                    ), ContextCompat.getColor(
                        requireActivity(), R.color.transparent
                    )
                )
            )
        }

        // This grid manager replaces the horizontal LinearLayoutManager set above; the scroll
        // listener casts to GridLayoutManager.
        binding.rlPic.setLayoutManager(gridLayoutManager)
        binding.rlPic.setItemAnimator(null)
        binding.rlPic.setAdapter(adapter)

        headerView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.adapter_bubbles_cancel_header, binding.rlPic, false)
        // The header is a square cell of the same width computed for the grid items.
        val layoutParams = RelativeLayout.LayoutParams(itemWidth, itemWidth)
        headerView!!.setLayoutParams(layoutParams)
        // Add the cancel header only once
        val textBubblesAdapter = adapter!!
        val headerViews = textBubblesAdapter.headerViews
        // Registers the header under the current headerKey and then increments the key, but only
        // if this view is not already present in the adapter's headers.
        if (headerViews.indexOfValue(headerView) < 0) {
            headerViews.put(textBubblesAdapter.headerKey++, headerView)
            textBubblesAdapter.notifyDataSetChanged()
        }

        headerLayout = headerView!!.findViewById(R.id.rl_head)
        // The first page is requested before the observers below are registered; LiveData still
        // delivers the latest value once an observer becomes active.
        loadBubblesPage(pageIndex)

        // These observers use the fragment view as lifecycle owner, so they go away with the view.
        bubblesLiveData.observe(viewLifecycleOwner, Observer(BubblesLoadHandler(this)))
        headerView!!.setOnClickListener(ClickDelegate(23, this))
        if (adapter != null) {
            adapter!!.itemClickListener = BubbleItemClickListener(this)
        }
        binding.rlPic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is the RecyclerView idle state; paging on idle also requires the adapter
                // to hold at least loadThreshold() items.
                if (newState == 0 && adapter!!.itemCount >= adapter!!.loadThreshold()) {
                    val lastCompletelyVisibleItemPosition: Int
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager?

                    if (!loadingMore && hasMore && layoutManager != null) {
                        lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // Requests the next page only when the very last item, header included, is
                        // completely visible, with no load in flight and hasMore set.
                        if (lastCompletelyVisibleItemPosition == layoutManager.itemCount - 1) {
                            pageIndex++
                            loadingMore = true
                            loadBubblesPage(pageIndex)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val gridLayoutManager1 = recyclerView.layoutManager as GridLayoutManager?
                if (!loadingMore && hasMore && gridLayoutManager1 != null) {
                    val findLastCompletelyVisibleItemPosition =
                        gridLayoutManager1.findLastCompletelyVisibleItemPosition()
                    // Same trigger as in the idle case, but limited to downward scrolling (dy >
                    // 0).
                    if (findLastCompletelyVisibleItemPosition == gridLayoutManager1.itemCount - 1 && dy > 0) {
                        pageIndex++
                        loadingMore = true
                        loadBubblesPage(pageIndex)
                    }
                }
                if (gridLayoutManager1 != null) {
                    val childCount = gridLayoutManager1.childCount
                    val findFirstVisibleItemPosition =
                        gridLayoutManager1.findFirstVisibleItemPosition()
                    // Runs once, on the first scroll that has visible children and a non-empty
                    // list.
                    if (findFirstVisibleItemPosition != -1 && childCount > 0 && !preloadDone) {
                        val list: List<CloudMaterialBean?> = bubblesList
                        if (list.size > 0) {
                            // The flag is set before the loop, so the preload is not repeated even
                            // if the loop stops early.
                            preloadDone = true
                            // Preloads the first childCount - 1 beans; with 9 visible children,
                            // indices 0 to 7 are added to preloadMap, keyed by id.
                            val min = childCount - 1
                            for (i in 0..<min) {
                                val bean = list[i]
                                val map = adapter!!.preloadMap
                                // Existing ids are kept, so a bean already in preloadMap is not
                                // replaced.
                                if (!map.containsKey(bean!!.id)) {
                                    map[bean.id] = bean
                                }
                                val size = map.size
                            }
                        }
                    }
                }
            }
        })
        // Each download LiveData gets its own handler class, which receives this fragment.
        downloadResultLiveData.observe(
            viewLifecycleOwner, Observer(BubblesProgressHandler(this))
        )
        downloadStateLiveData.observe(
            viewLifecycleOwner, Observer(DownloadBubbleCallback(this))
        )
        downloadProgressLiveData.observe(
            viewLifecycleOwner, Observer(DownloadFailureToast(this))
        )
        hasMoreLiveData.observe(
            viewLifecycleOwner, Observer(HasMoreHandler(this))
        )

    }

    /**
     * PAGE_SIZE sets both the page length and the offset step; the span constants match the layout
     * cases in onViewCreated.
     */
    companion object {
        const val INITIAL_PAGE_INDEX = 0
        private const val PAGE_SIZE = 20
        private const val BUBBLE_CATEGORY_ID = "110000000000000023"
        private const val DEFAULT_SPAN_COUNT = 4
        private const val PAD_SPAN_COUNT = 8
        private const val PAD_AND_MUL_SPAN_COUNT = 7

        /**
         * Sets [value] as the bubble text of the selected word asset, or removes the bubble when [value] is empty.
         */
        @JvmStatic
        fun setBubbleWordForSelected(value: String?) {
            // The !! throws if "SelectedUUID" has no stored value.
            val uuid: String = ConfigStore.getString("SelectedUUID")!!
            val holder = EditorManager.Holder.instance
            val line: HVETimeLine? = holder.timeLine
            // First asset with the selected uuid in video, sticker, then audio lanes
            val asset: HVEAsset? = run {
                if (line != null) {
                    for (lane in line.allVideoLane) {
                        for (candidate in lane.assets) {
                            if (candidate.uuid == uuid) {
                                return@run candidate
                            }
                        }
                    }
                    for (lane in line.allStickerLane) {
                        for (candidate in lane.assets) {
                            if (candidate.uuid == uuid) {
                                return@run candidate
                            }
                        }
                    }
                    for (lane in line.allAudioLane) {
                        for (candidate in lane.assets) {
                            if (candidate.uuid == uuid) {
                                return@run candidate
                            }
                        }
                    }
                }
                null
            }
            if (asset == null) {
                return
            }
            // Assets that are not HVEWordAsset are left unchanged, with no refresh and no
            // notification.
            if (asset is HVEWordAsset){
                if (TextUtils.isEmpty(value)) {
                    asset.removeBubbleWord()
                } else {
                    asset.setBubbleWord(value)
                }
                // 对当前时间轴的时间进行重新校准，刷新状态
                holder.editor.seekTimeLine(holder.editor.timeLine.currentTime)
                // The sticky "refresh" event also reaches subscribers that register after it is
                // posted.
                LiveDataBus.getStickyLiveData<Boolean>("refresh").postValue(true)
            }

        }
    }

}
