/*
 * Parcelable pair of a mutable name and an Int icon value.
 */
package com.solvalin.videoextract.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IconBean(
    var name: String,
    var icon: Int
):Parcelable
