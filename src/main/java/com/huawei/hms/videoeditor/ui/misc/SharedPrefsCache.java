/*
 * Wraps one named SharedPreferences file (mode 0, private) for string reads and batched key
 * removal. Edits gather in one lazily created editor and are written only by flush, which commits
 * synchronously and then fetches the preferences again. The "t" key holds a timestamp that remove
 * refuses to delete.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsCache {
    public Context context = null;
    public SharedPreferences.Editor editor = null;
    /**
     * Set true by the constructor; flush writes the "t" timestamp only when this is false.
     */
    public boolean fresh = false;
    public String prefsName = "";
    public SharedPreferences prefs = null;

    public SharedPrefsCache(Context context, String prefsName) {
        this.fresh = true;
        this.prefsName = prefsName;
        this.context = context;
        if (context != null) {
            this.prefs = context.getSharedPreferences(prefsName, 0);
        }
    }

    /**
     * Returns "" when the preferences could not be opened, the key is missing, or its value is
     * empty.
     */
    public final String getValue(String key) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            String ret = sharedPreferences.getString(key, "");
            if (!StringChecks.isEmpty(ret)) {
                return ret;
            }
        }
        return "";
    }

    public final void remove(String key) {
        if (StringChecks.isEmpty(key) || key.equals("t")) {
            return;
        }
        // Reuses one editor across removals so that they are all committed together by flush.
        if (this.editor == null) {
            SharedPreferences sharedPreferences = this.prefs;
            if (sharedPreferences != null) {
                this.editor = sharedPreferences.edit();
            }
        }
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.remove(key);
        }
    }

    public final void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            if (!this.fresh && this.prefs != null) {
                editor.putLong("t", currentTimeMillis);
            }
            // commit runs even when the "t" timestamp is skipped, so pending removals are still
            // saved.
            this.editor.commit();
        }
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            Context context = this.context;
            if (context != null) {
                // Fetches the preferences again after writing, but only when they were opened
                // before.
                this.prefs = context.getSharedPreferences(this.prefsName, 0);
            }
        }
    }
}
