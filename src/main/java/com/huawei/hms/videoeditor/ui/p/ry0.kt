package com.huawei.hms.videoeditor.ui.p

import android.view.View

/**
 * The close button of the volume sheet: the listener is told and the sheet closes.
 */
class ry0(private val kind: Int, private val sheet: py0, private val listener: l71) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onClose()
        sheet.a.dismiss()
    }
}
