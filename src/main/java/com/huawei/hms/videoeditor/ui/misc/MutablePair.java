/*
 * Mutable holder of two nullable values of one type, with equality, hashing and text output in
 * Pair style. hashCode XORs the two element hashes, treating null as 0.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class MutablePair<T> {
    @Nullable
    public T first;

    @Nullable
    public T second;

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) object;
        Object otherFirst = pair.first;
        Object otherSecond = pair.second;
        return (otherFirst == this.first || (otherFirst != null && otherFirst.equals(this.first)))
                && (otherSecond == this.second || (otherSecond != null && otherSecond.equals(this.second)));
    }

    @Override
    public final int hashCode() {
        T t = this.first;
        int i = 0;
        int hashCode = t == null ? 0 : t.hashCode();
        T t2 = this.second;
        if (t2 != null) {
            i = t2.hashCode();
        }
        // Equal elements cancel out, so first and second holding equal values hash to 0.
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
