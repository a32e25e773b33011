package com.solvalin.videoextract.bean

/**
 * One choice of the format or resolution lists: its label (e.g. "mp4" or "1280x720") and
 * whether it is the picked one.
 */
data class ResolutionRatioBean(
    var fbl: String,
    var isSelect: Boolean = false
)
