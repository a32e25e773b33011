/*
 * Three picker wheels show minutes, seconds and hundreds of milliseconds. The second and
 * millisecond lists are fixed at construction. show rebuilds the minute list for the clip's
 * length, scrolls each wheel to the chosen time and opens the dialog. The range and isStart stay
 * in public fields, and the confirm handler receives this dialog.
 */
package com.solvalin.videoextract.tools.view

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher2
import com.solvalin.videoextract.base.BaseBindingDialog
import com.solvalin.videoextract.databinding.DialogTimeBinding
import com.xiaoyin.nowatermk.R

/**
 * Picks the start or the end of the cut as minutes, seconds and milliseconds. Confirming hands the
 * corrected range to the listener (ClickDispatcher2); cancelling only closes.
 */
class TimeSettingDialog(activity: Activity, listener: OnTimeSetListener) :
    BaseBindingDialog<DialogTimeBinding>(activity, R.style.DialogTheme) {

    /**
     * Minutes 0 to duration / 60000, both ends included: a 150000 ms clip gives 0, 1 and 2.
     */
    @JvmField
    val mDataList = ArrayList<String>()

    @JvmField
    val secDataList = ArrayList<String>()

    @JvmField
    val mseDataList = ArrayList<String>()

    @JvmField
    var isStart = true

    @JvmField
    var startTime = 0L

    @JvmField
    var endTime = 0L

    @JvmField
    var duration = 0L

    init {
        setCancelable(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        for (i in 0 until 60) secDataList.add(i.toString())
        // The values are 0, 100 … 900, so this wheel moves in 100 ms steps.
        for (i in 0 until 10) mseDataList.add((i * 100).toString())
        binding.viewConfirm.setOnClickListener(ClickDispatcher2(4, this, listener))
        binding.viewCancel.setOnClickListener(ClickDispatcher(7, this))
    }

    /** Opens on the start (isStart) or the end of the range [start, end] of a clip this long. */
    fun show(start: Long, end: Long, duration: Long, isStart: Boolean) {
        this.startTime = start
        this.endTime = end
        this.duration = duration
        this.isStart = isStart
        mDataList.clear()
        for (i in 0..(duration / 60000)) mDataList.add(i.toString())
        binding.epv1.setDataList(mDataList)
        binding.epv2.setDataList(secDataList)
        binding.epv3.setDataList(mseDataList)
        // For 125340 ms the wheels go to minute 2, second 5 and index 3, which is 300 ms. The
        // remaining 40 ms cannot be shown.
        val time = if (isStart) start else end
        binding.epv1.scrollToIndex((time / 60000).toInt())
        binding.epv2.scrollToIndex((time % 60000 / 1000).toInt())
        binding.epv3.scrollToIndex((time % 1000 / 100).toInt())
        show()
    }

    interface OnTimeSetListener {
        fun onTimeSet(start: Long, end: Long)
    }

    companion object {
        @JvmField
        val stableFlag = 0
    }
}
