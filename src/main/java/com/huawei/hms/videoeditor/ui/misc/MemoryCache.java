/*
 * Holds one shared LRU cache that maps string keys to LottieComposition objects.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class MemoryCache {
    public static final MemoryCache instance = new MemoryCache();
    // With the default sizeOf each entry counts as one, so at most 20 compositions are kept before
    // the least recently used one is evicted.
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    @VisibleForTesting
    public MemoryCache() {
    }
}
