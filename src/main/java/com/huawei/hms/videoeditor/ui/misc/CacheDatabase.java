package com.huawei.hms.videoeditor.ui.misc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;

import java.util.Collection;

/**
 * Database helper whose tables are created and upgraded by the registered local stores.
 */
public final class CacheDatabase extends SQLiteOpenHelper {
    /**
     * Read only when the helper is constructed. Changing it after DatabaseHolder.INSTANCE exists
     * has no effect on that instance.
     */
    public static String DATABASE_NAME = "restclient_AI.db";

    /**
     * Raising this runs onUpgrade for every registered store on next open.
     */
    private static final int DATABASE_VERSION = 6;

    public CacheDatabase() {
        // Device-protected storage lets the database open before the user unlocks the device.
        super(ContextHolder.getAppContext().createDeviceProtectedStorageContext(), DATABASE_NAME, null,
            DATABASE_VERSION);
    }

    /**
     * provide query interface
     *
     * @param tableName table name
     * @param projection projection for the returned value
     * @param selection selection
     * @param selectionArgs args for selection
     * @param sortOrder sort order
     *
     * @return query result
     */
    public Cursor query2(String tableName, String[] projection, String selection, String[] selectionArgs,
        String sortOrder) {
        Logger.i("no1", "query");
        // The first getReadableDatabase call may run onCreate or onUpgrade. The caller must close
        // the returned cursor.
        return getReadableDatabase().query(tableName, projection, selection, selectionArgs, null, null, sortOrder, null);
    }

    /**
     * provide insert interface
     *
     * @param tableName table name
     * @param initialValues values put in
     */
    public void insert2(String tableName, ContentValues initialValues) {
        getWritableDatabase().insert(tableName, null, initialValues);
    }

    /**
     * provide delete interface
     *
     * @param tableName table name
     * @param whereClause delete what
     */
    public void delete2(String tableName, String whereClause, String[] whereArgs) {
        getWritableDatabase().delete(tableName, whereClause, whereArgs);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. Stores registered later never get
        // onCreate for an existing file.
        for (LocalStore localStore : (Collection<LocalStore>) ObjectCache.Instance.INSTANCE.cache.values()) {
            localStore.onCreate(db);
        }
    }

    /**
     * Left empty to override SQLiteOpenHelper's default, which throws on a version downgrade.
     */
    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (LocalStore localStore : (Collection<LocalStore>) ObjectCache.Instance.INSTANCE.cache.values()) {
            // Each store gets only oldVersion and must bring its own tables up to DATABASE_VERSION
            // from any older version.
            localStore.onUpgrade(db, oldVersion);
        }
    }

    /**
     * Holder idiom: the single helper is created on first access to DatabaseHolder, with JVM
     * class-init locking.
     */
    public static final class DatabaseHolder {
        public static final CacheDatabase INSTANCE = new CacheDatabase();
    }
}
