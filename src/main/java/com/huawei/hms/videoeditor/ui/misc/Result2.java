/*
 * Carries the outcome of loading a LottieComposition. Each constructor sets one field and leaves
 * the other null, and equality compares values first, then errors.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.Nullable;

import java.util.Arrays;
import com.airbnb.lottie.LottieComposition;

/**
 * Holds either a value or an error.
 *
 * @param <V> Result type
 */
public final class Result2<V> {
    @Nullable
    public final V value;
    
    @Nullable
    public final Throwable error;
    
    /**
     * Stores the composition through an unchecked cast to V.
     */
    public Result2(LottieComposition value) {
        this.value = (V) value;
        this.error = null;
    }
    
    public Result2(Throwable error) {
        this.error = error;
        this.value = null;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Result2<?>)) {
            return false;
        }
        final Result2<?> that = (Result2<?>) other;
        // Equal non-null values decide equality at once. A null value on this side moves the
        // comparison to the errors.
        if (this.value != null && this.value.equals(that.value)) {
            return true;
        }
        // Errors compare by toString(), so two separate exceptions of the same class and message
        // count as equal.
        if (this.error != null && that.error != null) {
            return this.error.toString().equals(that.error.toString());
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Hashes both fields together, so a null field still gives a stable hash.
        return Arrays.hashCode(new Object[]{this.value, this.error});
    }
}
