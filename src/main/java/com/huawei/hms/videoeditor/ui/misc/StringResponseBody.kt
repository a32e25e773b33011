package com.huawei.hms.videoeditor.ui.misc

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

/**
 * 自定义字符串响应体
 *
 */
class StringResponseBody(
    private val contentTypeText: String?,
    private val length: Long,
    private val bodySource: BufferedSource
) : ResponseBody() {
    /**
     * 响应体内容长度
     */
    override fun contentLength(): Long = length

    /**
     * 响应体类型
     */
    override fun contentType(): MediaType? = contentTypeText?.toMediaTypeOrNull()

    /**
     * 输入流
     */
    override fun source(): BufferedSource = bodySource
}
