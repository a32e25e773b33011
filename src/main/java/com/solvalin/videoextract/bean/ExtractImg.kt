/*
 * An image URL paired with a mutable select flag, made parcelable by Parcelize.
 */
package com.solvalin.videoextract.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtractImg(
    val url: String, var select: Boolean
):Parcelable
