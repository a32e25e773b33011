/*
 * Supplies the thread given at construction, returning that same instance on every call.
 */
package com.huawei.hms.videoeditor.ui.misc

class ThreadHolder(val thread: Thread) : ThreadProvider() {

    override fun provideThread(): Thread {
        return thread
    }
}
