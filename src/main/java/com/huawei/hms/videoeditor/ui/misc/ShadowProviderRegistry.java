/*
 * Keeps an ordered list of shadow handlers, seeded with one, and resolves a view to a painter from
 * the first handler that accepts it. Each resolved painter goes into cache under the handler's
 * key, held only weakly.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ShadowProviderRegistry {
    public static ShadowProviderRegistry instance;

    public final CopyOnWriteArrayList<ShadowHandler> handlers;

    public final HashMap<com.mosect.ashadow.a.a_2, WeakReference<ViewPainter>> cache;

    public ShadowProviderRegistry() {
        handlers = new CopyOnWriteArrayList<>();
        handlers.add(new com.mosect.ashadow.b());
        cache = new HashMap<>();
    }

    /**
     * A new provider is created on every call and replaces any earlier cache entry for the same
     * key. null means no handler accepted the view.
     */
    public final ViewPainter resolve(com.mosect.ashadow.a.a_2 view) {
        for (ShadowHandler handler : handlers) {
            if (handler.canHandle(view)) {
                ViewPainter provider = handler.createProvider(view);
                com.mosect.ashadow.a.a_2 key = handler.createKey(view);
                WeakReference<ViewPainter> reference = new WeakReference<>(provider);
                cache.put(key, reference);
                return provider;
            }
        }
        return null;
    }
}
