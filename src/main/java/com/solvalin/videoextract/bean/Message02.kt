/*
 * Holds one message as three strings: author, text and a type label.
 */
package com.solvalin.videoextract.bean

data class Message02(
    val author: String,
    val text: String,
    val type: String
)
