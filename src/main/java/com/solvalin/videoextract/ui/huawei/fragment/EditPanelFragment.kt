/*
 * Builds the text-editing panel of the video editor. It reads three launch flags from the fragment
 * arguments, installs a nested navigation graph with a custom navigator, and fills a tab row whose
 * labels depend on whether the panel was opened from a selection result. It can prefill the edit
 * field from the selected word asset, which it finds by uuid on the editor timeline. It publishes
 * edit-state flags through ConfigStore and sticky LiveDataBus channels, subscribes to three bus
 * channels, and attaches touch, click, tab and text listeners built from helper objects that
 * receive this fragment. The companion pushes text into a word asset and broadcasts the accepted
 * prefix on "updateText".
 */
package com.solvalin.videoextract.ui.huawei.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset
import com.huawei.hms.videoeditor.ui.misc.ArgsReader
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.huawei.hms.videoeditor.ui.misc.DebouncedClickListener
import com.huawei.hms.videoeditor.ui.misc.DimensionUtil
import com.huawei.hms.videoeditor.ui.misc.DisplayUtils
import com.huawei.hms.videoeditor.ui.misc.EditTouchListener
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.huawei.hms.videoeditor.ui.misc.LiveDataObserver
import com.huawei.hms.videoeditor.ui.misc.ActivityTaskRunnable
import com.huawei.hms.videoeditor.ui.misc.ObserverCallback
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.TabItem
import com.huawei.hms.videoeditor.ui.misc.TabSelectionListener
import com.huawei.hms.videoeditor.ui.misc.TextEditWatcher
import com.huawei.hms.videoeditor.ui.misc.UiTaskRunner
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.databinding.FragmentEditPanelBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.huawei.util.FixFragmentNavigator
import com.xiaoyin.nowatermk.R
import java.util.ArrayList

class EditPanelFragment : BaseBindingFragment<FragmentEditPanelBinding>() {

    @JvmField
    val logTag = "===EditPanelFragment"
    /**
     * Read from "select_result02"; when true the shorter menu is used and "CoverTextStatus" is
     * stored.
     */
    @JvmField
    var fromSelectResult = false
    /**
     * When true the panel opens on the tab at index 2 and navigates straight to the animation
     * destination.
     */
    @JvmField
    var isTextAnimOperate = false
    /**
     * When false, the edit field may be prefilled from the asset whose uuid is stored under
     * "SelectedUUID".
     */
    @JvmField
    var isTextAddOperate = false
    /**
     * Assigned only when a fragment exists in style_fragment_container.
     */
    @JvmField
    var navController: NavController? = null
    /**
     * Filled from one of the two label arrays during onViewCreated, so its indexes match that
     * array's order.
     */
    @JvmField
    val tabItems = ArrayList<TabItem<*>>()

    @JvmField
    val isEnabled = true

    /**
     * Four labels with no animation entry, so index 2 here is not the animation tab.
     */
    @JvmField
    val shortMenuLabelIds = intArrayOf(
        R.string.keybaord,
        R.string.edit_item2_1_2,
        R.string.edit_item2_1_12,
        R.string.edit_item2_1_13
    )

    /**
     * Five labels; index 2 is the animation entry that the animation launch selects.
     */
    @JvmField
    val fullMenuLabelIds = intArrayOf(
        R.string.keybaord,
        R.string.edit_item2_1_2,
        R.string.cut_second_menu_animation,
        R.string.edit_item2_1_12,
        R.string.edit_item2_1_13
    )

    /**
     * Resets the edit field's focus.
     */
    fun resetEditFocus() {
        // Try to focus the EditText, and clear focus if it succeeds
        if (binding.edit.requestFocus()) {
            binding.edit.clearFocus()
        }
    }

    /**
     * Scans video lanes first, then sticker lanes, then audio lanes, and returns the first asset
     * whose uuid matches. An empty uuid, a missing timeline or no match gives null.
     */
    fun findAssetByUuid(uuid: String): HVEAsset? {
        if (uuid.length == 0) return null
        val timeLine = EditorManager.Holder.instance.timeLine ?: return null

        // Search video lanes
        for (lane in timeLine.allVideoLane) {
            for (asset in lane.assets) {
                if (asset.uuid == uuid) {
                    return asset
                }
            }
        }

        // Search sticker lanes
        for (lane in timeLine.allStickerLane) {
            for (asset in lane.assets) {
                if (asset.uuid == uuid) {
                    return asset
                }
            }
        }

        // Search audio lanes
        for (lane in timeLine.allAudioLane) {
            for (asset in lane.assets) {
                if (asset.uuid == uuid) {
                    return asset
                }
            }
        }

        return null
    }

