/*
 * Contract for handling a request into a response that may throw IOException, plus a shared
 * default ToastHolder.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.io.IOException

interface RequestHandler {
    @Throws(IOException::class)
    fun handle(request: RequestData, response: ResponseData)

    companion object {
        @JvmField
        val DEFAULT_CONVERTER: ToastHolder = ToastHolder()
    }
}
