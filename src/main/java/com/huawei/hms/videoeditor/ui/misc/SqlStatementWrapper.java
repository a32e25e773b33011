/*
 * Adapts an Android SQLiteStatement to the SqlStatement interface by forwarding each call to the
 * wrapped statement.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.database.sqlite.SQLiteStatement;

public final class SqlStatementWrapper implements SqlStatement {
    public final SQLiteStatement statement;

    @Override
    public void bindDouble(double d, int i) {
        // The interface passes the value before the index here, so the arguments are swapped to
        // fit SQLiteStatement, which takes the index first.
        this.statement.bindDouble(i, d);
    }

    @Override
    public void bindLong(int i, long j) {
        this.statement.bindLong(i, j);
    }

    @Override
    public void bindString(int i, String str) {
        // Indexes follow SQLiteStatement, which numbers bind parameters from 1.
        this.statement.bindString(i, str);
    }

    @Override
    public void clearBindings() {
        this.statement.clearBindings();
    }

    @Override
    public void close() {
        this.statement.close();
    }

    @Override
    public void execute() {
        this.statement.execute();
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public Object get() {
        // Returns the wrapped SQLiteStatement itself, so callers can reach the platform object.
        return this.statement;
    }

    @Override
    public long simpleQueryForLong() {
        // Returns the first column of the first result row; SQLiteStatement throws
        // SQLiteDoneException when the query returns no rows.
        return this.statement.simpleQueryForLong();
    }

    public SqlStatementWrapper(SQLiteStatement sQLiteStatement) {
        this.statement = sQLiteStatement;
    }
}
