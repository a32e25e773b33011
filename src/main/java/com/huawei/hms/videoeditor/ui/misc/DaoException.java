/*
 * Wraps a database error as an SQLException subtype and attaches an optional underlying exception
 * as its cause; if setting the cause throws, both exceptions are logged instead of being thrown.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.database.SQLException;
import android.util.Log;

/**
 * A DAO-specific extension of an {@link SQLException}.
 */
public final class DaoException extends SQLException {

    private static final long serialVersionUID = -5877937327907457779L;

    public DaoException(String message) {
        super(message);
    }

    public DaoException(String message, Exception e) {
        super(message);
        try {
            // Any failure from initCause is logged rather than thrown, so the constructor still
            // completes.
            initCause(e);
        } catch (Throwable deepE) {
            Log.e("greenDAO", "Could not set initial cause", deepE);
            Log.e("greenDAO", "Initial cause is:", e);
        }
    }

    public DaoException(Exception e) {
        try {
            initCause(e);
        } catch (Throwable deepE) {
            Log.e("greenDAO", "Could not set initial cause", deepE);
            Log.e("greenDAO", "Initial cause is:", e);
        }
    }

}
