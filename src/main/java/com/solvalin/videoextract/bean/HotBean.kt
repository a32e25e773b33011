/*
 * Three immutable strings, hot, title and url, compared by value.
 */
package com.solvalin.videoextract.bean

data class HotBean(
    val hot: String,
    val title: String,
    val url: String
)
