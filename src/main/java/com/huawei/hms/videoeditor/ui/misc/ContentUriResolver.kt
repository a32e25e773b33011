/*
 * Resolves picked images to file paths. A content Uri is passed to PathHelper. An image on disk is
 * decoded, scaled to the requested size and rewritten as a PNG in AppPaths.TEMP_DIR, and the new
 * file's path is returned.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * Paths of picked images: the file behind a content Uri, and a PNG copy of an image at the size
 * it is shown, for overlaying on a video.
 */
object ContentUriResolver {
    @JvmStatic
    fun resolvePath(context: Context, uri: Uri?): String? = PathHelper.getPath(context, uri)

    /** Writes the image at path, scaled to width x height, to a new PNG in TEMP_DIR. */
    @JvmStatic
    fun resolvePath(context: Context, path: String?, width: Int, height: Int): String? {
        // Returns null when the file cannot be decoded as an image.
        val source = BitmapFactory.decodeFile(path) ?: return null
        // createScaledBitmap rejects zero or negative sizes, so each side is raised to at least 1
        // pixel.
        val scaled = Bitmap.createScaledBitmap(source, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
        val dir = File(AppPaths.TEMP_DIR)
        dir.mkdirs()
        // The millisecond timestamp prefix gives each copy its own name.
        val file = File(dir, "${System.currentTimeMillis()}logo.png")
        FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }
}
