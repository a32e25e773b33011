/*
 * Holds the fragment's binding in a nullable field that onCreateView fills through
 * inflateBindingWithGeneric and onDestroyView clears, so the fragment keeps no views after they
 * are destroyed. The loading calls pass straight to the host activity.
 */
package com.solvalin.videoextract.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment base: the binding named by VB is the fragment's view; it is valid from onCreateView to
 * onDestroyView.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read outside the view's lifetime, e.g. in onCreate or after
     * onDestroyView.
     */
    val binding: VB get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBindingWithGeneric(inflater, container, false)
        return binding.root
    }

    /** The host screen's loading dialog; a host that is not a BaseActivityKt shows none. */
    fun showLoading(text: String?) {
        (activity as? BaseActivityKt<*>)?.showLoading(text)
    }

    fun dismissLoading() {
        (activity as? BaseActivityKt<*>)?.dismissLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
