/*
 * Holds one response's ask, conversation and request ids, arguments, target and type.
 */
package com.solvalin.videoextract.bean

data class TianGongRes(
    val arguments: List<Argument>,
    val ask_id: String,
    val conversation_id: String,
    val remaining: Any,
    val request_id: String,
    val target: String,
    val type: Int
)
