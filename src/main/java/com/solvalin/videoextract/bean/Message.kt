/*
 * Holds one chat message as its text content and the sender's role.
 */
package com.solvalin.videoextract.bean

data class Message(
    val content: String,
    val role: String
)
