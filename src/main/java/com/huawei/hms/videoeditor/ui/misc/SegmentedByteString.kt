/*
 * Presents several byte arrays as one ByteString without joining them. Each accessor walks the
 * segments in order, reading each segment's cumulative end and its start offset in its array from
 * the directory. Operations that need contiguous bytes, such as utf8, toString, lowercase and
 * serialization, flatten the data through toByteArray. digest, hashCode, the comparisons and write
 * work segment by segment.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.security.MessageDigest

/**
 * A byte string made of several segments.
 *
 * Each segment stores byte content, stored in [segments].
 * [directory] has size 2n: the cumulative index of the end of each segment, concatenated with the
 * start index of each segment inside its byte array.
 * For example, the three segments `{a, b}{c}{d, e, f}` could be stored in two arrays like
 * this:
 * ```
 * segments = [[a, b], [c], [d, e, f]]
 * directory = [2, 3, 6, 0, 0, 0]
 * ```
 */
class SegmentedByteString(
  @Transient @JvmField val segments: Array<ByteArray>,
  @Transient @JvmField val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

  /**
   * The base ByteString holds only empty data, so inherited code that reads the internal array
   * gets a freshly flattened copy.
   */
  override fun internalArray(): ByteArray = toByteArray()

  override fun base64(): String = throw NullPointerException()

  override fun digest(algorithm: String): ByteString {
    val messageDigest = MessageDigest.getInstance(algorithm)
    var pos = 0
    // Each segment contributes its end minus the previous end: with directory [2, 3, 6, 0, 0, 0]
    // the updates cover 2, 1 and 3 bytes, each from offset 0.
    segments.forEachIndexed { s, bytes ->
      val segmentOffset = directory[segments.size + s]
      val segmentSize = directory[s]
      messageDigest.update(bytes, segmentOffset, segmentSize - pos)
      pos = segmentSize
    }
    val digestBytes = messageDigest.digest()
    return ByteString(digestBytes)
  }

  override fun utf8(): String = ByteString(toByteArray()).utf8()

  /**
   * The last cumulative end is the total length, 6 in the class example.
   */
  override fun size(): Int = directory[segments.size - 1]

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Sizes are compared first, so startsWith over the full length then decides equality byte by
    // byte.
    return other is ByteString && other.size() == size() && startsWith(other, size())
  }

  override fun getByte(index: Int): Byte {
    checkOffsetAndCount(directory[segments.size - 1].toLong(), index.toLong(), 1L)
    val segment = segmentIndex(index)
    // In the class example, index 4 in segment 2 gives segmentOffset = directory[1] = 3 and
    // segmentPos = directory[5] = 0, so the byte read is segments[2][1], which is e.
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    val segmentIndex = index - segmentOffset + segmentPos
    return segments[segment][segmentIndex]
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
    // content that hashes to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = 1
      var pos = 0
      segments.forEachIndexed { s, bytes ->
        val segmentOffset = directory[segments.size + s]
        val segmentSize = directory[s]
        for (i in segmentOffset until segmentOffset + (segmentSize - pos)) {
          result = 31 * result + bytes[i]
        }
        pos = segmentSize
      }
      hashCode = result
    }
    return result
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // Out-of-range arguments return false instead of throwing.
    if (offset < 0 || offset > size() - byteCount || otherOffset < 0 ||
      otherOffset > other.size - byteCount
    ) return false

    var pos = offset
    var otherPos = otherOffset
    val limit = offset + byteCount
    var segment = segmentIndex(offset)
    while (pos < limit) {
      val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
      val segmentSize = directory[segment] - segmentOffset
      val segmentPos = directory[segments.size + segment]
      // Compares up to the end of the current segment or the limit, whichever comes first, then
      // moves on to the next segment.
      val toCompare = minOf(limit, segmentSize + segmentOffset) - pos
      val result = arrayRangeEquals(
        pos - segmentOffset + segmentPos,
        this.segments[segment], otherPos, other, toCompare
      )
      if (!result) return false

      otherPos += toCompare
      pos += toCompare
      segment++
    }
    return true
  }

  override fun startsWith(other: ByteString, byteCount: Int): Boolean {
    // Only a prefix of byteCount bytes is compared, and each of this string's segments is passed
    // as the byte array to other's rangeEquals.
    if (size() - byteCount < 0) return false
    val limit = byteCount
    var segment = segmentIndex(0)
    var pos = 0
    var otherPos = 0
    while (pos < limit) {
      val segmentOffset = if (segment == 0) 0 else this.directory[segment - 1]
      val segmentSize = this.directory[segment] - segmentOffset
      val segmentPos = this.directory[segments.size + segment]
      val toRead = minOf(limit, segmentSize + segmentOffset) - pos
      val result = other.rangeEquals(
        otherPos, this.segments[segment], pos - segmentOffset + segmentPos, toRead
      )
      if (!result) return false

      otherPos += toRead
      pos += toRead
      segment++
    }
    return true
  }

  override fun toAsciiLowercase(): ByteString = ByteString(toByteArray()).toAsciiLowercase()

  fun toByteArray(): ByteArray {
    val result = ByteArray(size())
    var pos = 0
    var resultPos = 0
    segments.forEachIndexed { s, content ->
      val segmentPos = this.directory[segments.size + s]
      val segmentEnd = this.directory[s]
      val byteCount = segmentEnd - pos
      content.copyInto(result, resultPos, segmentPos, segmentPos + byteCount)
      resultPos += byteCount
      pos = segmentEnd
    }
    return result
  }

  override fun write(buffer: Buffer, byteCount: Int) {
    var pos = 0
    val limit = byteCount
    var segment = segmentIndex(0)
    while (pos < limit) {
      val segmentOffset = if (segment == 0) 0 else this.directory[segment - 1]
      val segmentSize = this.directory[segment] - segmentOffset
      val segmentPos = this.directory[segments.size + segment]
      val toWrite = minOf(limit, segmentSize + segmentOffset) - pos
      val bytesTailBegin = segmentPos + (pos - segmentOffset)
      val bytesTailEnd = bytesTailBegin + toWrite
      val bytesTail = Segment(
        segments[segment], bytesTailBegin,
        bytesTailEnd, true
      )
      val head = buffer.head
      // An empty buffer gets a one-node ring whose prev and next both point to the new node.
      // Otherwise the new node is pushed after head.prev, the last node in the ring.
      when (head) {
        null -> {
          bytesTail.prev = bytesTail
          bytesTail.next = bytesTail.prev
          buffer.head = bytesTail.next
        }
        else -> head.prev!!.push(bytesTail)
      }
      pos += toWrite
      segment++
    }
    // The buffer size grows by byteCount once, after every piece has been linked.
    buffer.size += byteCount
  }

  override fun toString(): String = ByteString(toByteArray()).toString()

  private fun writeReplace(): Any = ByteString(toByteArray())
}
