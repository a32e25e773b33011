/*
 * Immutable record pairing a list of image URLs with six descriptive values.
 */
package com.solvalin.videoextract.bean

data class All_Bean(val imageUrl: List<String>, val isThird: Int, val name: String, val type: String, val title: String, val cover:String,val url:String)
