/*
 * Holds completion, prompt and total token counts as three plain integers.
 */
package com.solvalin.videoextract.bean

data class Usage(
    val completion_tokens: Int,
    val prompt_tokens: Int,
    val total_tokens: Int
)
