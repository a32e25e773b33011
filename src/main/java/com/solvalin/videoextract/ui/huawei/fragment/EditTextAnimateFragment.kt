/*
 * Lets the user choose enter and leave animations for one timeline asset from a paged list of
 * cloud materials, set their durations with a seek bar, and preview the result. onViewCreated
 * finds the asset whose uuid is stored under "SelectedUUID", requests the top column through
 * TopColumnCallback, and registers observers on five LiveData fields. The companion functions take
 * the fragment as an argument and post into those LiveData fields: handleTopColumns posts the
 * child columns, and handleChildMaterials posts materials and the has-more flag. Paging state
 * (page, selectedColumn, canLoadMore) is shared with the scroll listener. Because adapter is
 * lateinit, onViewCreated must run before anything touches it.
 */
package com.solvalin.videoextract.ui.huawei.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.materials.HVEChildColumnRequest
import com.huawei.hms.videoeditor.materials.HVEChildColumnResponse
import com.huawei.hms.videoeditor.materials.HVEColumnInfo
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager
import com.huawei.hms.videoeditor.materials.HVETopColumnRequest
import com.huawei.hms.videoeditor.materials.HVETopColumnResponse
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.huawei.hms.videoeditor.sdk.util.StringUtil
import com.huawei.hms.videoeditor.ui.misc.TopColumnCallback
import com.huawei.hms.videoeditor.ui.misc.TextAnimationClickListener
import com.huawei.hms.videoeditor.ui.misc.TabTopItemsHandler
import com.huawei.hms.videoeditor.ui.misc.MaterialsCallback
import com.huawei.hms.videoeditor.ui.misc.DimensionUtil
import com.huawei.hms.videoeditor.ui.misc.TextAnimationHasMoreCallback
import com.huawei.hms.videoeditor.ui.misc.DownloadStateHandler
import com.huawei.hms.videoeditor.ui.misc.AnimationSelectHandler
import com.huawei.hms.videoeditor.ui.misc.MaterialsResponseCallback
import com.huawei.hms.videoeditor.ui.misc.DisplayUtils
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.huawei.hms.videoeditor.ui.misc.ColumnSelectListener
import com.solvalin.videoextract.adapter.TextAnimationItemAdapter
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.databinding.FragmentEditTextAnimateBinding
import com.solvalin.videoextract.ui.huawei.util.AnimationBar
import com.solvalin.videoextract.ui.huawei.util.HorizontalDividerDecoration
import com.xiaoyin.nowatermk.R

/**
 * Acts as the AnimationBar progress listener, so dragging the bar's enter or leave handle calls
 * applyEnterAnimation or applyLeaveAnimation.
 */
