/*
 * Builds the text style panel as a ViewPager2 whose six pages are created by ViewPagerAdapter, one
 * view type per position; each page wires itself up in its holder's init block. All pages share
 * the activity-scoped TextEditViewModel, so onViewCreated must set viewModel before the pager
 * creates any page. Colour pages get their lists from colorList, which stores the picked index in
 * the view model and passes the colour to a callback that rewrites wordStyle. Font downloads go
 * through HVEMaterialsManager: progress and failure travel through two LiveData fields observed
 * with the view's lifecycle, while success updates the font row directly.
 */
package com.solvalin.videoextract.ui.huawei.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.huawei.hms.videoeditor.materials.HVEDownloadMaterialListener
import com.huawei.hms.videoeditor.materials.HVEDownloadMaterialRequest
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager
import com.huawei.hms.videoeditor.ui.misc.ActionCallback
import com.huawei.hms.videoeditor.ui.misc.ClickActionListener
import com.huawei.hms.videoeditor.ui.misc.DispatchingListener
import com.huawei.hms.videoeditor.ui.misc.DimensionUtil
import com.huawei.hms.videoeditor.ui.misc.SeekListener
import com.huawei.hms.videoeditor.ui.misc.ShadowSeekBarTouchListener
import com.huawei.hms.videoeditor.ui.misc.StyleDownloadCallback
import com.huawei.hms.videoeditor.ui.misc.StyleProgressHandler
import com.huawei.hms.videoeditor.ui.misc.TabItem
import com.huawei.hms.videoeditor.ui.misc.TabSelectionListener
import com.huawei.hms.videoeditor.ui.misc.TextEditClickListener
import com.solvalin.videoextract.adapter.FilterItemAdapter
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.databinding.FragmentEditTextStyleBinding
import com.solvalin.videoextract.databinding.ItemColorViewBinding
import com.solvalin.videoextract.databinding.ItemviewTextBoldUnderlineBinding
import com.solvalin.videoextract.databinding.ItemviewTextLabelBinding
import com.solvalin.videoextract.databinding.ItemviewTextSetTypeBinding
import com.solvalin.videoextract.databinding.ItemviewTextShadowColorBinding
import com.solvalin.videoextract.databinding.ItemviewTextStrokeColorBinding
import com.solvalin.videoextract.databinding.ItemviewTextStyleBinding
import com.solvalin.videoextract.ui.huawei.util.CustomNestedScrollView
import com.solvalin.videoextract.ui.huawei.util.TextEditViewModel
import com.xiaoyin.nowatermk.R

/**
 * Style panel of the text editor: pages for the font, the stroke (colour and opacity), the shadow,
 * the label background (colour and opacity), the alignment and bold/italics/underline. Each change
 * goes through the edit view model, which gives the style to the selected text.
 */
class EditTextStyleFragment : BaseBindingFragment<FragmentEditTextStyleBinding>() {

    val logTag = "===EditTextStyleFragment"

    @Suppress("PropertyName")
    val TAG = logTag

    /** The edit view model; [textEditViewModel] names the same instance. */
    @JvmField
    var viewModel: TextEditViewModel? = null

    @JvmField
    var textEditViewModel: TextEditViewModel? = null

    /**
     * maxAlpha and maxProgress convert a 0–100 slider value into a 0–255 alpha as progress * 255 /
     * 100 with integer division; for example, 50 gives 127.
     */
    @JvmField
    val maxAlpha = 255

    @JvmField
    val maxProgress = 100

    @JvmField
    var pagerAdapter: ViewPagerAdapter? = null

    /** Labels of the colour lists: stroke, label background, shadow, font. */
    val labelFirst = 1
    val labelSecond = 2
    val labelThird = 3
    val labelFourth = 4

    /** True while a slider is being dragged: the colour lists hide their selection marks. */
    val edit = MutableLiveData<Boolean>()

    var checked = false

    /** The font list; [materials] and [materialList] name the same list. */
    val fontList = ArrayList<CloudMaterialBean>()
    val materials: ArrayList<CloudMaterialBean> get() = fontList
    val materialList: ArrayList<CloudMaterialBean> get() = fontList

    /** The font list's adapter; [adapter] names the same one. */
    var filterAdapter: FilterItemAdapter? = null
    val adapter: FilterItemAdapter? get() = filterAdapter

