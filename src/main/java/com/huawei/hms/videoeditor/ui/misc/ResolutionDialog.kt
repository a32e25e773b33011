/*
 * Bottom sheet listing preset resolutions in a three-column grid; its constructor sets up the
 * window, fills the adapter from PRESETS and shows itself, and each choice dismisses the sheet
 * before calling back.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.solvalin.videoextract.adapter.ResolutionRatioAdpter
import com.solvalin.videoextract.base.BaseBindingDialog
import com.solvalin.videoextract.bean.ResolutionRatioBean
import com.solvalin.videoextract.databinding.DialogResolutionBinding
import com.xiaoyin.nowatermk.R

/**
 * Resolution sheet of the format screen: a preset is handed to onPresetSelected(), the custom row to
 * onCustomSelected().
 */
class ResolutionDialog(activity: Activity, private val callback: Callback) :
    BaseBindingDialog<DialogResolutionBinding>(activity, R.style.DialogTheme) {

    init {
        setCancelable(true)
        // Bottom gravity with full width and wrap-content height makes the dialog sit as a sheet
        // along the bottom edge of the screen.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val adapter = ResolutionRatioAdpter()
        binding.mRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.mRecyclerView.adapter = adapter
        adapter.submitList(PRESETS.map { ResolutionRatioBean(it) })
        // The clicked item's fbl string, such as "1280x720", is passed on; the !! throws if the
        // adapter has no item at that position.
        adapter.setOnItemClickListener { a, _, position ->
            dismiss()
            callback.onPresetSelected(a.getItem(position)!!.fbl)
        }
        binding.btnZdy.setOnClickListener {
            dismiss()
            callback.onCustomSelected()
        }
        binding.btnClose.setOnClickListener { dismiss() }
        show()
    }

    interface Callback {
        fun onPresetSelected(selectPosition: String)

        fun onCustomSelected()
    }

    companion object {
        /**
         * Width-by-height strings in display order; portrait entries such as 720x1280 mirror the
         * landscape ones, e.g. 1280x720.
         */
        val PRESETS = listOf(
            "960x540", "1280x720", "1920x1080", "540x960", "720x1280", "640x480", "320x240", "160x120",
            "480x640", "240x320", "1366x768", "1600x1024", "800x800", "720x480", "480x720"
        )
    }
}
