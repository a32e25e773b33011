package com.solvalin.videoextract.bean

/**
 * One resolution choice of a list (e.g. "1280x720"); isSelect marks the chosen one.
 */
data class ResolutionRatioBean(var fbl: String, var isSelect: Boolean)
