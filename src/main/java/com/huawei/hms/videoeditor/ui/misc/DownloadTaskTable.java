/*
 * Maps rows of the download task table to DownloadTaskInfo objects and back into ContentValues,
 * storing the file path as an encrypted byte blob rather than plain text.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.hms.framework.common.StringUtils;

public final class DownloadTaskTable extends SqlDao {
    public DownloadTaskTable(SQLiteDatabase sqLiteDatabase) {
        super(2, sqLiteDatabase);
    }

    @Override
    public String getTableName() {
        return "download_taskinfo";
    }

    @Override
    public Object mapRow(Cursor cursor) {
        long start = cursor.getLong(cursor.getColumnIndex("start"));
        long end = cursor.getLong(cursor.getColumnIndex("end"));
        // A null blob gives an empty path instead of a null one.
        byte[] filePathBytes = SqlDao.getDecryptedBlob(cursor, "filePath");
        String filePath = filePathBytes != null ? StringUtils.byte2Str(filePathBytes) : "";
        long finished = cursor.getLong(cursor.getColumnIndex("finished"));
        return new DownloadTaskInfo(finished, start, end, cursor.getLong(cursor.getColumnIndex("taskId")), filePath);
    }

    /**
     * The task's request must be a DownloadRequest, or the cast throws; its id fills requestId.
     */
    public static ContentValues toContentValues(DownloadTaskInfo taskInfo, String dirPath) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("requestId", Long.valueOf(((DownloadRequest) taskInfo.request).id));
        contentValues.put("taskId", Long.valueOf(taskInfo.taskId));
        contentValues.put("end", Long.valueOf(taskInfo.endPoint));
        contentValues.put("start", Long.valueOf(taskInfo.startPoint));
        String filePath = taskInfo.filePath;
        // A null path is written as an empty string, matching what mapRow yields for a null blob.
        SqlDao.putEncryptedBlob(contentValues, "filePath", StringUtils.str2Byte(filePath == null ? "" : filePath));
        contentValues.put("finished", Long.valueOf(taskInfo.alreadyLoaded));
        // The directory path passed in is recorded in the manager column.
        contentValues.put("manager", dirPath);
        return contentValues;
    }
}
