package com.solvalin.videoextract.bean

/**
 * Answer of the text censor: conclusion is "合规" (conclusionType 1) or "不合规" (2); each data
 * entry lists the hit words. error_msg is set when the request failed.
 */
data class ProhibitedWoBean(
    val log_id: Long = 0L,
    val conclusion: String? = null,
    val conclusionType: Int = 0,
    val data: List<Data>? = null,
    val error_code: Int = 0,
    val error_msg: String? = null
)
