/*
 * Confirm button handler: it passes the sheet's current video and background volumes to onConfirm
 * and then dismisses the sheet, so the listener runs while the sheet is still showing.
 */
package com.huawei.hms.videoeditor.ui.p

import android.view.View

/**
 * The confirm button of the volume sheet: the chosen volumes go to the listener and the sheet
 * closes.
 */
class VolumeDialogConfirmListener(private val kind: Int, private val listener: AddAudioVolumeListener, private val sheet: VolumeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onConfirm(sheet.videoVolume, sheet.bgVolume)
        sheet.dialog.dismiss()
    }
}
