/*
 * Result holder with a conclusion, numeric type codes and a Hit list.
 */
package com.solvalin.videoextract.bean

data class Data(
    val conclusion: String,
    val conclusionType: Int,
    val hits: List<Hit>,
    val msg: String,
    val subType: Int,
    val type: Int
)
