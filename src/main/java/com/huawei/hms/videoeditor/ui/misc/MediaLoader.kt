/*
 * Queries Android's MediaStore for audio, images, videos and general files, and turns each
 * matching row into a _MediaInfo. Each query method opens its own cursor, walks it row by row,
 * copies the path, name, size, duration and modification time onto a fresh _MediaInfo, and returns
 * the collected list. Every query sorts by the modified column descending, so results come newest
 * first. Paths are filtered with SQL LIKE patterns, and MediaStore's seconds-based modification
 * times are multiplied by 1000 to give milliseconds. All methods except queryAudio pass each path
 * through isSupportedFile, which drops rows whose file no longer exists on disk.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import java.io.File

object MediaLoader {
    @JvmField
    val PROJECTION = arrayOf(
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.TITLE,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DURATION,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
    )
    private var data = arrayListOf<_MediaInfo>()

    /**
     * Returns audio rows whose path starts with mPath, dropping any row whose size or duration is
     * zero or less. The query passes a null projection, so the cursor holds every column, and the
     * local projection array only supplies the column names to read. Title and display name are
     * both set from DISPLAY_NAME.
     */
    @SuppressLint("Range")
    @JvmStatic
    public fun queryAudio(activity: FragmentActivity, mPath: String): ArrayList<_MediaInfo> {
        val contentResolver = activity.getContentResolver()
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        val projection =
            arrayOf(
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATA
            )

        val sortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " DESC"

        // The pattern is mPath followed by %, so this is a plain prefix match on the full file
        // path.
        val cursor = contentResolver.query(uri, null, MediaStore.Audio.Media.DATA+" like ?", arrayOf(mPath + "%"), sortOrder)
        val list = java.util.ArrayList<_MediaInfo>()
        // The cursor is assumed non-null and is closed after the rows are read; a null result throws.
        val count = cursor!!.count
        var i = 0
        // The loop runs exactly count times and advances the cursor once per pass, so moveToNext
        // is what positions each row before its columns are read.
        while (i < count) {
            cursor.moveToNext()
            val mediaInfo = _MediaInfo()
            val name = cursor.getString(cursor.getColumnIndex(projection[0]))
            val date = cursor.getLong(cursor.getColumnIndexOrThrow(projection[1]))
            val displayName = cursor.getString(cursor.getColumnIndex(projection[2]))
            val duration = cursor.getLong(cursor.getColumnIndex(projection[3]))
            val size = cursor.getLong(cursor.getColumnIndex(projection[4]))
            val musicUrl = cursor.getString(cursor.getColumnIndex(projection[5]))

            // Rows for which MediaStore reports no positive size or duration are skipped, so only
            // measured entries reach the list.
            if (size > 0 && duration > 0) {
                mediaInfo.setTitle(displayName)
                mediaInfo.setDisplayName(displayName)
                mediaInfo.setDuration(duration)
                mediaInfo.setSize(size)
                mediaInfo.setUrl(musicUrl)
                // DATE_MODIFIED is in seconds, for example 1700000000 becomes 1700000000000
                // milliseconds.
                mediaInfo.setLastModified(date * 1000)
                list.add(mediaInfo)
            }
            i++
        }
        cursor.close()
        return list
    }

    /**
     * Lists every MediaStore file of any type under PATH that still exists on disk. It queries all
     * columns and reads _data, _size, _display_name and date_modified by their raw names. No
     * duration is set on these entries.
     */
    @SuppressLint("Range")
    @JvmStatic
    public fun queryFilesInDir(context: BaseActivityKt<*>, PATH: String): java.util.ArrayList<_MediaInfo> {
        val linkedList = java.util.ArrayList<_MediaInfo>()
        val contentResolver: ContentResolver = context.getContentResolver()
        val contentUri = MediaStore.Files.getContentUri("external")
        var cursor: Cursor? =
            contentResolver.query(contentUri, null, "_data like ?", arrayOf("$PATH/%"), "date_modified DESC")
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val path = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                if (isSupportedFile(path)) {
                    // Size is read as an Int and widened to Long when it is stored.
                    val size = cursor.getInt(cursor.getColumnIndex("_size"))
                    val displayName = cursor.getString(cursor.getColumnIndex("_display_name"))
                    val timestamp = cursor.getLong(cursor.getColumnIndex("date_modified"))
                    val mediaInfo = _MediaInfo()
                    mediaInfo.setUrl(path)
                    mediaInfo.setTitle(displayName)
                    mediaInfo.setDisplayName(displayName)
                    mediaInfo.setSize(size.toLong())
                    Log.i("=====","日期："+timestamp)
                    // A zero date_modified falls back to File.lastModified, which is already in
                    // milliseconds. For that reason only the MediaStore value is multiplied by
                    // 1000.
                    if (timestamp == 0L){
                        mediaInfo.setLastModified(File(path).lastModified())
                    }else {
                        mediaInfo.setLastModified(timestamp * 1000)
                    }
                    linkedList.add(mediaInfo)
                }
            }
            // When the cursor is null the loop is skipped and an empty list is returned.
            cursor.close()
        }
        return linkedList
    }

    /**
     * Returns images that still exist and whose path starts with PATH. The title is first set to
     * the file name and then overwritten with the width and height joined by "x", for example
     * "1080x1920". As a result the title carries the resolution, while displayName keeps the file
     * name.
     */
    @JvmStatic
    public fun queryImages(activity: FragmentActivity, PATH: String): ArrayList<_MediaInfo> {
        val imageFiles = ArrayList<_MediaInfo>()
        val contentResolver: ContentResolver = activity.getContentResolver()
        val cursor: Cursor? = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
            MediaStore.Files.FileColumns.DATA+" like ?", arrayOf("$PATH%"),
            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                if (isSupportedFile(imagePath)) {
                    val fileSize = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                    val fileName =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))

                    val dateModified =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED))
                    val w = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.WIDTH))
                    val h = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.HEIGHT))
                    val source = w +"x"+h
                    Log.e("---图片信息",source+"____"+fileSize +"____"+fileName +"____"+dateModified)
                    val mediaInfo = _MediaInfo()
                    mediaInfo.setUrl(imagePath)
                    mediaInfo.setTitle(fileName)
                    mediaInfo.setDisplayName(fileName)
                    mediaInfo.setSize(fileSize.toLong())
                    mediaInfo.setLastModified(dateModified * 1000)
                    mediaInfo.setTitle(source)
                    imageFiles.add(mediaInfo)
                }
            }
            cursor.close()
        }
        return imageFiles
    }

    /**
     * Returns every video in external storage regardless of folder, keeping those that exist and
     * have a positive size and duration. Any exception, including the one that cursor!! throws
     * when the query returns null, is printed, and the rows gathered up to that point are
     * returned. The finally block closes the cursor on every path.
     */
    public fun queryAllVideos(kt: BaseActivityKt<*>): ArrayList<_MediaInfo> {
        val videoFiles = ArrayList<_MediaInfo>()
        var cursor: Cursor? = null
        try {
            //DATE_MODIFIED + " DESC" 降序，简单的来说就是按照文件的修改日期降序排列，能够让你看到最新添加或者编辑过的文件
            cursor = kt.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, null, null,  MediaStore.Video.Media.DATE_MODIFIED+" DESC")
            while (cursor!!.moveToNext()) {
            var videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))

                // Files that do not exist are skipped before any other column is
                // read.
                if (isSupportedFile(videoPath)) {
                    val mediaInfo = _MediaInfo()
                    val videoId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    val videoName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                    val resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION))
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                    val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    val lastModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))

                    // 在这里处理视频信息，例如输出到控制台或存储到列表中
                    if (size > 0 && duration > 0) {
                        mediaInfo.setTitle(videoName)
                        mediaInfo.setDisplayName(videoName)
                        mediaInfo.setDuration(duration)
                        mediaInfo.setSize(size)
                        mediaInfo.setUrl(videoPath)
                        // Seconds to milliseconds, the same conversion as in the other queries.
                        mediaInfo.setLastModified(lastModified * 1000)
                        videoFiles.add(mediaInfo)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return videoFiles

    }

    /**
     * Applies the same row checks and fields as queryAllVideos, but only to paths starting with
     * mPath. The query runs before the try block, so an exception raised by the query reaches the
     * caller. A null cursor, by contrast, throws inside the try block and gives an empty list.
     */
    public fun queryVideosInDir(context: Context, mPath: String): ArrayList<_MediaInfo> {
        val videoFiles = ArrayList<_MediaInfo>()
        val contentResolver: ContentResolver = context.getContentResolver()
        val cursor: Cursor? = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            null, MediaStore.Video.Media.DATA+" like ?", arrayOf("$mPath%"), MediaStore.Video.Media.DATE_MODIFIED+" DESC")

        try {
            while (cursor!!.moveToNext()) {
                val musicUrl = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                if (isSupportedFile(musicUrl)) {
                    val mediaInfo = _MediaInfo()
                    val idColumn = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    val nameColumn = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                    val resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION))
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                    val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    val date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))

                    if (size > 0 && duration > 0) {
                        mediaInfo.setTitle(nameColumn)
                        mediaInfo.setDisplayName(nameColumn)
                        mediaInfo.setDuration(duration)
                        mediaInfo.setSize(size)
                        mediaInfo.setUrl(musicUrl)
                        mediaInfo.setLastModified(date * 1000)
                        videoFiles.add(mediaInfo)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return videoFiles
    }

    /**
     * 查询所有视频
     */
    @JvmStatic
    public fun queryAllMedia(
        activity: FragmentActivity,
        mPath: String
    ): ArrayList<_MediaInfo> {
        Log.i("===",mPath)
        // The selection is ten LIKE clauses joined with OR. A row matches when its path starts
        // with mPath and ends with one of the extensions in selectionArgs, for example mPath
        // "/sdcard/DCIM/" matches "/sdcard/DCIM/Camera/a.mp4".
        val selection ="(" +
                MediaStore.Files.FileColumns.DATA+" LIKE ? or "+
                MediaStore.Files.FileColumns.DATA+" LIKE ? or "+
                MediaStore.Files.FileColumns.DATA+" LIKE ? or "+
                MediaStore.Files.FileColumns.DATA+" LIKE ? or "+
                MediaStore.Files.FileColumns.DATA+" LIKE ? or "+
                MediaStore.Files.FileColumns.DATA+" LIKE ? or "+
                MediaStore.Files.FileColumns.DATA+" LIKE ? or "+
                MediaStore.Files.FileColumns.DATA+" LIKE ? or "+
                MediaStore.Files.FileColumns.DATA+" LIKE ? or "+
                MediaStore.Files.FileColumns.DATA+" LIKE ?" +
                ")"
        // Each ? pairs with one entry here by position, so adding an extension needs both a new
        // clause and a new argument.
        val selectionArgs = arrayOf(
            "${mPath}%.mp4",
            "${mPath}%.mkv",
            "${mPath}%.ts",
            "${mPath}%.mov",
            "${mPath}%.wmv",
            "${mPath}%.avi",
            "${mPath}%.amv",
            "${mPath}%.3gp",
            "${mPath}%.mpeg",
            "${mPath}%.flv"
        )

        val cursor: Cursor?
        cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"),PROJECTION, selection,selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED+" DESC")
        val list = ArrayList<_MediaInfo>()
        try {
            while (cursor!!.moveToNext()) {
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))

                if (isSupportedFile(path)) {
                    val mediaInfo = _MediaInfo()
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                    var duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION))
                    val lastModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED))

                    // 在这里处理文件信息，例如输出到控制台或存储到列表中
                    if (size > 0){
                        // The name is rebuilt from the path via MediaInfoUtils as base name plus
                        // "." plus extension.
                        mediaInfo.setTitle(MediaInfoUtils.getBaseName(path) + "." + MediaInfoUtils.getFileExtension(path))
                        mediaInfo.setDisplayName(MediaInfoUtils.getBaseName(path) + "." + MediaInfoUtils.getFileExtension(path))

                        // The inner var shadows the read value, so the fallback from
                        // MediaInfoUtils.getMediaInfo can replace it. The stored duration is
                        // whatever that call returns, even if it is still zero.
                        var duration = duration
                        if (duration <= 0) {
                            duration = MediaInfoUtils.getMediaInfo(path).duration
                        }
                        mediaInfo.setDuration(duration)
                        mediaInfo.setSize(size)
                        mediaInfo.setUrl(path)
                        mediaInfo.setLastModified(lastModified * 1000)
                        list.add(mediaInfo)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are printed, and the list built so far is returned after finally closes the
            // cursor.
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return list
    }

    /**
     * Only checks that a file exists at the path; it does not look at the extension or the media
     * type.
     */
    public fun isSupportedFile(filePath: String): Boolean {
        return File(filePath).exists()
    }

}
