/*
 * The binding comes from inflateBindingWithGeneric, which reads VB from the subclass's generic
 * superclass, so a subclass must name a concrete binding type.
 */
package com.solvalin.videoextract.base

import android.app.Dialog
import android.content.Context
import androidx.viewbinding.ViewBinding

/**
 * Dialog base: the binding named by VB is inflated and set as the content before any subclass
 * init block runs.
 */
abstract class BaseBindingDialog<VB : ViewBinding>(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId) {
    val binding: VB = inflateBindingWithGeneric(layoutInflater)

    init {
        setContentView(binding.root)
    }
}
