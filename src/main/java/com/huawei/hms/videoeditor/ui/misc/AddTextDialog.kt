/*
 * Bottom sheet for entering sticker text, built and shown in the constructor, so callers only
 * create it. The colour slider reports to SeekListener, the confirm button to
 * TextEditClickListener with the caller's InputListener, and cancel to ClickDispatcher. Each of
 * them is given this dialog, so they reach editText, textColor and dialog through it.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import com.solvalin.videoextract.databinding.DialogAddTextBinding
import com.xiaoyin.nowatermk.R

/**
 * Text input for a text sticker, with a colour slider; shown at once. The confirmed text and
 * colour go to the listener.
 */
class AddTextDialog(activity: Activity, text: String?, @JvmField var textColor: Int, listener: InputListener) {
    /**
     * Starts with no text and white text colour.
     */
    constructor(activity: Activity, listener: InputListener) : this(activity, null, Color.WHITE, listener)

    @JvmField
    val binding: DialogAddTextBinding = DialogAddTextBinding.inflate(LayoutInflater.from(activity))

    @JvmField
    val dialog: Dialog = Dialog(activity, R.style.DialogTheme)

    @JvmField
    val editText: AppCompatEditText = binding.sampleText

    /**
     * This block sees binding, dialog and editText already set, because Kotlin runs property
     * initialisers and init blocks in declaration order; moving it above them would touch
     * uninitialised properties.
     */
    init {
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // A null text leaves the field empty.
        editText.setText(text)
        editText.setTextColor(textColor)
        binding.colorSlider.setOnColorChangeListener(SeekListener(0, this))
        binding.tvSure.setOnClickListener(TextEditClickListener(this, activity, 2, listener))
        binding.tvCancle.setOnClickListener(ClickDispatcher(1, this))
        dialog.show()
    }

    interface InputListener {
        /**
         * The colour comes before the text.
         */
        fun onTextEntered(color: Int, text: String)
    }
}
