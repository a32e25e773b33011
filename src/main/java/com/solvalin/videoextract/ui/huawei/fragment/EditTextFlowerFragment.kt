/*
 * Shows a grid of flower-text styles fetched page by page from the materials service, and applies
 * the chosen style to the selected word asset on the editor timeline. onViewCreated sizes the grid
 * and a leading cancel header, starts loadMaterials, and wires the observers, click listeners and
 * a scroll listener. loadMaterials asks for a top column, requestFirstChildColumn takes that
 * column's first child and requests one page of 20 items, and handleChildMaterials turns the reply
 * into CloudMaterialBean objects posted to materialsLiveData. The SDK callbacks and the scroll
 * listener share the paging state in pageIndex, isLoadingMore and hasMoreItems, and the scroll
 * listener asks for the next page once the last item is fully visible.
 */
package com.solvalin.videoextract.ui.huawei.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.huawei.hms.videoeditor.materials.HVEChildColumnRequest
import com.huawei.hms.videoeditor.materials.HVEChildColumnResponse
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager
import com.huawei.hms.videoeditor.materials.HVEMaterialsResponseCallback
import com.huawei.hms.videoeditor.materials.HVETopColumnRequest
import com.huawei.hms.videoeditor.materials.HVETopColumnResponse
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.huawei.hms.videoeditor.sdk.util.StringUtil
import com.huawei.hms.videoeditor.ui.misc.DimensionUtil
import com.huawei.hms.videoeditor.ui.misc.DisplayUtils
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.sl
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.huawei.hms.videoeditor.ui.misc.tl
import com.huawei.hms.videoeditor.ui.misc.FlowerStyleClickListener
import com.huawei.hms.videoeditor.ui.misc.vl
import com.huawei.hms.videoeditor.ui.misc.wl
import com.huawei.hms.videoeditor.ui.misc.xl
import com.huawei.hms.videoeditor.ui.misc.yl
import com.solvalin.videoextract.adapter.RMCommandAdapter
import com.solvalin.videoextract.adapter.TextBubblesAdapter
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.databinding.FragmentEditTextFlowerBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.huawei.util.GridItemDividerDecoration
import com.xiaoyin.nowatermk.R

class EditTextFlowerFragment : BaseBindingFragment<FragmentEditTextFlowerBinding>() {
    /**
     * Zero-based page counter. requestFirstChildColumn turns it into an item offset of pageIndex *
     * 20, so page 2 starts at item 40.
     */
    var pageIndex = INITIAL_PAGE_INDEX
    var hasMoreItems = false
    /**
     * The scroll listeners set this after requesting a page. handleChildMaterials and both onError
     * handlers clear it, so only one page request is pending at a time.
     */
    var isLoadingMore = false
    /**
     * One-shot flag for the scroll listener: once set, fonts are not copied into
     * adapter.visibleItemMap again.
     */
    var isFlowerListPreloaded = false
    lateinit var adapter: TextBubblesAdapter
    val logTag: String = "===EditTextFlowerFragment"
    /**
     * The same list instance is passed to TextBubblesAdapter and read by the scroll listener when
     * it copies fonts into visibleItemMap.
     */
    val flowerList = ArrayList<CloudMaterialBean>()
    /**
     * These LiveData fields are filled with postValue from SDK callbacks, so they may be set off
     * the main thread. LiveData hands each value to the observers registered in onViewCreated on
     * the main thread.
     */
    val errorMessage = MutableLiveData<String>()
    val hasMoreLiveData = MutableLiveData<Boolean>()
    val materialsLiveData = MutableLiveData<List<CloudMaterialBean>>()
    val categoryName = MutableLiveData<String>()
    val downloadProgress = MutableLiveData<MaterialsDownloadInfo>()
    val downloadComplete = MutableLiveData<MaterialsDownloadInfo>()
    val downloadError = MutableLiveData<MaterialsDownloadInfo>()
    val loadingLiveData = MutableLiveData<Boolean>()
    lateinit var headerView: View
    lateinit var headLayout: RelativeLayout

