package com.solvalin.videoextract.bean

/**
 * Answer of the AI writing chat: the written text in result, token counts in usage, error_msg on
 * failure. Key names as the service sends them.
 */
data class ReturnTexBean(
    val id: String? = null,
    val result: String? = null,
    val is_truncated: Boolean = false,
    val usage: Usage? = null,
    val error_code: Int = 0,
    val error_msg: String? = null
)
