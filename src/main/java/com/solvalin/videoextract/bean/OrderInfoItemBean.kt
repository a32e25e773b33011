/*
 * Holds order fields defaulted to empty strings or null; Gson reads the JSON key package into
 * packageX.
 */
package com.solvalin.videoextract.bean

import com.google.gson.annotations.SerializedName

data class OrderInfoItemBean(
    val sign: String? = "",
    val timestamp: String = "",
    val noncestr: String = "",
    val partnerid: String = "",
    val prepayid: String? = "",
    @SerializedName("package")
    val packageX: String? = "",
    val appid: String? = null
)
