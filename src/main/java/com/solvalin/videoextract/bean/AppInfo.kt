/*
 * Immutable holder of eight flags, an integer appId and string fields; generated equality and copy
 * cover all thirteen constructor properties.
 */
package com.solvalin.videoextract.bean

data class AppInfo(

    val aBoolean: Boolean,
    val aBooleanAd: Boolean,
    val aBooleanAgreement: Boolean,
    val aBooleanViewQQ: Boolean,
    val aBooleanViewWeChat: Boolean,
    val aBooleanForceUpdate: Boolean,
    val aBooleanView: Boolean,
    val aBooleanVip: Boolean,
    val appId: Int,
    val forceUpdateDesc: Boolean,
    val functionName: String,
    val packageName: String,
    val versionNumber: String,
)
