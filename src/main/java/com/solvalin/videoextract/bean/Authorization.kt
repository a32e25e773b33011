/*
 * Credential triple made parcelable by @Parcelize-generated code; only secretKey can be
 * reassigned.
 */
package com.solvalin.videoextract.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Authorization (
    val appId: Int,
    val accessKey: String,
    var secretKey: String,
)  : Parcelable
