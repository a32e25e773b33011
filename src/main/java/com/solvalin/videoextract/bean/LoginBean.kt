/*
 * Parcelable login state where every field has a default, so a no-argument LoginBean() is valid.
 */
package com.solvalin.videoextract.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginBean (
    val wx: WxBean? = null,
    val openId: String?="",
    val needWxLogin: Boolean?=false,
    val v_t: Long=0L,
    val isVIP: Boolean?=false,
    val memberId: String?="",
):Parcelable
