/*
 * Immutable record of a URL string and a Long time value.
 */
package com.solvalin.videoextract.bean

data class LinksBean(
    val url: String,
    val time: Long
)
