/*
 * Buffer helpers for SegmentBuffer, whose BufferSegment chunks form a circular list that returns
 * to head. readLineStrict consumes a line whose newline offset is already known. selectBytes
 * matches the leading bytes against an okio Options trie by walking local cursors, so it consumes
 * nothing.
 */
package com.huawei.hms.videoeditor.ui.misc

import okio.Options
import java.io.EOFException

@Throws(EOFException::class)
fun SegmentBuffer.readLineStrict(maxWriteSize: Long): String {
    val newline: Long = maxWriteSize
    if (maxWriteSize > 0 && getByte(maxWriteSize - 1) == '\r'.code.toByte()) {
        val result = readUtf8(maxWriteSize - 1)
        skip(2)
        return result
    } else {
        val result = readUtf8(newline)
        skip(1)
        return result
    }
}

/**
 * Lowercase hex digits as bytes, where the index equals the nibble value.
 */
val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Returns the matched option index or -1. It returns -2 when selectTruncated is set and the buffer
 * ends before the trie can decide, and an empty buffer counts as that case.
 */
fun SegmentBuffer.selectBytes(options: Options, selectTruncated: Boolean): Int {
    val head = head ?: return if (selectTruncated) -2 else -1

    var s: BufferSegment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    val trieBytes = options.trie
    var result = -1
    var trieLimit = 0

    navigateTrie@ while (true) {
        // Each node begins with a scan/select count and the index of the option ending there, or
        // -1 if none. result keeps the last index seen, so a shorter option wins when a longer one
        // fails.
        val scanOrSelect = trieBytes[trieLimit++]
        val nextStep = trieBytes[trieLimit++]
        if (nextStep != -1) {
            result = nextStep
        }

        if (s == null) {
            // We are at the end of the buffer.
            break
        }

        var step = 0
        if (scanOrSelect < 0) {
            // Scan the buffer for the following -scanOrSelect bytes of options.
            val scanByteCount = -1 * scanOrSelect
            val trieStop = trieLimit + scanByteCount

            while (true) {
                val c = data[pos++].toInt() and 0xff
                if (c != trieBytes[trieLimit++]) return result // Prefix mismatch.

                val scanComplete = trieLimit == trieStop

                // Wrapping back to head means every buffered byte has been read.
                if (pos == limit) {
                    s = s!!.next!!
                    pos = s.pos
                    limit = s.limit
                    data = s.data
                    if (s === head) {
                        // The data ran out before the scan could complete.
                        if (!scanComplete) {
                            break@navigateTrie
                        }
                        s = null
                    }
                }

                if (scanComplete) {
                    // The entry after a scan is either an option index (non-negative) or a negated
                    // offset of the next node.
                    step = trieBytes[trieLimit]
                    break
                }
            }
        } else {
            // Select the next byte.
            val b = data[pos++].toInt() and 0xff

            // A positive count lists that many candidate bytes, followed by the same number of
            // step entries.
            var selectIndex = trieLimit
            val selectLimit = trieLimit + scanOrSelect
            while (true) {
                if (selectIndex == selectLimit) return result // No matching value!

                if (b == trieBytes[selectIndex]) {
                    // This simplifies to selectIndex + scanOrSelect. With count 3 and candidates
                    // at 10..12, a match at 11 reads its step at 14.
                    val trieIndex = trieLimit + selectIndex - trieLimit + scanOrSelect
                    step = trieBytes[trieIndex]

                    if (pos == limit) {
                        s = s!!.next!!
                        pos = s.pos
                        limit = s.limit
                        data = s.data
                        if (s === head) {
                            s = null // No more segments! The next trie node will tell us the result.
                        }
                    }
                    break
                }

                selectIndex++
            }
        }

        if (step >= 0) {
            // We found a match; return it immediately.
            return step
        }

        // We found a prefix. Search for longer options!
        trieLimit = -step
    }

    // Reached only when the buffer ran out, either mid-scan or before the next node could read a
    // byte.
    if (selectTruncated) {
        return -2
    }
    return result
}
