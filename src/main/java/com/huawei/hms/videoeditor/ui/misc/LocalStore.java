/*
 * Declares the operations a store must provide: clearing itself, returning a snapshot or a value,
 * creating and upgrading its SQLite schema, and restoring from a Map.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public interface LocalStore {
    void clear();
    Object getSnapshot();
    Object getValue();
    void onCreate(SQLiteDatabase db);
    void onUpgrade(SQLiteDatabase db, int version);
    void restore(Map map);
}
