package com.huawei.hms.videoeditor.ui.misc

import kotlinx.coroutines.Job

public interface Deferred<out T> : Job {
    public suspend fun await(): T

    /**
     * Gets the completed value of this deferred value.
     */
    public fun getCompleted(): T
}
