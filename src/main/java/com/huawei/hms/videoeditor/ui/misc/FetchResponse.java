/*
 * Combines BaseHolder and ContentHolder and lets callers close it, e.g. in try-with-resources.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Closeable;

public interface FetchResponse extends BaseHolder, ContentHolder, Closeable {
}
