/*
 * Adapts a stored object to the androidx Predicate interface, choosing by type which static helper
 * receives the stored object and the tested value.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.core.util.Predicate;

public final class DelegatingPredicate implements Predicate {
    public final int type;
    public final Object viewHolder;

    public DelegatingPredicate(int i, Object obj) {
        this.type = i;
        this.viewHolder = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                // Any type other than 0 casts viewHolder to Predicate, so it must hold one.
                return Predicate.e(this.viewHolder, obj);
            default:
                return Predicate.d((Predicate) this.viewHolder, obj);
        }
    }
}
