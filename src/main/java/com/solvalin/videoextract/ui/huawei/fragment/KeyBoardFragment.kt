/*
 * A keyboard edit panel that gets a fragment-scoped TextEditViewModel and initialises its state
 * with 0 when none is set.
 */
package com.solvalin.videoextract.ui.huawei.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.databinding.PanelKeyboardEditBinding
import com.solvalin.videoextract.ui.huawei.util.TextEditViewModel

class KeyBoardFragment : BaseBindingFragment<PanelKeyboardEditBinding>() {
    lateinit var viewModel: TextEditViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(TextEditViewModel::class.java)
        // A state that is already set is kept, so a ViewModel that outlives a view recreation
        // keeps it.
        if (viewModel.state==null){
            viewModel.initState(0)
        }
    }
}
