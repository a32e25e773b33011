/*
 * Two bitmap helpers: one renders a view into a new ARGB bitmap, and the other writes a bitmap
 * into the app's image folder and reports the outcome through a callback.
 */
package com.solvalin.videoextract.ui.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import java.io.File
import java.io.FileOutputStream

/**
 * What the view shows now, as a bitmap of its size (at least 1 x 1).
 */
fun getViewBitmap(view: View): Bitmap {
    // Bitmap.createBitmap rejects a zero size, so a view that is not laid out still gets a 1 x 1
    // bitmap.
    val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}

/**
 * Writes the bitmap as AppPaths.IMAGE_DIR/name (PNG for a .png name, JPEG otherwise) and passes
 * the path to the callback, or "fail" and the reason.
 */
fun saveBitmapToSdCard(bitmap: Bitmap, name: String, callback: (String, String?) -> Unit) {
    val file = File(AppPaths.IMAGE_DIR, name)
    try {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use {
            // The suffix check is case-sensitive, so a name ending in ".PNG" is written as JPEG.
            val format = if (name.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            bitmap.compress(format, 100, it)
        }
        callback(file.absolutePath, null)
    } catch (e: Exception) {
        e.printStackTrace()
        callback("fail", e.message)
    }
}
