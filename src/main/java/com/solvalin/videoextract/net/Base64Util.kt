/*
 * Encodes bytes with java.util.Base64's basic encoder, which pads the output, adds no line breaks
 * and needs Android API level 26 or later.
 */
package com.solvalin.videoextract.net

import java.util.Base64

/**
 * Base64 of the images sent to OCR, in one line without breaks.
 */
object Base64Util {
    fun encode(data: ByteArray): String = Base64.getEncoder().encodeToString(data)
}
