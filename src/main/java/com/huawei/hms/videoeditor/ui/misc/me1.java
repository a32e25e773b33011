/*
 * Runnable that passes the given string, when set, and then stored record values to ge1.c.b. Each
 * round peeks at the first entry of ge1.b.a(context) while holding the ge1.b.class lock, and
 * nothing shown here removes that entry.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public final class me1 implements Runnable {
    public final String a;
    public final Context b_3;

    public me1(String str, Context context) {
        this.a = str;
        this.b_3 = context;
    }

    @Override
    public final void run() {
        String str;
        // An empty string skips the first call and goes straight to the loop; a false result from
        // the handler ends the run.
        if (TextUtils.isEmpty(this.a) || ge1.c.b(this.b_3, this.a)) {
            // Handle up to four stored records, stopping at the first missing or unhandled one.
            for (int i = 0; i < 4; i++) {
                Context context = this.b_3;
                synchronized (ge1.b.class) {
                    wm1.g("RecordPref", "stat peek");
                    str = null;
                    // A null context leaves str null, so the loop ends after its first round.
                    if (context != null) {
                        ge1.b.a records = ge1.b.a(context);
                        if (!records.a.isEmpty()) {
                            try {
                                // A failure reading the entry is logged and leaves str null, which
                                // also ends the loop.
                                str = (String) ((Map.Entry) records.a.entrySet().iterator().next()).getValue();
                            } catch (Throwable th) {
                                wm1.o(th);
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(str) || !ge1.c.b(this.b_3, str)) {
                    return;
                }
            }
        }
    }
}
