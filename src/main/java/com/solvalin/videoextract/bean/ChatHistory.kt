/*
 * One content string tagged with a role; equal when both match.
 */
package com.solvalin.videoextract.bean

data class ChatHistory(
    val content: String,
    val role: String,
)
