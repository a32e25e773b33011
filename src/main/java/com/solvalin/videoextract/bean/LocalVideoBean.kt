/*
 * The fields are @JvmField, so Java callers read and write them directly without getters.
 */
package com.solvalin.videoextract.bean

/**
 * Path, duration (ms) and frame size of a local video, as MediaMetadataRetriever reads them.
 */
class LocalVideoBean {
    @JvmField
    var src_path: String? = null

    @JvmField
    var duration: Long = 0

    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0
}
