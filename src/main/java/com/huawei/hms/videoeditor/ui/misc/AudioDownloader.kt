/*
 * Blocking downloader built on one shared OkHttpClient. Each URL is fetched with a synchronous
 * call and its body streamed into the matching file. Because of that, callers have to run it off
 * the main thread.
 */
package com.huawei.hms.videoeditor.ui.misc

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads urlList[i] to the file path names[i], one after the other, on the calling thread.
 */
object AudioDownloader {
    private val client = OkHttpClient()

    /**
     * Reports the share of finished files in percent after each one. Returns false as soon as one
     * download fails; the files finished before it stay.
     */
    fun download(urlList: List<String>, names: List<String>, progressListener: (Int) -> Unit): Boolean {
        for (i in urlList.indices) {
            try {
                // use closes the response on every path, including the early return inside it.
                client.newCall(Request.Builder().url(urlList[i]).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) return false
                    val file = File(names[i])
                    // Missing parent folders are created, and an existing file at the path is
                    // overwritten.
                    file.parentFile?.mkdirs()
                    file.outputStream().use { body.byteStream().copyTo(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            // The percentage is an integer: with 3 files the listener gets 33, 66 and 100. An
            // empty urlList returns true without any report, and a names list shorter than urlList
            // ends in the catch and returns false.
            progressListener((i + 1) * 100 / urlList.size)
        }
        return true
    }
}
