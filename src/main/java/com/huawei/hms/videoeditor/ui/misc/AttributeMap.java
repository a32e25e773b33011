/*
 * HttpContext whose attributes live in a ConcurrentHashMap keyed by string id. It always reports
 * HttpVersion.DEFAULT_VERSION as its protocol.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.ConcurrentHashMap;

public final class AttributeMap implements HttpContext {
    public final ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<>();

    @Override
    public Object setAttribute(Object object, String id) {
        // ConcurrentHashMap rejects null values, so a null object removes the id instead of
        // storing it. Either way the previous value, or null, is returned.
        return object != null ? attributes.put(id, object) : attributes.remove(id);
    }

    @Override
    public Object getAttribute(String id) {
        return attributes.get(id);
    }

    @Override
    public ProtocolVersion getProtocolVersion() {
        return HttpVersion.DEFAULT_VERSION;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
