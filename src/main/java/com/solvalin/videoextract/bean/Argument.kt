/*
 * Groups an ordered list of Message02 entries under one request identifier.
 */
package com.solvalin.videoextract.bean

data class Argument(
    val messages: List<Message02>,
    val requestId: String
)
