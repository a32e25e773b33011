/*
 * Bundles an action, ask and conversation ids, a stream response type and chat history.
 */
package com.solvalin.videoextract.bean

data class Tiangon(
    val action: String,
    val ask_id: String,
    val stream_resp_type: String,
    val chat_history : ArrayList<ChatHistory>,
    val conversation_id: String
)
