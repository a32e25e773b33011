/*
 * Downloads each URL in parallel to the path at the same index, through one OkHttpClient whose
 * interceptor reports progress, and returns a Deferred that is true only if every file was
 * written.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * 并发下载多个文件到对应路径，结果为是否全部下载成功
 */
fun CoroutineScope.downloadFilesWithProgressCoroutine(
    urls: List<String>,
    onProgress: (Int) -> Unit,
    destinationPaths: List<String>
): Deferred<Boolean> {
    val client = OkHttpClient.Builder()
        .addInterceptor(ProgressInterceptor(onProgress))
        .build()
    // destinationPaths needs at least urls.size entries; a non-2xx response or a missing body
    // yields false for that file.
    val deferreds = urls.mapIndexed { index, url ->
        async {
            val request = Request.Builder()
                .url(url)
                .build()
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    FileOutputStream(File(destinationPaths[index])).use { outputStream ->
                        val inputStream = response.body?.byteStream()
                        inputStream?.let { input ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            response.body?.contentLength()

                            while (input.read(buffer).also { bytesRead = it } != -1) {
                                outputStream.write(buffer, 0, bytesRead)
                            }
                            outputStream.flush()
                            outputStream.close()
                            input.close()
                            true
                        } ?: false
                    }
                } else {
                    false
                }
            }
        }
    }

    return async {
        // count awaits each download in order, and an exception from any one is rethrown here.
        // Example: 3 URLs with 2 successes give 2 != 3, so false; an empty list gives 0 == 0, so
        // true.
        deferreds.count { it.await() } == urls.size
    }
}
