/*
 * Maps a file name's extension, ignoring case, to a numeric media type and a MIME string through
 * one fixed table built with the object.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.Locale

/**
 * Media type of a file name, by its extension: audio types are 1..7, video types 21..25.
 */
object MediaFileUtil {
    /**
     * fileType groups aliases: OGG and OGA share 7, 3GP and 3GPP share 23, 3G2 and 3GPP2 share 24,
     * while M4V keeps its own number but the same MIME as MP4.
     */
    class MediaFileType(@JvmField val fileType: Int, @JvmField val mimeType: String)

    /**
     * Keys are upper case, so every lookup must upper-case the extension first.
     */
    private val typeByExtension: Map<String, MediaFileType> = mapOf(
        "MP3" to MediaFileType(1, "audio/mpeg"),
        "M4A" to MediaFileType(2, "audio/mp4"),
        "WAV" to MediaFileType(3, "audio/x-wav"),
        "AMR" to MediaFileType(4, "audio/amr"),
        "AWB" to MediaFileType(5, "audio/amr-wb"),
        "WMA" to MediaFileType(6, "audio/x-ms-wma"),
        "OGG" to MediaFileType(7, "application/ogg"),
        "OGA" to MediaFileType(7, "application/ogg"),
        "MP4" to MediaFileType(21, "video/mp4"),
        "M4V" to MediaFileType(22, "video/mp4"),
        "3GP" to MediaFileType(23, "video/3gpp"),
        "3GPP" to MediaFileType(23, "video/3gpp"),
        "3G2" to MediaFileType(24, "video/3gpp2"),
        "3GPP2" to MediaFileType(24, "video/3gpp2"),
        "WMV" to MediaFileType(25, "video/x-ms-wmv"),
    )

    /** The type of the name's extension, or null when it has none or an unknown one. */
    @JvmStatic
    fun getFileType(path: String): MediaFileType? {
        /**
         * lastIndexOf takes the text after the final dot, so movie.final.mp4 gives mp4, while
         * dir.v1/clip gives v1/clip, which matches nothing and returns null.
         */
        val dot = path.lastIndexOf('.')
        if (dot < 0) return null
        /**
         * Locale.ROOT keeps the upper-casing independent of the device language; a name ending in
         * a dot gives an empty extension and so null.
         */
        return typeByExtension[path.substring(dot + 1).uppercase(Locale.ROOT)]
    }
}
