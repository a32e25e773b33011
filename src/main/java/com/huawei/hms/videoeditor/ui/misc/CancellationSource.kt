package com.huawei.hms.videoeditor.ui.misc

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

interface CancellationSource: Job {
    /**
     * Returns the cancellation exception of this source.
     */
    fun getCancellationCause(): CancellationException
}
