/*
 * Bitmap tagged with an Int index; both fields can be reassigned, and it is not parcelable.
 */
package com.solvalin.videoextract.bean

import android.graphics.Bitmap

data class ImagePiece(var index:Int,var bitmap: Bitmap)
