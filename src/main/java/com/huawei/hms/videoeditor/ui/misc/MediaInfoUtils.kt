/*
 * Groups stateless file and media helpers, all callable from Java as statics: creating, clearing,
 * deleting and renaming local files; cutting base names and extensions out of paths; reading
 * duration, size and dimensions with MediaMetadataRetriever into LocalVideoBean or _MediaInfo; and
 * registering new audio, image, video or download entries in MediaStore. The save methods share
 * one shape: build a timestamped display name, choose a public subfolder (by relative path from
 * Android Q, by an absolute DATA path before it), insert a row except for downloads before Q, then
 * pass the URI to PathHelper.getPath for a path string. The MediaStore delete methods match rows
 * on the DATA column, exactly from Android P and by prefix before it. No call order is required
 * and no state is shared.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import com.solvalin.videoextract.bean.LocalVideoBean
import com.solvalin.videoextract.bean._MediaInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object MediaInfoUtils {
    /**
     * Creates the directory and any missing parents; an existing path, even a plain file, is left
     * alone, a null path throws NullPointerException from the !! check, and a failed mkdirs is not
     * reported.
     */
    @JvmStatic
    fun makeDir(path: String?) {
        val file = File(path!!)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * Deletes every file below the directory, recursing into subdirectories; the directories
     * themselves, including the top one, remain in place but empty. A missing path or one naming a
     * plain file does nothing, and a failed delete is skipped silently.
     */
    @JvmStatic
    fun clearDirectory(directory: String?) {
        val file = File(directory!!)
        if (file.exists() && file.isDirectory) {
            for (entity in file.listFiles()) {
                if (entity.isFile) {
                    entity.delete()
                } else if (entity.isDirectory) {
                    clearDirectory(entity.path)
                }
            }
        }
    }

    //删除单个文件
    @JvmStatic
    fun deleteFile(filePathName: String) {
        val file = File(filePathName)
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile) {
            // The outcome is only logged, at error level even on success; callers get no return
            // value and no exception.
            if (file.delete()) {
                Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + filePathName + "成功！")
            } else {
                Log.e("--Method--", "删除单个文件" + filePathName + "失败！")
            }
        } else {
            Log.e("--Method--", "删除单个文件失败：" + filePathName + "不存在！")
        }
    }

    /**
     * Returns the text between the last slash and the last dot, e.g. "/a/b/clip.mp4" gives "clip"
     * (slash at 4, dot at 9, substring from 5 until 9). It returns an empty string, never null,
     * when there is no slash, no dot, or the last dot lies before the last slash, as in "clip.mp4"
     * or "/a.b/clip".
     */
    @JvmStatic
    fun getBaseName(pathandname: String): String? {
        val slashIndex = pathandname.lastIndexOf("/")
        val dotIndex = pathandname.lastIndexOf(".")
        var string = ""
        if (slashIndex != -1 && dotIndex != -1 && dotIndex > slashIndex) {
            string = pathandname.substring(slashIndex + 1, dotIndex)
        }
        return string
    }

    /**
     * Get the extended name of the file
     */
    @JvmStatic
    fun getFileExtension(fileName: String): String {
        val len = fileName.length
        var flag = false

        // Skip leading and trailing characters up to ' '
        var i = 0
        var j = len -1
        // Trims characters at or below the space character from both ends: while flag is false the
        // loop moves i forward past leading ones, and after the first visible character it sets
        // flag and moves j back past trailing ones, stopping at the first visible one. An empty or
        // all-blank name leaves i past j, giving an empty substring.
        while (i <= j) {
            val ii = if(flag) j else i
            val c: Char = fileName[ii]
            val cc = c <= ' '
            if(!flag) {
                if(cc)i++ else flag =true
            } else {
                if(cc)j-- else break
            }
        }

        // Kotlin's regex split keeps empty pieces, so " clip.tar.gz " gives "gz", "README" yields
        // one piece and returns "", "name." returns its empty last piece, and ".bashrc" returns
        // "bashrc".
        val extension = fileName.substring(i, j + 1)
            .split("\\.".toRegex())
            .toTypedArray()
        if (extension.size < 2) {
            return ""
        }
        return extension[extension.size - 1]
    }

    @JvmStatic
    fun getLocalVideoBean(src_path: String?): LocalVideoBean {
        // Setting src_path before the try means the bean carries the path even when reading
        // metadata fails.
        val bean = LocalVideoBean()
        bean.src_path = src_path
        val retriever = MediaMetadataRetriever()
        // Fields are filled in order: duration in milliseconds, then width, then height. Any
        // exception, such as an unreadable source or a missing key handing null to valueOf, is
        // printed and stops the sequence, so the remaining fields keep the bean's defaults.
        try {
            retriever.setDataSource(src_path)
            bean.duration =
                java.lang.Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
            bean.width =
                Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
            bean.height =
                Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Release sits in finally so the retriever is freed whether extraction succeeded or
            // threw.
            retriever.release()
        }
        return bean
    }

    @JvmStatic
    fun getMediaInfo(src_path: String?): _MediaInfo {
        val mediaInfo = _MediaInfo()
        mediaInfo.url = src_path
        val retriever = MediaMetadataRetriever()
        // Same fail-soft pattern as getLocalVideoBean: url is set first, then duration, file
        // modification time, byte length and the album tag stored as title; the first exception
        // stops the filling and is only printed.
        try {
            retriever.setDataSource(src_path)
            mediaInfo.duration =
                java.lang.Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
            mediaInfo.lastModified =
                File(src_path!!).lastModified()
            mediaInfo.size =
                File(src_path).length()
            mediaInfo.title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return mediaInfo
    }

    //Save audio to locally
    @JvmStatic
    fun saveAudioToMusic(mContext: Context, mFormat: String, name: String?): String {
        // The display name is the timestamp, then name, then mFormat with no separator added, so
        // mFormat must carry its own dot: name "song" with ".mp3" gives
        // "<yyyyMMdd_HHmmss>song.mp3"; a null name appears as "null".
        val format = SimpleDateFormat("yyyyMMdd_HHmmss")
        val nowDate = format.format(Date(System.currentTimeMillis()))
        val strName = nowDate + name + mFormat
        val values = ContentValues()
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, strName)
        // The MIME type is fixed to audio/mp3 whatever mFormat is.
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3")
        // From Android Q MediaStore places the entry under Music/videoextract by relative path;
        // earlier versions need the folder created here and an absolute path in the DATA column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(
                MediaStore.Audio.Media.RELATIVE_PATH,
                Environment.DIRECTORY_MUSIC + "/" + "videoextract"
            )
        } else {
            val file = File("/storage/emulated/0/" + Environment.DIRECTORY_MUSIC + "/" + "videoextract")
            if (!file.exists()) {
                file.mkdirs()
            }
            values.put(
                MediaStore.Audio.Media.DATA, File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MUSIC
                    ), "/" + "videoextract" + "/" + strName
                ).absolutePath
            )
        }
        val resolver = mContext.contentResolver
        // insert only creates the MediaStore entry and returns its content URI, or null; this
        // method writes no file bytes.
        val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
        val returnPath: String?
        returnPath = PathHelper.getPath(mContext, uri)
        // The string template turns a null from PathHelper.getPath into the text "null".
        return "${returnPath}"
    }

    @JvmStatic
    fun saveFileToDownload(mContext: Context, mFormat: String?, name: String?): String {
        val format = SimpleDateFormat("yyyyMMdd_HHmmss")
        val nowDate = format.format(Date(System.currentTimeMillis()))
        // As in saveAudioToMusic, no dot is added before mFormat, and a null name or mFormat
        // appears as "null" in the display name.
        val strName = nowDate + name + mFormat
        val values = ContentValues()
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, strName)
        values.put(MediaStore.Files.FileColumns.MIME_TYPE, "text/plain")
        val uri: Uri?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, "Download/VideoExtractFile")
            uri = mContext.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        } else {
            val file = File("/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + "/" + "VideoExtractFile")
            if (!file.exists()) {
                file.mkdirs()
            }

            val document = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/" + "VideoExtractFile" + "/" + strName
            )
            values.put(MediaStore.Files.FileColumns.DATA, document.absolutePath)
            uri = Uri.fromFile(document)
        }
        return "${PathHelper.getPath(mContext, uri)}"
    }

    //Save pictures to locally
    @JvmStatic
    fun saveImageToDcim(mContext: Context, mFormat: String?, mName: String): String {
        // This method alone uses an MM_dd_HH_mm_ss timestamp and inserts the dot itself, building
        // the MIME type from mFormat, so "png" gives "image/png" and a display name like
        // "<timestamp>name.png".
        val format = SimpleDateFormat("MM_dd_HH_mm_ss")
        val nowDate = format.format(Date(System.currentTimeMillis()))
        val strName = nowDate + mName + "." + mFormat
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, strName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/$mFormat")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/" + "videoextract"
            )
        } else {
            val file = File("/storage/emulated/0/" + Environment.DIRECTORY_DCIM + "/" + "videoextract")
            if (!file.exists()) {
                file.mkdirs()
            }
            values.put(
                MediaStore.Images.Media.DATA, File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM
                    ), "/" + "videoextract" + "/" + strName
                ).absolutePath
            )
        }
        val resolver = mContext.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        return "${PathHelper.getPath(mContext, uri)}"
    }

    //Save video to locally
    @JvmStatic
    fun saveVideoToDcim(mContext: Context, mFormat: String, name: String?): String {
        val format = SimpleDateFormat("yyyyMMdd_HHmmss")
        val nowDate = format.format(Date(System.currentTimeMillis()))
        val strName = nowDate + name + "." + mFormat

        Log.i("=====", "strName:$strName sFormat:$mFormat")
        val values = ContentValues()
        values.put(MediaStore.Video.Media.DISPLAY_NAME, strName)
        // The MIME type is looked up from the extension, e.g. "mp4" maps to video/mp4; an
        // extension the map does not know yields null.
        values.put(MediaStore.Video.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(mFormat))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(
                MediaStore.Video.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/" + "videoextract"
            )
        } else {
            val file = File("/storage/emulated/0/" + Environment.DIRECTORY_DCIM + "/" + "videoextract")
            if (!file.exists()) {
                file.mkdirs()
            }
            values.put(
                MediaStore.Video.Media.DATA, File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM
                    ), "/" + "videoextract" + "/" + strName
                ).absolutePath
            )
        }
        val resolver = mContext.contentResolver
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        return "${PathHelper.getPath(mContext, uri)}"
    }

    @JvmStatic
    fun renameFile(spath: String?, dpath: String?): Boolean {
        // Either path being null throws NullPointerException. Returns whether the file moved.
        val file: File = File(spath!!)
        // renameTo signals failure by returning false rather than throwing.
        return file.renameTo(File(dpath!!))
    }

    // Delete local media files
    @JvmStatic
    fun deleteVideoFromMediaStore(context: Context, filepath: String) {
        // From Android P the row is matched by exact path; MediaStore.Images.Media.DATA names the
        // same _data column used by the video collection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.contentResolver.delete(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", arrayOf<String?>(filepath)
            )
        } else {
            // Before P the trailing % makes this a prefix match, so "/x/a.mp4" also removes
            // "/x/a.mp4.bak", and any % or _ inside the path acts as a wildcard; the count of
            // deleted rows is discarded.
            val selection = MediaStore.Video.Media.DATA + " like ?"
            context.contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, arrayOf<String?>("$filepath%"))
        }
    }


    @JvmStatic
    fun deleteAudioFromMediaStore(context: Context, filepath: String) {
        // Same selection rules as deleteVideoFromMediaStore, applied to the audio collection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.contentResolver.delete(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", arrayOf<String?>(filepath)
            )
        } else {
            val selection = MediaStore.Audio.Media.DATA + " like ?"
            context.contentResolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection, arrayOf<String?>("$filepath%"))
        }
    }


    // Delete local media files
    @JvmStatic
    fun deleteFileFromMediaStore(context: Context, filePath: String?) {
        // Targets the external Files collection, which spans every media type, with exact matching
        // from P and prefix LIKE matching before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.contentResolver.delete(
                MediaStore.Files.getContentUri("external"),
                MediaStore.Images.Media.DATA + "=?", arrayOf<String?>(filePath)
            )
        } else {
            val selection = MediaStore.Files.FileColumns.DATA + " like ?"
            context.contentResolver.delete(MediaStore.Files.getContentUri("external"), selection, arrayOf<String?>("$filePath%"))
        }
    }
}
