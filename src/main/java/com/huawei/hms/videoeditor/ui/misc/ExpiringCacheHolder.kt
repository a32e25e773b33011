/*
 * Holds one ExpiringCache built on TaskQueue.INSTANCE with minute units and returns it as is.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.concurrent.TimeUnit

class ExpiringCacheHolder {
    /**
     * 过期缓存Holder
     */
    private val delegate: ExpiringCache = ExpiringCache(TaskQueue.INSTANCE, TimeUnit.MINUTES)

    fun delegate(): ExpiringCache = delegate
}