    companion object {
        const val INITIAL_PAGE_INDEX = 0

        /**
         * Exposed as a static method so Java callers can use
         * EditTextFlowerFragment.applyFlowerWord directly.
         */
        @JvmStatic
        fun applyFlowerWord(word: String?) {
            // The !! throws if ConfigStore.getString returns null for "SelectedUUID".
            val uuid = ConfigStore.getString("SelectedUUID")!!
            val editor = EditorManager.Holder.instance
            val timeline = editor.getTimeLine()
            // Searches every asset on the video, sticker and audio lanes for the uuid stored under
            // SelectedUUID. It returns without any change if there is no timeline or no asset
            // matches.
            val asset = ((if (timeline == null) null else
                ( timeline!!.getAllVideoLane() + timeline!!.getAllStickerLane() + timeline!!.getAllAudioLane()).flatMap { laneAsset -> laneAsset.getAssets() }).let { it?.firstOrNull { it.uuid == uuid } } ?: return)

            // Only word assets take a flower word; an asset of any other type that matches the
            // uuid is left alone and nothing is refreshed.
            if (asset is HVEWordAsset) {
                // A null or empty word removes the style, which is how clearSelection resets it
                // with "".
                if (TextUtils.isEmpty(word)) {
                    asset.removeFlowerWord()
                } else {
                    asset.setFlowerWord(word)
                }
                // Seeking to the current time redraws the preview with the changed asset, and true
                // is then posted on LiveDataBus's refresh key.
                editor.editor.seekTimeLine(editor.editor.timeLine.getCurrentTime())
                LiveDataBus.getStickyLiveData<Boolean>("refresh").postValue(true)
            }
        }
    }

    /**
     * Removes the style from the selected asset, then deselects in the adapter, where -1 means
     * nothing is selected. Only the previously selected row is redrawn.
     */
    fun clearSelection() {
        applyFlowerWord("")
        val currentSelected = adapter.selectedPosition
        if (currentSelected != -1) {
            adapter.selectedPosition = -1
            adapter.notifyItemChanged(currentSelected)
        }
    }

    /**
     * Runs for both onUpdate and onFinish of the child-column request.
     */
    fun handleChildMaterials(materialsResponse: HVEChildColumnResponse) {
        isLoadingMore = false
        val materials = materialsResponse.materialInfoList
        if (materials.isNotEmpty()) {
            // hasMore is posted only for a non-empty page; an empty page posts the no-data message
            // instead and leaves hasMore as it was.
            hasMoreLiveData.postValue(materialsResponse.isHasMoreItem)
            val fontList = mutableListOf<CloudMaterialBean>()
            materials.forEach { material ->
                val font = CloudMaterialBean()
                val localMaterialInfo = HVEMaterialsManager.queryLocalMaterialById(material.materialId)
                // The local path is set only when queryLocalMaterialById reports a non-empty
                // materialPath, so items already stored on the device carry their path.
                if (!StringUtil.isEmpty(localMaterialInfo.materialPath)) {
                    font.localPath = localMaterialInfo.materialPath
                }
                font.previewUrl = material.previewUrl
                font.id = material.materialId
                font.name = material.materialName
                fontList.add(font)
            }
            materialsLiveData.postValue(fontList)
        } else {
            errorMessage.postValue("暂无数据")
        }
    }

    /**
     * Every page request starts again from the top column and resolves its first child again; the
     * pageIndex parameter shadows the property and is passed on unchanged.
     */
    fun loadMaterials(pageIndex: Int) {
        val childMaterialsCallback = object : HVEMaterialsResponseCallback<HVEChildColumnResponse> {
            override fun onError(e: Exception) {
                // Clearing isLoadingMore on error lets a later scroll issue another request.
                isLoadingMore = false
                this@EditTextFlowerFragment.errorMessage.postValue("网络异常，请重试")
                SmartLog.e(logTag, e.message)
            }

            override fun onFinish(materialsResponse: HVEChildColumnResponse) {
                handleChildMaterials(materialsResponse)
            }

            override fun onUpdate(materialsResponse: HVEChildColumnResponse) {
                handleChildMaterials(materialsResponse)
            }
        }

        val topMaterialsCallback = object : HVEMaterialsResponseCallback<HVETopColumnResponse> {
            override fun onError(e: Exception) {
                isLoadingMore = false
                this@EditTextFlowerFragment.errorMessage.postValue("网络异常，请重试")
                SmartLog.e(logTag, e.message)
            }

            override fun onFinish(materialsResponse: HVETopColumnResponse) {
                requestFirstChildColumn(materialsResponse, pageIndex, childMaterialsCallback)
            }

            override fun onUpdate(materialsResponse: HVETopColumnResponse) {
                requestFirstChildColumn(materialsResponse, pageIndex, childMaterialsCallback)
            }
        }

        // A single fixed parent column id; requestFirstChildColumn uses only the first column of
        // the reply.
        val parentColumnId = java.util.ArrayList<String>()
        parentColumnId.add("110000000000000022")
        val materialRequest = HVETopColumnRequest(parentColumnId)
        HVEMaterialsManager.getTopColumnById(materialRequest, topMaterialsCallback)
    }

