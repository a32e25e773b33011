/*
 * Read access to MediaItem headers, looked up by name or taken as a whole, as arrays, iterators or
 * a count.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.Iterator;

public interface HeaderCollection {
    boolean containsHeader(String str);

    MediaItem getFirstHeader(String str);

    MediaItem[] getHeaders();

    MediaItem[] getHeaders(String str);

    Iterator<MediaItem> headerIterator();

    Iterator<MediaItem> headerIterator(String str);

    int count();
}
