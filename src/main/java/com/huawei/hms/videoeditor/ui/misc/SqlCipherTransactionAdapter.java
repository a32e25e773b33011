package com.huawei.hms.videoeditor.ui.misc;

import android.database.Cursor;
import android.database.SQLException;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Database adapter for execSQL and compileStatement methods
 */
public final class SqlCipherTransactionAdapter implements TransactionDatabase {
    /**
     * This is the SQLCipher database, not android.database.sqlite.
     */
    public final SQLiteDatabase mSqlCipherDatabase;

        public SqlCipherTransactionAdapter(SQLiteDatabase db) {
        this.mSqlCipherDatabase = db;
    }

    /**
     * Get the raw database instance, unwrapped
     *
     * @return SQLiteDatabase instance
     */
    @Override
    public Object getRawDatabase() {
        // Callers must cast this to the net.sqlcipher SQLiteDatabase type.
        return mSqlCipherDatabase;
    }

    /**
     * Begin a database transaction
     */
    @Override
    public void beginTransaction() {
        mSqlCipherDatabase.beginTransaction();
    }

    /**
     * Finish the current transaction
     */
    @Override
    public void endTransaction() {
        // Commits only if markTransactionSuccessful was called after beginTransaction. Otherwise
        // the transaction is rolled back.
        mSqlCipherDatabase.endTransaction();
    }

    /**
     * Indicate that the current transaction is successful
     */
    @Override
    public void markTransactionSuccessful() {
        mSqlCipherDatabase.setTransactionSuccessful();
    }

    /**
     * Return true if the database lock is held by the current thread
     *
     * @return true if current thread holds the lock, false otherwise
     */
    @Override
    public boolean isDbLockedByCurrentThread() {
        return mSqlCipherDatabase.isDbLockedByCurrentThread();
    }

    /**
     * Wraps execSQL from SQLCipher
     *
     * @param sql corresponds to a SQL query
     */
    @Override
    public void execSql(String sql) throws SQLException {
        this.mSqlCipherDatabase.execSQL(sql);
    }

    /**
     * Wraps compileStatement from SQLCipher
     *
     * @param sql corresponds to a SQL query
     */
    @Override
    public SqlStatement compileStatement(String sql) {
        // Wrapping the compiled statement lets callers use the SqlStatement interface without
        // depending on SQLCipher types.
        return new SqlCipherStatement(this.mSqlCipherDatabase.compileStatement(sql));
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        // The returned cursor belongs to the caller, who must close it.
        return mSqlCipherDatabase.rawQuery(sql, selectionArgs);
    }
}
