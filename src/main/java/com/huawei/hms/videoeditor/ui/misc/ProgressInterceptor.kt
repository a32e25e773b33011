/*
 * Lets each request proceed, then rebuilds the response with its body wrapped in a
 * ProgressResponseBody that receives onProgress; a response without a body throws.
 */
package com.huawei.hms.videoeditor.ui.misc

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ProgressInterceptor(private val onProgress: (Int) -> Unit) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(DownloadProgress.ProgressResponseBody(originalResponse.body!!, onProgress))
            .build()
    }
}
