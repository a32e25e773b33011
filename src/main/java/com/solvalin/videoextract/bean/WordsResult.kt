/*
 * Wraps a single words string as one result value.
 */
package com.solvalin.videoextract.bean

data class WordsResult(
    val words : String
)
