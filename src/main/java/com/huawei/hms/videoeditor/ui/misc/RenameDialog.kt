/*
 * Builds and shows a rename dialog from its constructor: the binding and the dialog are created as
 * fields, then init fills the edit box and wires both buttons.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.solvalin.videoextract.databinding.DialogEdittextBinding

/**
 * Shows at once an edit box holding the file's current name; confirming hands a non-empty new
 * name to the listener, cancelling only closes.
 */
class RenameDialog(activity: Activity, path: String?, listener: OnRenameListener) {
    @JvmField
    val binding: DialogEdittextBinding = DialogEdittextBinding.inflate(LayoutInflater.from(activity))

    @JvmField
    val dialog: AlertDialog = AlertDialog.Builder(activity).setView(binding.root).create()

    init {
        // A null path leaves the edit box empty; otherwise MediaInfoUtils.getBaseName supplies the
        // name.
        binding.dialogEdit.setText(path?.let { MediaInfoUtils.getBaseName(it) })
        // Confirming is handled by RenameConfirmListener, which receives the edit box, the dialog
        // and the caller's listener.
        binding.btnQd.setOnClickListener(RenameConfirmListener(binding.dialogEdit, dialog, activity, this, listener))
        binding.btnQx.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    interface OnRenameListener {
        fun onRename(name: String)
    }
}
