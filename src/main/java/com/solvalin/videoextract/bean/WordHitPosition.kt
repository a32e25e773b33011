/*
 * Records a keyword and its label with positions, each a list of integers.
 */
package com.solvalin.videoextract.bean

data class WordHitPosition(
    val keyword: String,
    val label: String,
    val positions: List<List<Int>>
)
