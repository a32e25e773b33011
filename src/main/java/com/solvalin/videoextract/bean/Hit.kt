/*
 * Match record holding a dataset name, probability, matched words, and model and word hit
 * positions.
 */
package com.solvalin.videoextract.bean

data class Hit(
    val datasetName: String,
    val modelHitPositions: List<List<Double>>,
    val probability: Double,
    val wordHitPositions: List<WordHitPosition>,
    val words: List<String>
)
