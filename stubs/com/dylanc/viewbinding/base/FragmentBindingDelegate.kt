// Replacement for FragmentBindingDelegate of com.dylanc.viewbinding.base (not served): holds a
// fragment's view binding (a_5) from the view's creation until just after its destruction.
package com.dylanc.viewbinding.base

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.huawei.hms.videoeditor.ui.misc.DispatchRunnable2

class FragmentBindingDelegate<VB : ViewBinding> {
    @JvmField
    var a_5: VB? = null

    val binding: VB
        get() = checkNotNull(a_5) { "The binding exists only while the fragment's view does" }

    // Call from onCreateView; returns the view to hand back.
    fun createViewWithBinding(fragment: Fragment, binding: VB): View {
        a_5 = binding
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                Handler(Looper.getMainLooper()).post(DispatchRunnable2(9, this@FragmentBindingDelegate))
            }
        })
        return binding.root
    }
}