    fun requestFirstChildColumn(response: HVETopColumnResponse,
                                pageIndex: Int,
                                callback: HVEMaterialsResponseCallback<HVEChildColumnResponse>) {
        val topColumnInfos = response.columnInfos
        // An empty column list returns without posting anything, while a missing or childless
        // first column posts the no-data message.
        if (topColumnInfos.isEmpty()) {
            return
        }
        if (topColumnInfos[0] == null || topColumnInfos[0].childInfoList.isEmpty()) {
            this@EditTextFlowerFragment.errorMessage.postValue("暂无数据")
            return
        }
        val topColumnInfo = topColumnInfos[0]
        val child = topColumnInfo.childInfoList
        if (child.size > 0) {
            SmartLog.i(logTag, "return text font content category")
            // Asks for 20 items starting at pageIndex * 20. For example, pageIndex 3 gives offset
            // 60 and covers items 60 to 79.
            val childColumnRequest = HVEChildColumnRequest(child[0].columnId, pageIndex * 20, 20, false)
            // The first child's name is posted as the category before its materials arrive.
            categoryName.postValue(child[0].columnName)
            HVEMaterialsManager.getChildColumnById(childColumnRequest, callback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This first span count is used only to size the header: 8 on a pad in multi-window mode
        // or in landscape, otherwise 4.
        var spanCount = 4
        var widthDecoration: Int
        if (DimensionUtil.isPadDevice() && DimensionUtil.isMultiWindow(requireActivity())) {
            spanCount = 8 // 一行 8 个
            widthDecoration = DimensionUtil.getScreenWidth(requireActivity()) - DimensionUtil.dp2px(requireActivity(), 56f)
        } else {
            if (!DisplayUtils.isPortrait(requireActivity())) {
                spanCount = 8 // 一行 8 个
            }
            widthDecoration = DimensionUtil.getScreenWidth(requireActivity()) - DimensionUtil.dp2px(requireContext(), 56f)
        }
        // The value from DimensionUtil.getScreenWidth minus DimensionUtil.dp2px(…, 56f), divided by the columns. For example, 1080 −
        // 168 = 912, and 912 / 8 = 114.
        widthDecoration /= spanCount

        // 花字项
        adapter = TextBubblesAdapter(requireActivity(), flowerList)
        binding.rlPic.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)

        // The grid's own column count differs from the header's on a pad in multi-window mode (7
        // against 8), so the two are worked out separately.
        spanCount = if (DimensionUtil.isPadDevice() && DimensionUtil.isMultiWindow(requireActivity())) {
            7 // 一行 7 个
        } else if (!DisplayUtils.isPortrait(requireContext())) {
            8 // 一行 8 个
        } else {
            4 // 一行 4 个
        }
        val gridLayoutManager = GridLayoutManager(requireActivity(), spanCount)


        // The 8 dp transparent spacing is added only if the list has no decoration yet, so it is
        // never added twice.
        if (binding.rlPic.itemDecorationCount == 0) {
            val itemDecoration = GridItemDividerDecoration(
                DimensionUtil.dp2px(requireActivity(), 8f),
                DimensionUtil.dp2px(requireActivity(), 8f),
                ContextCompat.getColor(requireActivity(), R.color.transparent)
            )
            binding.rlPic.addItemDecoration(itemDecoration)
        }
        binding.rlPic.layoutManager = gridLayoutManager
        // With no item animator, rows redraw without change animations, such as when
        // clearSelection calls notifyItemChanged on the deselected row.
        binding.rlPic.itemAnimator = null
        binding.rlPic.adapter = adapter

        headerView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.adapter_bubbles_cancel_header, binding.rlPic, false)
        // The header is a square widthDecoration pixels wide, for example 114 by 114 with the
        // numbers in the comment above.
        val layoutParams = RelativeLayout.LayoutParams(widthDecoration, widthDecoration)
        headerView.setLayoutParams(layoutParams)
        // indexOfValue stops the same header view from being added twice. Its key is the current
        // nextHeaderKey, which is then incremented.
        if (adapter.headerViews.indexOfValue(headerView) < 0) {
            adapter.headerViews.put(adapter.nextHeaderKey++, headerView)
            adapter.notifyDataSetChanged()
        }
        headLayout = headerView.findViewById(R.id.rl_head)
        // Loading starts before the observers are attached. LiveData keeps the last posted value,
        // so a reply that arrives first still reaches them once they start observing.
        loadMaterials(pageIndex)

        // These observers follow the fragment's view lifecycle, as do the download and hasMore
        // observers below.
        materialsLiveData.observe(viewLifecycleOwner, sl(this@EditTextFlowerFragment))
        loadingLiveData.observe(viewLifecycleOwner, tl(this@EditTextFlowerFragment))

        headerView.setOnClickListener(ClickDispatcher(23, this))
        adapter.itemSelectAction = FlowerStyleClickListener(this@EditTextFlowerFragment)

        binding.rlPic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val commandAdapter: RMCommandAdapter = adapter
                    // When scrolling stops, the next page is requested only if itemCount has
                    // reached dataCount(), more items exist, no request is pending and the last
                    // item is fully visible.
                    if (commandAdapter.itemCount >= commandAdapter.dataCount()) {
                        val layoutManager = recyclerView.layoutManager as GridLayoutManager?
                        if (!isLoadingMore && hasMoreItems && layoutManager != null &&
                            (layoutManager!!.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1)
                        ) {
                            // pageIndex is advanced before the request, so going from 0 to 1 asks
                            // for offset 20.
                            pageIndex++
                            loadMaterials(pageIndex)
                            isLoadingMore = true
                        }
                    }
                }
            }

            // Uses the same next-page rule as the idle handler, but only while the list moves
            // downward (dy > 0).
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as GridLayoutManager?
                if (!isLoadingMore && hasMoreItems && manager != null &&
                    manager!!.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1 &&
                    dy > 0
                ) {
                    pageIndex++
                    loadMaterials(pageIndex)
                    isLoadingMore = true
                }

                // On the first scroll that shows any child view, copies fonts from flowerList into
                // adapter.visibleItemMap keyed by id and skips ids already there. count is the
                // number of attached child views, and the loop covers indexes 0 to count - 2.
                if (manager != null) {
                    val count = manager.childCount
                    if (manager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION &&
                        count > 0 && !isFlowerListPreloaded
                    ) {
                        val fontList = flowerList
                        if (fontList.size > 0) {
                            isFlowerListPreloaded = true
                            for (index in 0 until (count - 1)) {
                                val font = fontList[index]
                                val items = adapter.visibleItemMap
                                if (!items.containsKey(font.id)) {
                                    items[font.id] = font
                                }
                                if (items.size == 0) {
                                    continue
                                }
                            }
                        }
                    }
                }
            }
        })

        downloadError.observe(viewLifecycleOwner, vl(this@EditTextFlowerFragment))
        downloadProgress.observe(viewLifecycleOwner, wl(this@EditTextFlowerFragment))
        downloadComplete.observe(viewLifecycleOwner, xl(this@EditTextFlowerFragment))
        // handleChildMaterials posts hasMoreLiveData from each non-empty reply's isHasMoreItem.
        hasMoreLiveData.observe(viewLifecycleOwner, yl(this@EditTextFlowerFragment))
    }
}
