/*
 * Holds the expected string and the kind, both fixed at construction. test casts its argument to
 * String for kinds 0, 2 and 3, and to Uri for kind 1 and for every other kind.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate whose check is chosen by kind: string equality, or a URI check delegated to IntentSanitizer.Builder.
 */
public final class UriPredicate implements Predicate {

    public final int kind;

    public final String expected;

    public UriPredicate(String str, int i) {
        this.kind = i;
        this.expected = str;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        int i = this.kind;
        String str = this.expected;
        switch (i) {
            case 0:
                // Calling equals on expected means a null argument gives false, while a null
                // expected throws NullPointerException.
                return str.equals((String) obj);
            case 1:
                return IntentSanitizer.Builder.n(str, (Uri) obj);
            case 2:
                return str.equals((String) obj);
            case 3:
                return str.equals((String) obj);
            // Any kind outside 0 to 3, including negative values, lands here.
            default:
                return IntentSanitizer.Builder.k(str, (Uri) obj);
        }
    }
}
