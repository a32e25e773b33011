/*
 * Builds paths inside the export cache folder, creating the folder on first use.
 */
package com.solvalin.videoextract.ui.huawei

import com.huawei.hms.videoeditor.ui.misc.AppPaths
import java.io.File

/** Files the editor screens write before they are saved for the user. */
object CacheUtil {
    /** Path for a video named [name] in the export cache folder, which is created if missing. */
    @JvmStatic
    fun getVideo(name: String): String {
        val dir = File(AppPaths.EXPORT_DIR)
        // mkdirs also creates missing parent folders. The path is returned whether or not the file
        // itself exists yet.
        if (!dir.exists()) dir.mkdirs()
        return File(dir, name).absolutePath
    }
}
