/*
 * Declares the read operations of a buffered byte source that is also an okio Source and a NIO
 * ReadableByteChannel. It reads fixed-size numbers, strings in UTF-8 or a given charset, byte
 * strings and arrays, and whole contents into a sink. It can also check, require or skip bytes,
 * search for bytes and match against Options.
 */
package com.huawei.hms.videoeditor.ui.misc

import okio.Buffer
import okio.ByteString
import okio.Options
import okio.Source
import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface BufferedSource : Source, ReadableByteChannel {
    @Throws(IOException::class)
    fun readAll(sink: Buffer): Long

    @Throws(IOException::class)
    fun select(options: Options): Int

    @Throws(IOException::class)
    fun readUtf8Line(): String

    @Throws(IOException::class)
    fun readLong(): Long

    fun inputStream(): InputStream

    @Throws(IOException::class)
    fun require(byteCount: Long)

    @Throws(IOException::class)
    fun readByteString(byteCount: Long): ByteString

    @Throws(IOException::class)
    fun readByteArray(): ByteArray

    @Throws(IOException::class)
    fun exhausted(): Boolean

    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean

    @Throws(IOException::class)
    fun readString(charset: Charset): String

    /**
     * Unlike most reads, it and inputStream are not declared to throw IOException.
     */
    fun buffer(): Buffer

    @Throws(IOException::class)
    fun readUtf8(byteCount: Long): String

    @Throws(IOException::class)
    fun readByteString(): ByteString

    @Throws(IOException::class)
    fun readByte(): Byte

    @Throws(IOException::class)
    fun readInt(): Int

    @Throws(IOException::class)
    fun readShort(): Short

    @Throws(IOException::class)
    fun indexOfByteString(bytes: ByteString): Long

    @Throws(IOException::class)
    fun skip(byteCount: Long)
}
