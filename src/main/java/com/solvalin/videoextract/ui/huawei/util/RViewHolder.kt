package com.solvalin.videoextract.ui.huawei.util

import com.solvalin.videoextract.base.BaseBindingQuickAdapter

/** The holder of the material lists' adapters. */
typealias RViewHolder = BaseBindingQuickAdapter.BaseBindingHolder
