/*
 * Derives names and extensions from path strings and creates new MediaStore video entries.
 * extractFileName and getFileExtension are pure string functions. insertVideoToMediaStore builds a
 * timestamped display name and picks RELATIVE_PATH on Android Q and later or an absolute DATA path
 * before that. It then returns the Uri from the content resolver insert.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object FileNameUtils {

    @JvmStatic
    fun extractFileName(videoPath: String): String {
        // Takes the text between the last slash and the last dot, so "/a/clip.v1.mp4" gives
        // "clip.v1". A path with no slash, or "/a.b/clip" where the last dot comes before the last
        // slash, gives an empty string.
        val startIndex = videoPath.lastIndexOf("/")
        val endIndex = videoPath.lastIndexOf(".")
        return if (startIndex != -1 && endIndex > startIndex) {
            videoPath.substring(startIndex + 1, endIndex)
        } else {
            ""
        }
    }

    @JvmStatic
    fun getFileExtension(path: String): String {
        // 去除路径两端的空格
        var startIndex = 0
        var endIndex = path.length - 1

        var trim = false
        // Trims characters at or below the space code from both ends: first startIndex advances to
        // the first such non-blank character, then endIndex walks back. An all-blank or empty path
        // leaves startIndex past endIndex, so the substring is empty.
        while (startIndex <= endIndex) {
            val char = if (!trim) path[startIndex] else path[endIndex]
            val isNotSpace = (char <= ' ').not()

            if (!trim) {
                if (isNotSpace) trim = true else startIndex++
            } else {
                if (isNotSpace) break else endIndex--
            }
        }

        // 获取去除空格后的子字符串
        val trimmedPath = path.subSequence(startIndex, endIndex + 1).toString()

        // 使用正则表达式按点分割字符串
        val parts = trimmedPath.split("\\.".toRegex()).toTypedArray()

        // 返回最后一部分（即扩展名），如果没有扩展名则返回空字符串
        return if (parts.size >= 2) parts[parts.size - 1] else ""
    }


    /**
     * Insert video file to media store
     *
     * @param context：Context
     * @param videoType：String
     * @return Uri?
     */
    @JvmStatic
    fun insertVideoToMediaStore(
        context: Context,
        videoType: String
    ): Uri? {
        // The timestamp has one-second resolution, so two calls in the same second with the same
        // videoType produce the same display name.
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
        val date = Date(System.currentTimeMillis())
        val fileName =
            dateFormat.format(date) + videoType + ".mp4"

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            // On Q and later the provider places the file from RELATIVE_PATH. Earlier versions
            // need the directory created here and the absolute file path stored in DATA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/videoextract")
            } else {
                val externalDir = File("/storage/emulated/0/DCIM/videoextract")
                if (!externalDir.exists()) {
                    externalDir.mkdirs()
                }
                val path =
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        "/videoextract/$fileName"
                    ).absolutePath
                put(MediaStore.MediaColumns.DATA, path)
            }
        }
        val contentResolver = context.contentResolver
        // Returns what the insert yields, null if it fails; no video bytes are written here.
        return contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
    }
}
