/*
 * Abstract base whose single target field serves different roles depending on the constructor
 * used. The no-argument constructor sets tag 1 and stores the subclass's generic type argument,
 * while the two-argument form stores whatever is passed. The query, update and delete helpers cast
 * target to SQLiteDatabase, so they only work on an instance built with a database as its target.
 * Each of them runs inside a transaction, logs exceptions instead of throwing, and ends the
 * transaction in finally. Subclasses supply the table name and the row mapping, and static helpers
 * write and read AES-GCM encrypted blobs.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.secure.android.common.encrypt.aes.AesGcm;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SqlDao<T> implements ResultList {
    /** 0: {@code target} is a list of values; 1: {@code target} is the subclass's type argument. */
    public final int tag;
    public final Object target;

    public SqlDao(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Converts the cursor's current row into one element of queryList's result; it is called once
     * per row while the loop owns the cursor position, so moving the cursor here would skip rows.
     */
    public abstract Object mapRow(Cursor cursor);

    public abstract String getTableName();

    /**
     * Encrypts with the key from KeyProvider.getKey(true) and stores the ciphertext under the
     * given column. A null or empty ciphertext, or any exception, is only logged, which leaves the
     * column absent from contentValues without the caller being told.
     */
    public static void putEncryptedBlob(ContentValues contentValues, String column, byte[] blob) {
        try {
            byte[] encode = AesGcm.encrypt(blob, KeyProvider.getKey(true));
            if (encode == null || encode.length == 0) {
                throw new CryptoUtils.CryptoException("Encrypt body failed");
            }
            contentValues.put(column, encode);
        } catch (Exception unused) {
            LogUtils.error("DBDao", "putBlobWithEncrypt exception");
        }
    }

    /**
     * Reads the raw blob and decrypts it with CryptoUtils, and a null blob is returned as null. If
     * decryption throws, the raw ciphertext already read is returned; if reading throws, null is
     * returned.
     */
    public static byte[] getDecryptedBlob(Cursor cursor, String str) {
        byte[] bArr = null;
        try {
            bArr = cursor.getBlob(cursor.getColumnIndex(str));
            return bArr != null ? CryptoUtils.decrypt(bArr) : bArr;
        } catch (Exception e) {
            LogUtils.warn("DBDao", "getBytesBoException exception for:".concat(str));
            LogUtils.printException(e);
            return bArr;
        }
    }

    /**
     * Selects all columns of getTableName() that match selection, sorted by orderBy, and maps each
     * row with mapRow. An exception midway still returns the rows mapped so far, so an error
     * yields a partial or empty list rather than a thrown exception.
     */
    public final ArrayList queryList(String selection, String[] selectionArgs, String orderBy) {
        Object obj = this.target;
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            ((SQLiteDatabase) obj).beginTransaction();
            cursor = ((SQLiteDatabase) obj).query(getTableName(), null, selection, selectionArgs, null, null, null, orderBy);
            while (true) {
                if (cursor.isClosed() || !cursor.moveToNext()) {
                    break;
                }
                arrayList.add(mapRow(cursor));
            }
            ((SQLiteDatabase) obj).setTransactionSuccessful();
        } catch (Exception e) {
            LogUtils.printException(e);
        } finally {
            // The cursor is closed before the transaction ends, and both steps run even after a
            // failure.
            DbUtils.closeCursor(cursor);
            DbUtils.endTransaction((SQLiteDatabase) obj, "when endTransaction has error!,this time is query");
        }
        return arrayList;
    }

    /**
     * Updates the matching rows inside a transaction. A count below 1 only logs a warning, and the
     * transaction is still marked successful.
     */
    public final void updateRows(ContentValues contentValues, String whereClause, String[] whereArgs) {
        Object obj = this.target;
        int i = 0;
        try {
            LogUtils.info("DBDao", "update " + whereClause + "," + contentValues);
            ((SQLiteDatabase) obj).beginTransaction();
            i += ((SQLiteDatabase) obj).update(getTableName(), contentValues, whereClause, whereArgs);
            if (i < 1) {
                LogUtils.warn("DBDao", "update error:" + i + ",tableName:" + getTableName());
            }
            ((SQLiteDatabase) obj).setTransactionSuccessful();
        } catch (Exception e) {
            LogUtils.printException(e);
        } finally {
            DbUtils.endTransaction((SQLiteDatabase) obj, "when endTransaction has error!,this time is update");
        }
    }

    /**
     * whereArgs must supply exactly the two fixed placeholders, requestId and then manager. A
     * count mismatch fails in SQLite and is only logged, and deleting nothing just warns.
     */
    public final void deleteRows(String[] whereArgs) {
        Object obj = this.target;
        int i = 0;
        try {
            ((SQLiteDatabase) obj).beginTransaction();
            i += ((SQLiteDatabase) obj).delete(getTableName(), "requestId=? and manager=?", whereArgs);
            if (i < 1) {
                LogUtils.warn("DBDao", "delete error");
            }
            ((SQLiteDatabase) obj).setTransactionSuccessful();
        } catch (Exception e) {
            LogUtils.printException(e);
        } finally {
            DbUtils.endTransaction((SQLiteDatabase) obj, "when endTransaction has error!,this time is delete");
        }
    }

    /**
     * Returns true for an empty list or for a list whose only entry reports itself empty. For
     * example, [emptyEntry] gives true, but [emptyEntry, emptyEntry] gives false.
     */
    @Override
    public final boolean isEmptyResult() {
        Object obj = this.target;
        return ((List) obj).isEmpty() || (((List) obj).size() == 1 && ((ResultEntry) ((List) obj).get(0)).isEmpty());
    }

    /**
     * Reads the type argument from the direct generic superclass, so this works only for a
     * subclass declared with a concrete argument such as SqlDao<Foo>; a raw subclass yields a
     * plain Class and throws.
     */
    public SqlDao() {
        this.tag = 1;
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (!(genericSuperclass instanceof Class)) {
            this.target = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            return;
        }
        throw new RuntimeException("Missing type parameter.");
    }

    /**
     * Returns the target list itself rather than a copy, and is valid only when target holds a
     * list.
     */
    @Override
    public final List toList() {
        return (List) this.target;
    }

    /**
     * In list mode, prints "values=[a, b]" for a non-empty list or an empty string for an empty
     * one; every other tag falls back to Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.tag) {
            case 0: {
                StringBuilder builder = new StringBuilder();
                List list = (List) this.target;
                if (!list.isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(list.toArray()));
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }
}
