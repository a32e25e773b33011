/*
 * Result record holding a log id, a words_result list with its count, and an error message and
 * code.
 */
package com.solvalin.videoextract.bean

data class GeneralBasicBean(
    val log_id: Long,
    val words_result: List<WordsResult>,
    val words_result_num: Int,
    val error_msg: String,
    val error_code: Int
)
