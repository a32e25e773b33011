package com.huawei.hms.videoeditor.ui.p

import android.view.View

/**
 * The confirm button of the volume sheet: the chosen volumes go to the listener and the sheet
 * closes.
 */
class s40(private val kind: Int, private val listener: l71, private val sheet: py0) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.a(sheet.b, sheet.c)
        sheet.a.dismiss()
    }
}
