/*
 * Bundles a Message list with search, citation and streaming flags and numeric sampling settings.
 */
package com.solvalin.videoextract.bean

data class MessagesBean(
    val disable_search: Boolean,
    val enable_citation: Boolean,
    val stream: Boolean,
    val messages: ArrayList<Message>,
    val penalty_score: Int,
    val response_format: String,
    val temperature: Double,
    val top_p: Double
)
