/*
 * Close button handler: it calls the listener's onClose and then dismisses the sheet, and the
 * sheet's volume fields are not reported.
 */
package com.huawei.hms.videoeditor.ui.p

import android.view.View

/**
 * The close button of the volume sheet: the listener is told and the sheet closes.
 */
class VolumeDialogCloseListener(private val kind: Int, private val sheet: VolumeDialog, private val listener: AddAudioVolumeListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onClose()
        sheet.dialog.dismiss()
    }
}