    /**
     * Set by FontHolder when the font page is created. It is null before that, so onFontSelected
     * skips the row update until then.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Both fields are written with postValue from the download listener, which may call from
     * another thread. Only the last value posted before the main thread runs is delivered, so some
     * progress steps can be dropped.
     */
    private val downloadFailedLiveData = MutableLiveData<MaterialsDownloadInfo>()
    private val downloadProgressLiveData = MutableLiveData<MaterialsDownloadInfo>()

    /**
     * Every colour list shows these eight colours, and the index stored in the view model is an
     * index into this array.
     */
    private val colors = intArrayOf(
        Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA
    )

    /**
     * Sets the page order. Position i is also the page's view type, so the when in
     * ViewPagerAdapter must follow the same order.
     */
    val pageTitles = listOf("字体", "描边", "阴影", "标签", "排列", "粗斜体")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity gives every fragment of that activity the same instance. It is
        // set before the pager adapter so the holders' init blocks can find it.
        viewModel = ViewModelProvider(requireActivity()).get(TextEditViewModel::class.java)
        textEditViewModel = viewModel
        pagerAdapter = ViewPagerAdapter(this)
        binding.viewpager.adapter = pagerAdapter
        // Swiping is turned off, so pages change only through the tabs.
        binding.viewpager.isUserInputEnabled = false
        val textColor = ContextCompat.getColor(requireActivity(), R.color.white)
        val textTint = ContextCompat.getColor(requireActivity(), R.color.tab_text_tint_color)
        val textSize = DimensionUtil.dp2px(requireActivity(), 12f)
        // Each title becomes a tab with white text, the tint colour, and the same size for both
        // size arguments.
        val tabs = pageTitles.map { TabItem<Any>(it, true, textColor, textTint, textSize, textSize) }
        binding.tabTopLayout.setTabs(tabs)
        binding.tabTopLayout.tabSelectedListeners.add(TabSelectionListener(2, this))
        // The first tab is selected at start, since DEFAULT_POSITION is 0.
        binding.tabTopLayout.selectTab(tabs[DEFAULT_POSITION])
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even though
        // the fragment itself may live on.
        downloadFailedLiveData.observe(viewLifecycleOwner, Observer(StyleDownloadCallback(this)))
        downloadProgressLiveData.observe(viewLifecycleOwner, Observer(StyleProgressHandler(this)))
    }

    /**
     * Downloads the font at [dataPosition] of the list (row [position]); [prePosition] is the row
     * that was selected before.
     */
    fun onFontSelected(prePosition: Int, position: Int, dataPosition: Int, material: CloudMaterialBean) {
        // One info object carries the row positions and the material through the whole download.
        // Each progress step changes it and posts it again.
        val info = MaterialsDownloadInfo()
        info.previousPosition = prePosition
        info.position = position
        info.dataPosition = dataPosition
        info.contentId = material.id
        info.materialBean = material
        HVEMaterialsManager.downloadMaterialById(HVEDownloadMaterialRequest(material.id), object : HVEDownloadMaterialListener {
            override fun onProgress(progress: Int) {
                info.progress = progress
                downloadProgressLiveData.postValue(info)
            }

            // Success stores the file on both info and the material and clears the material's
            // downloading mark. It then refreshes the row through recyclerView.post so the adapter
            // is touched on the main thread; no LiveData is posted here.
            override fun onSuccess(file: String) {
                info.materialLocalPath = file
                material.localPath = file
                filterAdapter?.removeDownloading(material.id)
                recyclerView?.post { filterAdapter?.notifyItemChanged(position) }
            }

            override fun onFailed(exception: Exception) {
                downloadFailedLiveData.postValue(info)
            }

            // A file already on disk is handled exactly like a fresh download.
            override fun onAlreadyDownload(file: String) {
                onSuccess(file)
            }
        })
    }

    /** Colour list of one style property; [label] tells which. */
    inner class LabelAdapter(val label: Int, private val onColor: (Int) -> Unit) :
        BaseBindingQuickAdapter<Int>(R.layout.item_color_view) {
        /**
         * The row whose selection mark is visible; it starts at the first colour.
         */
        var selectedIndex = 0

        override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: Int?) {
            val itemBinding = ItemColorViewBinding.bind(holder.itemView)
            itemBinding.colorViewItemColor.setBackgroundColor(item!!)
            // Only the selected row shows its mark.
            itemBinding.bgViewItemColor.visibility = if (selectedIndex == position) View.VISIBLE else View.GONE
            edit.observe(viewLifecycleOwner, Observer(LabelColorObserver(this, this@EditTextStyleFragment, itemBinding, position)))
            itemBinding.colorViewItemColor.setOnClickListener {
                // The old and new rows are both notified so the old mark hides and the new one
                // appears. A label other than the four known ones updates no view model field but
                // still calls onColor.
                val previous = selectedIndex
                selectedIndex = position
                when (label) {
                    labelFirst -> viewModel!!.firstLabelColorIndex = position
                    labelSecond -> viewModel!!.secondLabelColorIndex = position
                    labelThird -> viewModel!!.thirdLabelColorIndex = position
                    labelFourth -> viewModel!!.fourthLabelColorIndex = position
                }
                notifyItemChanged(previous)
                notifyItemChanged(position)
                onColor(item)
            }
        }
    }

    /**
     * Lays the recycler out horizontally, fills it with colors and returns the adapter. The label
     * decides which view model index a pick writes.
     */
    fun colorList(recycler: RecyclerView, label: Int, onColor: (Int) -> Unit): LabelAdapter {
        val list = LabelAdapter(label, onColor)
        recycler.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        recycler.adapter = list
        list.submitList(colors.toList())
        return list
    }

    /** The style pages. */
    class ViewPagerAdapter(private val fragment: EditTextStyleFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = fragment.pageTitles.size

        /**
         * Because the view type equals the position, each page has its own holder type, and a
         * holder is never reused for another page.
         */
        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val page: ViewBinding = when (viewType) {
                0 -> ItemviewTextStyleBinding.inflate(inflater, parent, false)
                1 -> ItemviewTextStrokeColorBinding.inflate(inflater, parent, false)
                2 -> ItemviewTextShadowColorBinding.inflate(inflater, parent, false)
                3 -> ItemviewTextLabelBinding.inflate(inflater, parent, false)
                4 -> ItemviewTextSetTypeBinding.inflate(inflater, parent, false)
                else -> ItemviewTextBoldUnderlineBinding.inflate(inflater, parent, false)
            }
            // ViewPager2 requires pages that fill it and throws otherwise, so the root gets
            // MATCH_PARENT in both directions.
            page.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The holder is chosen by binding type, and each holder does all of its setup in init.
            return when (page) {
                is ItemviewTextStyleBinding -> FontHolder(fragment, page)
                is ItemviewTextStrokeColorBinding -> StrokesColorHolder(fragment, page)
                is ItemviewTextShadowColorBinding -> ShadowColorHolder(fragment, page)
                is ItemviewTextLabelBinding -> LabelHolder(fragment, page)
                is ItemviewTextSetTypeBinding -> SetTypeHolder(page)
                else -> BoldItalicsHolder(fragment, page as ItemviewTextBoldUnderlineBinding)
            }
        }

        /**
         * This is empty because the holders configure themselves when they are created, not when
         * they are bound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

        /** Font page: the downloadable fonts. */
        class FontHolder(fragment: EditTextStyleFragment, page: ItemviewTextStyleBinding) : RecyclerView.ViewHolder(page.root) {
            /**
             * Publishes the adapter and the recycler to the fragment so onFontSelected can refresh
             * a row, then hands the adapter fontList.
             */
            init {
                val fonts = FilterItemAdapter(fragment.requireActivity())
                fragment.filterAdapter = fonts
                fragment.recyclerView = page.recycleview
                page.recycleview.layoutManager = LinearLayoutManager(fragment.requireActivity(), RecyclerView.HORIZONTAL, false)
                page.recycleview.adapter = fonts
                fonts.submitList(fragment.fontList)
            }
        }

        /** Stroke page: colour list and opacity slider. */
        class StrokesColorHolder(fragment: EditTextStyleFragment, page: ItemviewTextStrokeColorBinding) :
            RecyclerView.ViewHolder(page.root) {
            /** The page's scroll view; [pager] and [seekBar] name the same view. */
            @JvmField
            val viewPager: CustomNestedScrollView = page.customScrollview
            @JvmField
            val pager: CustomNestedScrollView = page.customScrollview
            @JvmField
            val seekBar: CustomNestedScrollView = page.customScrollview

            init {
                // viewModel must already be set, which onViewCreated does before attaching the
                // pager.
                val model = fragment.viewModel!!
                // A pick keeps the current stroke opacity: the colour's alpha is replaced by
                // strokeAlpha. Then wordStyle is assigned back so the change passes through the
                // view model.
                fragment.colorList(page.recycleview, fragment.labelFirst) { color ->
                    val style = model.wordStyle
                    style.strokeColor = ColorUtils.setAlphaComponent(color, model.strokeAlpha)
                    model.wordStyle = style
                }
                page.viewTrans.seekbar.minProgress = 0
                page.viewTrans.seekbar.maxProgress = fragment.maxProgress
                // The slider starts at the stored progress, in the 0–100 range.
                page.viewTrans.seekbar.progress = model.strokeAlphaProgress
                page.viewTrans.seekbar.setcSeekBarListener(ActionCallback(2, fragment, this))
                page.viewTrans.seekbar.setcTouchListener(DispatchingListener(0, this))
            }

            companion object {
                const val DEFAULT_FLAG = 0
                const val DEFAULT_VALUE = 0
            }
        }

        /** Shadow page. */
        class ShadowColorHolder(fragment: EditTextStyleFragment, page: ItemviewTextShadowColorBinding) :
            RecyclerView.ViewHolder(page.root) {
            @JvmField
            val viewPager: CustomNestedScrollView = page.customScrollview

            init {
                // The colour callback is empty, so a pick here only moves the mark and stores the
                // index under labelThird.
                fragment.colorList(page.recycleview, fragment.labelThird) { }
                page.viewShadowTrans.seekbar.setcTouchListener(ShadowSeekBarTouchListener(this, 0))
            }
        }

        /** Label page: background colour list and its opacity slider. */
        class LabelHolder(fragment: EditTextStyleFragment, page: ItemviewTextLabelBinding) : RecyclerView.ViewHolder(page.root) {
            init {
                val model = fragment.viewModel!!
                fragment.colorList(page.recycleview, fragment.labelSecond) { color ->
                    val style = model.wordStyle
                    // The alpha comes from the label slider; for example, progress 40 gives 40 *
                    // 255 / 100 = 102.
                    style.backgroundColor = ColorUtils.setAlphaComponent(color, model.labelProgress * fragment.maxAlpha / fragment.maxProgress)
                    model.wordStyle = style
                }
                page.seekbar.minProgress = 0
                page.seekbar.maxProgress = fragment.maxProgress
                page.seekbar.progress = model.labelProgress
                page.seekbar.onProgressChangedListener = SeekListener(10, fragment)
            }

            companion object {
                const val DEFAULT_FLAG = 0
            }
        }

        /** Alignment page. */
        class SetTypeHolder(page: ItemviewTextSetTypeBinding) : RecyclerView.ViewHolder(page.root) {
            /** The page's scroll view; [pager] and [seekBar] name the same view. */
            @JvmField
            val viewPager: CustomNestedScrollView = page.customScrollview
            @JvmField
            val pager: CustomNestedScrollView = page.customScrollview
            @JvmField
            val seekBar: CustomNestedScrollView = page.customScrollview

            companion object {
                const val DEFAULT_FLAG = 0
                const val DEFAULT_VALUE = 0
            }
        }

        /** Bold, italics and underline switches. */
        class BoldItalicsHolder(fragment: EditTextStyleFragment, page: ItemviewTextBoldUnderlineBinding) :
            RecyclerView.ViewHolder(page.root) {
            @JvmField
            val boldView: ImageView = page.imgBold
            @JvmField
            val underlineView: ImageView = page.imgUnderline
            @JvmField
            val italicsButton: ImageView = page.imgItalics

            /**
             * Each switch starts from the matching flag of the current style.
             */
            init {
                val model = fragment.viewModel!!
                val style = model.wordStyle
                boldView.isSelected = style.isBold
                underlineView.isSelected = style.isUnderline
                italicsButton.isSelected = style.isItalics
                // Each listener is built at click time from the style read at that moment, so it
                // works on the latest wordStyle rather than the one read when the page was
                // created.
                boldView.setOnClickListener { TextEditClickListener(model.wordStyle, this, 0, fragment).onClick(it) }
                underlineView.setOnClickListener { TextEditClickListener(model.wordStyle, this, 1, fragment).onClick(it) }
                italicsButton.setOnClickListener { ClickActionListener(model.wordStyle, this, 1, fragment).onClick(it) }
            }

            companion object {
                const val CLASS_INIT = 0
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
