/*
 * Resolves a Uri to a file path by its scheme: file Uris give their path directly, and any other
 * scheme is queried through the content resolver for its DATA column.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Turns the Uri of a saved file into its path on storage.
 */
object PathHelper {
    /** A file Uri gives its path; a MediaStore row gives its DATA column; otherwise null. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        return try {
            // use closes the cursor even when reading throws; a null cursor or an empty result
            // gives null.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
