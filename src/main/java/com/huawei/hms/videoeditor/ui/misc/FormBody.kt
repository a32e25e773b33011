/*
 * Builds and serializes an application/x-www-form-urlencoded request body. The Builder
 * canonicalizes each name and value as it is added and keeps them in two parallel lists, and build
 * hands those lists to the body. One routine both writes the body and measures it, so
 * contentLength and writeTo always agree on the bytes.
 */
package com.huawei.hms.videoeditor.ui.misc

import okhttp3.HttpUrl.Companion.FORM_ENCODE_SET
import okhttp3.HttpUrl.Companion.canonicalize
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.internal.toImmutableList
import okio.Buffer
import okio.BufferedSink
import java.nio.charset.Charset

/**
 * A [RequestBody] for `application/x-www-form-urlencoded` form data.
 *
 * Both names and values are canonicalized before they are added.
 */
class FormBody internal constructor(
    encodedNames: ArrayList<String>,
    encodedValues: ArrayList<String>
) : RequestBody() {
    /**
     * Index i of encodedNames pairs with index i of encodedValues, because add always appends to
     * both lists together.
     */
    private val encodedNames: List<String> = encodedNames.toImmutableList()
    private val encodedValues: List<String> = encodedValues.toImmutableList()

    override fun contentType() = CONTENT_TYPE

    /**
     * Measuring serializes the whole body into a scratch buffer, so its cost grows with the form's
     * size.
     */
    override fun contentLength() = writeOrCountBytes(null, countBytes = true)

    override fun writeTo(sink: BufferedSink) {
        writeOrCountBytes(sink, countBytes = false)
    }

    /** Either writes this request to `sink` or measures its content length. */
    fun writeOrCountBytes(sink: BufferedSink?, countBytes: Boolean): Long {
        // When counting, the bytes go to a throwaway Buffer. Otherwise sink must be non-null and
        // the bytes go into its buffer.
        val buffer: Buffer = if (countBytes) Buffer() else sink!!.buffer

        val size = encodedNames.size
        for (i in 0 until size) {
            // Pairs are joined as name=value with '&' between them, so names a,b and values 1,2
            // produce "a=1&b=2", which is 7 bytes. An empty form writes nothing and measures 0.
            if (i > 0) buffer.writeByte('&'.toInt())
            buffer.writeUtf8(encodedNames[i])
            buffer.writeByte('='.toInt())
            buffer.writeUtf8(encodedValues[i])
        }

        // Writing returns 0 because the caller only needs the length when counting. The scratch
        // buffer is cleared once its size has been read.
        return if (countBytes) {
            val byteCount = buffer.size
            buffer.clear()
            byteCount
        } else {
            0L
        }
    }

    class Builder internal constructor() {
        private val charset: Charset? = null
        private val names = ArrayList<String>()
        private val values = ArrayList<String>()

        /**
         * Both strings are form-encoded with plusIsSpace set, so a literal '+' in the input is
         * escaped instead of being read as a space.
         */
        fun add(name: String, value: String) = apply {
            names.add(
                name.canonicalize(
                    encodeSet = FORM_ENCODE_SET,
                    plusIsSpace = true,
                    charset = charset
                )
            )
            values.add(
                value.canonicalize(
                    encodeSet = FORM_ENCODE_SET,
                    plusIsSpace = true,
                    charset = charset
                )
            )
        }

        fun build() = FormBody(names, values)
    }

    companion object {
        private val CONTENT_TYPE = "application/x-www-form-urlencoded".toMediaType()
    }
}