    /**
     * Flips the soft keyboard between shown and hidden, using the tab row's window token and an
     * implicit show request.
     */
    fun toggleKeyboard(activity: FragmentActivity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInputFromWindow(
            binding.tabTopLayout.windowToken,
            InputMethodManager.SHOW_IMPLICIT,
            0
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = ArgsReader(arguments)
        fromSelectResult = args.getBoolean("select_result02")
        isTextAnimOperate = args.getBoolean("TEXT_ANIM_OPERATE")
        isTextAddOperate = args.getBoolean("TEXT_ADD_OPERATE")

        // A horizontal scale of -1 mirrors the tab row for right-to-left layouts; 1 restores
        // normal orientation.
        if (DisplayUtils.isRtlLayout()) {
            binding.tabTopLayout.scaleX = -1f
        } else {
            binding.tabTopLayout.scaleX = 1f
        }

        binding.edit.gravity = (Gravity.START or Gravity.CENTER)

        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.style_fragment_container)
        if (navHostFragment != null) {
            navController = NavHostFragment.findNavController(navHostFragment)
            // The custom navigator is registered before setGraph, because inflating the graph
            // looks up navigators by name.
            val navigatorProvider = navController!!.navigatorProvider
            navigatorProvider.addNavigator(
                FixFragmentNavigator(
                    requireActivity(), navHostFragment.getChildFragmentManager(),
                    navHostFragment.getId()
                )
            )
            // Both branches set the same graph; only the non-animation case also makes the edit
            // field focusable.
            if (!isTextAnimOperate) {
                binding.edit.isFocusable = true
                binding.edit.isFocusableInTouchMode = true
                navController!!.setGraph(R.xml.nav_graph_edit_text)
            } else {
                navController!!.setGraph(R.xml.nav_graph_edit_text)
            }
        }

        // Sticky channels replay their last value, so observers that subscribe later still see
        // that editing is active.
        ConfigStore.put(true, "isEditTextStatus")
        LiveDataBus.getStickyLiveData<Boolean>("IsTextEditState").setValue(true)

        val textColor = ContextCompat.getColor(requireActivity(), R.color.white)
        val textTint = ContextCompat.getColor(requireActivity(), R.color.tab_text_tint_color)
        val textSize = DimensionUtil.dp2px(requireActivity(), 12f)

        val menuIds = if (fromSelectResult) shortMenuLabelIds else fullMenuLabelIds
        for (item in menuIds) {
            val labelText = getString(item)
            // Every tab gets white text, the same tint, and the 12dp pixel size for both size
            // arguments.
            tabItems.add(
                TabItem<Any>(labelText, true, textColor, textTint, textSize, textSize, 0)
            )
        }

        binding.tabTopLayout.setTabItems(tabItems)

        if (!isTextAnimOperate) {
            binding.tabTopLayout.selectTab(tabItems[0])
        } else {
            resetEditFocus()
            hideKeyboard(requireActivity())
            binding.tabTopLayout.selectTab(tabItems[2])
            navController!!.navigate(R.id.action_to_animate_fragment)
        }

        if (fromSelectResult) {
            ConfigStore.put(true, "CoverTextStatus")
        }

        // Handler() binds to the current thread's looper, which is the main thread inside
        // onViewCreated; the task runs 400 ms later.
        val hideHandler = Handler()
        hideHandler.postDelayed(UiTaskRunner(25, this), 400L)

        if (!isTextAddOperate) {
            // This throws if the pref is missing; an empty value makes the lookup return null.
            val selectedUuid = ConfigStore.getString("SelectedUUID")!!
            val asset = findAssetByUuid(selectedUuid)
            if (asset == null) {
                // When no asset matches, the field keeps its current text and the observers and
                // listeners below are still attached.
            } else if (asset is HVEWordAsset) {
                val text = asset.text
                // Only show real text, not the placeholder prompt
                if (!TextUtils.isEmpty(text) && text != resources.getString(R.string.inputtext)) {
                    binding.edit.setText(text)
                }
            }
        }

        // Each sticky channel delivers its latest value as soon as this fragment's lifecycle is
        // active, and the subscriptions stop when the lifecycle ends.
        LiveDataBus.getStickyLiveData<Any>("setTableIndex")
            .observe(this, ObserverCallback(this, 0))
        LiveDataBus.getStickyLiveData<Any>("setEditPanelInputValue")
            .observe(this, LiveDataObserver(6, this))
        LiveDataBus.getStickyLiveData<Any>("setText")
            .observe(this, ObserverCallback(this, 1))

        binding.edit.setOnTouchListener(EditTouchListener(1, this))

        // The click goes through a debounce wrapper before the dispatcher receives it.
        binding.layoutCertain.setOnClickListener(DebouncedClickListener(ClickDispatcher(22, this)))

        binding.tabTopLayout.tabSelectedListeners.add(TabSelectionListener(1, this))

        binding.edit.addTextChangedListener(TextEditWatcher(this))

        // Runs 500 ms after the field is posted to, which gives layout and earlier tasks time to
        // settle.
        binding.edit.postDelayed(ActivityTaskRunnable(3, this), 500L)
    }

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun hideKeyboard(activity: FragmentActivity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }


        @JvmStatic
        fun updateWordAssetText(asset: HVEAsset?, text: String): Int {
            if (asset == null) return -1
            if (asset !is HVEWordAsset) return -1
            if (TextUtils.isEmpty(text) || text.length == 0) {
                LiveDataBus.getStickyLiveData<String>("updateText").setValue(text)
                return 0
            }
            val res = asset.setText(text)
            if (res < 0 || res > text.length) return -1
            val substring = text.substring(0, res)
            LiveDataBus.getStickyLiveData<String>("updateText").setValue(substring)
            return res
        }
    }
}