class EditTextAnimateFragment : BaseBindingFragment<FragmentEditTextAnimateBinding>(),
    AnimationBar.ProgressListener {


    /**
     * Filled by the uuid lookup in onViewCreated; while it is null, both apply methods return at
     * once.
     */
    @JvmField
    var selectedAsset: HVEAsset? = null

    @JvmField
    var currentIndex = 0

    /**
     * Zero-based page counter for loading more. Each load first increments it and then requests 20
     * items from offset page * 20, so the second extra load (page 2) asks for items 40 to 59.
     */
    @JvmField
    var page: Int = 0

    /**
     * Limits the log in onScrolled to one entry per view; onDestroyView resets it.
     */
    @JvmField
    var eventPosted: Boolean = false

    /**
     * Load-more in the scroll listener returns early while this is null.
     */
    @JvmField
    var selectedColumn: HVEColumnInfo? = null

    /**
     * While false, the scroll listener never requests another page.
     */
    var canLoadMore = false

    lateinit var adapter: TextAnimationItemAdapter

    val logTag = "===EditTextAnimateFragment"

    @JvmField
    val items = ArrayList<CloudMaterialBean>()
    /**
     * Capacity 1. After onViewCreated it holds the entry with id "-1" and the icon_no drawable.
     */
    @JvmField
    val noneItems = ArrayList<CloudMaterialBean>(1)

    val columnsLiveData = MutableLiveData<List<HVEColumnInfo>>()

    @JvmField
    val columnList = ArrayList<HVEColumnInfo>()

    /**
     * Uses the same literal strings that setAnimationDuration switches on.
     */
    @JvmField
    var animationType: String = "enter_animation"

    val hasMoreLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val materialsLiveData: MutableLiveData<List<CloudMaterialBean>> = MutableLiveData()

    val selectedMaterialLiveData = MutableLiveData<CloudMaterialBean>()

    val downloadInfoLiveData = MutableLiveData<MaterialsDownloadInfo>()

    val enterType: Int = 2
    val cycleType: Int = 3
    val leaveType: Int = 4

    /**
     * Writes the bar's enter duration to the asset and plays the clip from its start to start plus
     * that duration. When that end reaches or passes endTime, one is subtracted: start 1000,
     * duration 200 and end 1200 give offSetEnd 1200, so playback runs from 1000 to 1199.
     */
    override fun applyEnterAnimation() {
        if (null == selectedAsset) return
        val asset = selectedAsset as HVEAsset
        val enterEffect =
            getEnterAnimation2(asset)
        // Returns without setting a duration when the asset is not an HVEVisibleAsset or has no
        // enter animation.
        enterEffect ?: return

        val bias = binding.sbItems.enterDuration
        val offSetStart = asset.startTime
        val offSetEnd = asset.startTime + bias

        setAnimationDuration(
            selectedAsset,
            bias,
            "enter_animation"
        )
        EditorManager.Holder.instance.getEditor().playTimeLine(
            offSetStart, if (offSetEnd >= asset.endTime) {
                offSetEnd - 1
            } else {
                offSetEnd
            }
        )
    }

    /**
     * Plays the last leaveDuration of the clip. offSetEnd is read from endTime, so the comparison
     * below always takes the first branch: end 5000 with duration 800 plays from 4200 to 4999.
     */
    override fun applyLeaveAnimation() {
        if (null == selectedAsset) return
        getLeaveAnimation2(selectedAsset as HVEAsset)?: return

        val leaveDuration = binding.sbItems.leaveDuration
        val offSetEnd = (selectedAsset as HVEAsset).endTime
        val offSetStart = offSetEnd - leaveDuration

        setAnimationDuration(
            selectedAsset,
            leaveDuration,
            "leave_animation"
        )

        EditorManager.Holder.instance.getEditor().playTimeLine(
            offSetStart,
            if (offSetEnd >= (selectedAsset as HVEAsset).endTime) {
                offSetEnd - 1
            } else {
                offSetEnd
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a recreated view can log its scroll event again.
        eventPosted = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = TextAnimationItemAdapter(requireActivity(), items)
        binding.rlPic.apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            // Guard that keeps a divider decoration from being added when the RecyclerView already
            // has one.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    HorizontalDividerDecoration(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_20
                        ), DimensionUtil.dp2px(requireActivity(),76f), DimensionUtil.dp2px(requireActivity(),8f)
                    )
                )
            }
            // A null item animator turns off the default add, remove and change animations for
            // list updates.
            itemAnimator = null
        }

        binding.rlPic.adapter = adapter

        // A scaleX of -1 mirrors these views horizontally when DisplayUtils.isRtlLayout() is true. The else branch
        // resets them to 1.
        if (DisplayUtils.isRtlLayout()) {
            binding.tabTopLayout.scaleX = -1F
            binding.seekContainer.scaleX = -1F
            binding.animtext.scaleX = -1F
        } else {
            binding.tabTopLayout.scaleX = 1F
            binding.seekContainer.scaleX = 1F
            binding.animtext.scaleX = 1F
        }
        // Builds the entry with id "-1" and the local icon_no drawable in place of a preview URL.
        val item = CloudMaterialBean()
        item.apply {
            name = "无"
            localDrawableId = R.mipmap.icon_no
            id = "-1"
        }
        noneItems.apply {
            val list = arrayListOf(item)
            addAll(list)
        }

        // The !! throws if getString returns null for this key.
        val uuid = ConfigStore.getString("SelectedUUID")!!

        // The search order is video lanes, then sticker lanes, then audio lanes, and the first
        // uuid match wins. The result is null if EditorManager.Holder.instance.getTimeLine() is null or nothing matches.
        this.selectedAsset = EditorManager.Holder.instance.getTimeLine()?.run {
            // 在 videoLanes 中查找 assets
            val assetInVideoLane = allVideoLane
                .flatMap { it.assets } // 获取 videoLanes 中所有的 assets
                .firstOrNull { it.uuid == uuid }

            // 在 stickerLanes 中查找 assets
            val assetInStickerLane = allStickerLane
                .flatMap { it.assets } // 获取 stickerLanes 中所有的 assets
                .firstOrNull { it.uuid == uuid }

            // 在 audioLanes 中查找 assets
            val assetInAudioLane = allAudioLane
                .flatMap { it.assets } // 获取 audioLanes 中所有的 assets
                .firstOrNull { it.uuid == uuid }

            // 返回找到的 asset（优先从 videoLanes，其次 stickerLanes，最后 audioLanes）
            assetInVideoLane ?: assetInStickerLane ?: assetInAudioLane

        }

        // The !! throws if no lane holds the uuid. The asset's duration is passed to the bar
        // through setDuration.
        binding.sbItems.setDuration(selectedAsset!!.duration)
        val list: ArrayList<String> = ArrayList()
        list.add("110000000000000024")
        val topColumnRequest = HVETopColumnRequest(list)
        HVEMaterialsManager.getTopColumnById(topColumnRequest, TopColumnCallback(this))

        binding.sbItems.setOnProgressChangedListener(this)

        val columnSelectListener = ColumnSelectListener(1, this)

        binding.tabTopLayout.tabSelectedListeners.add(columnSelectListener)

        //滑动监听，下拉加载，埋点
        binding.rlPic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // True only when the most recent scroll moved toward higher positions (dx > 0), so
            // reaching the end by scrolling back never loads a page.
            var scrolledDown = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (!canLoadMore) return
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // The last index, not a count: with 21 items this is 20, and a page loads when
                // item 20 is fully visible after scrolling settles.
                val totalItemCount = layoutManager.itemCount - 1
                val column = selectedColumn ?: return
                if (lastVisiblePosition == totalItemCount) {
                    if (scrolledDown) {
                        page++
                        val columnId = column.columnId
                        // The request uses offset page * 20 and a page size of 20, and
                        // MaterialsResponseCallback gets the fragment.
                        HVEMaterialsManager.getChildColumnById(HVEChildColumnRequest(columnId, page * 20,20,false),
                            MaterialsResponseCallback(this@EditTextAnimateFragment)
                        )
                    }
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Updated on every scroll callback, so the value seen in onScrollStateChanged
                // comes from the last movement.
                scrolledDown = dx > 0
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return
                if (visibleItemCount > 0 && !eventPosted) {
                    // More than one item is needed before the log entry is written.
                    if (items.size > 1) {
                        //更新标记位，保证函数只被调用一次
                        eventPosted = true
                        SmartLog.w(logTag, "HianalyticsEvent10007 postEvent")
                    }
                }
            }
        })

        adapter.listener = TextAnimationClickListener(this)

        // All five observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed and are registered again on the next onViewCreated.
        columnsLiveData.observe(
            viewLifecycleOwner,
            Observer(TabTopItemsHandler(this))
        )

        materialsLiveData.observe(
            viewLifecycleOwner,
            Observer(MaterialsCallback(this))
        )

        hasMoreLiveData.observe(
            viewLifecycleOwner,
            Observer(TextAnimationHasMoreCallback(this))
        )

        downloadInfoLiveData.observe(
            viewLifecycleOwner,
            Observer(DownloadStateHandler(this))
        )

        selectedMaterialLiveData.observe(
            viewLifecycleOwner,
            Observer(AnimationSelectHandler(this))
        )

    }


    companion object {
        /**
         * Linear search by effectId that returns the first match. When nothing matches it returns
         * 0, which is the same as a match at the first position.
         */
        fun indexOfEffect(effect: HVEEffect, items: ArrayList<CloudMaterialBean>): Int {
            var ret = 0
            run {
                for (i in 0 until items.size) {
                    if (effect.options.effectId == items[i].id) {
                        ret = i
                        return@run
                    }
                }
            }
            return ret
        }

        /**
         * Does nothing for a null asset, for an asset that is not an HVEVisibleAsset, or for any
         * type string other than the three literals.
         */
        fun setAnimationDuration(
            selectedAsset: HVEAsset?,
            duration: Long,
            animationType: String
        ) {
            if (null == selectedAsset) return
            when (animationType) {
                "leave_animation" -> {
                    if (selectedAsset is HVEVisibleAsset) {
                        selectedAsset.setLeaveAnimationDuration(duration)
                    }

                }

                "cycle_animation" -> {
                    if (selectedAsset is HVEVisibleAsset) {
                        selectedAsset.setCycleAnimationDuration(duration)
                    }
                }

                "enter_animation" -> {
                    if (selectedAsset is HVEVisibleAsset) {
                        selectedAsset.setEnterAnimationDuration(duration)
                    }
                }

                else -> {}
            }
        }


        /**
         * The !! throws on a null response. Picks the first column whose id equals topColumnId and
         * that has at least one child, then posts a new list of its children. postValue allows
         * this to run off the main thread. When no column qualifies, nothing is posted.
         */
        fun handleTopColumns(
            textAnimateFragment: EditTextAnimateFragment,
            topColumnResponse: HVETopColumnResponse?,
            topColumnId: String
        ) {
            val columnInfos = topColumnResponse!!.columnInfos
            if (columnInfos.isNotEmpty()) {
                var index = -1
                for (i in columnInfos.indices) {
                    val columnInfo = columnInfos[i]
                    if (columnInfo.columnId == topColumnId) {
                        val childInfoList = columnInfo.childInfoList
                        if (childInfoList.size > 0) {
                            index = i
                            break
                        }
                    }
                }
                if (index >= 0) {
                    val children = columnInfos[index].childInfoList
                    val columns = ArrayList(children)
                    textAnimateFragment.columnsLiveData.postValue(columns)
                }
            } else {
                // This branch only runs for an empty list, so the logged size is always 0.
                val message = "materialsCutContents:" + columnInfos.size
                SmartLog.i(textAnimateFragment.logTag, message)
            }
        }

        /**
         * Posts the has-more flag before looking at the list, so it is sent even when the list is
         * empty. The !! on the response and on materialInfoList throws if either is null. An empty
         * list posts no materials.
         */
        fun handleChildMaterials(animateFragment: EditTextAnimateFragment, childColumnResponse: HVEChildColumnResponse?) {
            val materialInfoList = childColumnResponse?.materialInfoList
            animateFragment.hasMoreLiveData.postValue(childColumnResponse!!.isHasMoreItem)
            if (materialInfoList!!.size > 0 && !materialInfoList.isEmpty()) {
                val beans = ArrayList<CloudMaterialBean>()
                for (i in 0 until materialInfoList.size) {
                    val bean = CloudMaterialBean()
                    val materialChildInfo = materialInfoList[i]
                    // Each material is looked up locally by id. A bean gets a local path only when
                    // that lookup returns a non-empty materialPath; every bean gets a preview URL,
                    // id and name.
                    val material = HVEMaterialsManager.queryLocalMaterialById(materialChildInfo.materialId)
                    if (!StringUtil.isEmpty(material.materialPath)) {
                        bean.setLocalPath(material.materialPath)
                    }
                    bean.setPreviewUrl(materialChildInfo.previewUrl)
                    bean.setId(materialChildInfo.materialId)
                    bean.setName(materialChildInfo.materialName)
                    beans.add(bean)
                }
                animateFragment.materialsLiveData.postValue(beans)
            }
        }

        /**
         * Shows the bar only when the asset has no cycle animation and has at least one of enter
         * or leave. A clip with only an enter animation shows the enter handle at that animation's
         * duration and hides the leave handle. Any other case hides both handles and the
         * container.
         */
        fun updateAnimationBar(animateFragment: EditTextAnimateFragment, asset: HVEAsset?) {
            //加seekbar
            val cycleEffect = if (asset is HVEVisibleAsset) {
                asset.cycleAnimation
            } else {
                null
            }

            val enterAnimation = getEnterAnimation2(asset)
            val leaveAnimation = getLeaveAnimation2(asset)

            if (cycleEffect == null && (enterAnimation != null || leaveAnimation != null)) {
                if (enterAnimation != null) {
                    animateFragment.binding.seekContainer.visibility = View.VISIBLE
                    animateFragment.binding.sbItems.setEnterShow(true)
                    animateFragment.binding.sbItems.enterDuration = enterAnimation.duration
                } else {
                    animateFragment.binding.sbItems.setEnterShow(false)
                }

                if (leaveAnimation != null) {
                    animateFragment.binding.seekContainer.visibility = View.VISIBLE
                    animateFragment.binding.sbItems.setLeaveShow(true)
                    animateFragment.binding.sbItems.leaveDuration = leaveAnimation.duration
                } else {
                    animateFragment.binding.sbItems.setLeaveShow(false)
                }
            } else {
                animateFragment.binding.sbItems.setEnterShow(false)
                animateFragment.binding.sbItems.setLeaveShow(false)
                animateFragment.binding.seekContainer.visibility = View.GONE
            }
        }

        /**
         * Returns null for assets that are not an HVEVisibleAsset, and applyEnterAnimation then
         * returns early.
         */
        fun getEnterAnimation2(asset: HVEAsset?): HVEEffect? {
            return if (asset is HVEVisibleAsset) {
                asset.enterAnimation
            } else {
                null
            }
        }

        /**
         * Returns null for assets that are not an HVEVisibleAsset, and applyLeaveAnimation then
         * returns early.
         */
        fun getLeaveAnimation2(asset: HVEAsset?): HVEEffect? {
            return if (asset is HVEVisibleAsset) {
                asset.leaveAnimation
            } else {
                null
            }
        }
    }

    val operateTag = "TEXT_ANIM_OPERATE"


}
