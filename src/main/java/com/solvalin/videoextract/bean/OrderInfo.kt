/*
 * Holds seven non-null string fields; backticks let one be named with the keyword package.
 */
package com.solvalin.videoextract.bean

data class OrderInfo(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
