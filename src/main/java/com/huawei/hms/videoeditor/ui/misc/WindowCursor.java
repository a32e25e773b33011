/*
 * Presents the rows of one CursorWindow through the Cursor interface for read-only, row-by-row
 * access. The position field selects the row every typed getter reads, the move methods change it
 * within the row count captured at construction, and most other Cursor operations, close included,
 * throw UnsupportedOperationException.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

public final class WindowCursor implements Cursor {
    /**
     * Starts at 0 rather than before the first row, so getters read the first row without any move
     * call.
     */
    public int position;
    /**
     * Captured once, while getCount asks the window each time, so the two can disagree if the
     * window's row count changes later.
     */
    public final int rowCount;
    public final CursorWindow window;

    public WindowCursor(CursorWindow cursorWindow) {
        this.window = cursorWindow;
        this.rowCount = cursorWindow.getNumRows();
    }

    public final void close() {
        // Closing is refused; callers that close every cursor they receive will get this
        // exception.
        throw new UnsupportedOperationException();
    }

    public final void copyStringToBuffer(int i, CharArrayBuffer charArrayBuffer) {
        throw new UnsupportedOperationException();
    }

    public final void deactivate() {
        throw new UnsupportedOperationException();
    }

    public final byte[] getBlob(int i) {
        // Column i is read from the current row; no bounds check is made here before calling the
        // window.
        return this.window.getBlob(this.position, i);
    }

    public final String[] getColumnNames() {
        throw new UnsupportedOperationException();
    }

    public final int getCount() {
        return this.window.getNumRows();
    }

    public final double getDouble(int i) {
        return this.window.getDouble(this.position, i);
    }

    public final Bundle getExtras() {
        throw new UnsupportedOperationException();
    }

    public final float getFloat(int i) {
        return this.window.getFloat(this.position, i);
    }

    public final int getInt(int i) {
        return this.window.getInt(this.position, i);
    }

    public final long getLong(int i) {
        return this.window.getLong(this.position, i);
    }

    public final Uri getNotificationUri() {
        // Returns null instead of throwing, unlike the other notification methods.
        return null;
    }

    public final int getPosition() {
        return this.position;
    }

    public final short getShort(int i) {
        return this.window.getShort(this.position, i);
    }

    public final String getString(int i) {
        return this.window.getString(this.position, i);
    }

    public final boolean getWantsAllOnMoveCalls() {
        throw new UnsupportedOperationException();
    }

    public final boolean isAfterLast() {
        throw new UnsupportedOperationException();
    }

    public final boolean isBeforeFirst() {
        throw new UnsupportedOperationException();
    }

    public final boolean isClosed() {
        throw new UnsupportedOperationException();
    }

    public final boolean isFirst() {
        // Judged by position alone, so this is true at position 0 even when the window has no
        // rows.
        return this.position == 0;
    }

    public final boolean isLast() {
        // With zero rows this compares 0 to -1 and is false.
        return this.position == this.rowCount - 1;
    }

    public final boolean isNull(int i) {
        return this.window.isNull(this.position, i);
    }

    public final boolean move(int i) {
        // Relative move: from position 1, move(-2) targets -1, fails, and leaves position at 1.
        return moveToPosition(this.position + i);
    }

    public final boolean moveToFirst() {
        // Resets to 0 even when empty; the false return is then the only sign that there is no
        // row.
        this.position = 0;
        return this.rowCount > 0;
    }

    public final boolean moveToLast() {
        int i = this.rowCount;
        if (i <= 0) {
            return false;
        }
        this.position = i - 1;
        return true;
    }

    public final boolean moveToNext() {
        int i = this.position;
        // At the last row nothing changes; with 3 rows, position 2 returns false and stays 2.
        if (i >= this.rowCount - 1) {
            return false;
        }
        this.position = i + 1;
        return true;
    }

    public final boolean moveToPosition(int i) {
        // Valid targets are 0 through rowCount - 1; anything else returns false without moving.
        if (i < 0 || i >= this.rowCount) {
            return false;
        }
        this.position = i;
        return true;
    }

    public final boolean moveToPrevious() {
        int i = this.position;
        if (i <= 0) {
            return false;
        }
        this.position = i - 1;
        return true;
    }

    public final void registerContentObserver(ContentObserver contentObserver) {
        throw new UnsupportedOperationException();
    }

    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        throw new UnsupportedOperationException();
    }

    public final boolean requery() {
        throw new UnsupportedOperationException();
    }

    public final Bundle respond(Bundle bundle) {
        throw new UnsupportedOperationException();
    }

    public final void setExtras(Bundle bundle) {
        throw new UnsupportedOperationException();
    }

    public final void setNotificationUri(ContentResolver contentResolver, Uri uri) {
        throw new UnsupportedOperationException();
    }

    public final void unregisterContentObserver(ContentObserver contentObserver) {
        throw new UnsupportedOperationException();
    }

    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        throw new UnsupportedOperationException();
    }

    public final int getColumnCount() {
        throw new UnsupportedOperationException();
    }

    public final int getColumnIndex(String str) {
        throw new UnsupportedOperationException();
    }

    public final int getColumnIndexOrThrow(String str) throws IllegalArgumentException {
        throw new UnsupportedOperationException();
    }

    public final String getColumnName(int i) {
        throw new UnsupportedOperationException();
    }

    public final int getType(int i) {
        throw new UnsupportedOperationException();
    }
}
