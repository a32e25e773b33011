/*
 * Shows a title passed in by the caller, and hands the back button's click to ClickDispatcher with
 * this screen.
 */
package com.solvalin.videoextract.ui

import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityProblemBinding

/**
 * FAQ page; its title comes in the "INTENT_KER" extra.
 */
class ProblemActivity : BaseActivityKt<ActivityProblemBinding>() {

    override fun initViews() {
        // A missing extra gives null, which leaves the title empty.
        binding.viewTitle.tvTitle.text = intent.getStringExtra("INTENT_KER")
        binding.viewTitle.btnReturn.setOnClickListener(ClickDispatcher(12, this))
    }
}
