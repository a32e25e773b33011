/*
 * Paths are plain strings computed once, when AppPaths is first used; nothing here creates the
 * folders.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.os.Environment

/**
 * The app's folders on shared storage: videos and images it saves go to DCIM/videoextract, audio to
 * Music/videoextract, text and other files to Download/VideoExtractFile; TEMP_DIR holds
 * intermediate files.
 */
object AppPaths {
    @JvmField
    val ROOT_DIR: String = Environment.getExternalStorageDirectory().absolutePath

    @JvmField
    val VIDEO_DIR = "$ROOT_DIR/DCIM/videoextract"

    /**
     * Images share the video folder.
     */
    @JvmField
    val IMAGE_DIR = VIDEO_DIR

    @JvmField
    val AUDIO_DIR = "$ROOT_DIR/Music/videoextract"

    @JvmField
    val FILE_DIR = "$ROOT_DIR/Download/VideoExtractFile"

    /**
     * TEMP_DIR sits under Android/data for this package, and ASSET_DIR and EXPORT_DIR are
     * subfolders of it.
     */
    @JvmField
    val TEMP_DIR = "$ROOT_DIR/Android/data/com.xiaoyin.nowatermk/cache"

    @JvmField
    val ASSET_DIR = "$TEMP_DIR/asset"

    @JvmField
    val EXPORT_DIR = "$TEMP_DIR/export"
}
