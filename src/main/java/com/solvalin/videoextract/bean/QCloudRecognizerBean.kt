/*
 * Every parameter has a default, so Kotlin also makes a no-argument constructor that a JSON parser
 * can use.
 */
package com.solvalin.videoextract.bean

/**
 * Answer of the flash speech recognition: code 0 on success, with one result per audio channel.
 */
data class QCloudRecognizerBean(
    val code: Int = 0,
    val message: String? = null,
    val flash_result: List<QCloudRecognizerResultBean>? = null
)

data class QCloudRecognizerResultBean(val text: String? = null)
