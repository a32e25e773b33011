/*
 * Creates a ViewBinding from its class by reflectively calling the class's static
 * inflate(LayoutInflater, ViewGroup, Boolean) with the stored inflater and parent.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

class ViewBindingInflater(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup
) : Function1<Class<*>, ViewBinding> {

    private val attachToParent: Boolean = false

    override fun invoke(clazz: Class<*>): ViewBinding {
        @Suppress("UNCHECKED_CAST")
        val vbClass: Class<ViewBinding> = clazz as Class<ViewBinding>
        // Boolean::class.java resolves to the primitive boolean, which matches that signature.
        // attachToParent is always false, so the parent only supplies layout params and the view
        // is not added to it.
        val method: Method = vbClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )

        return method.invoke(null, inflater, parent, attachToParent) as ViewBinding
    }
}
