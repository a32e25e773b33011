/*
 * Wraps a suspend lambda in the Function2 shape a coroutine builder's block takes; invoke only
 * forwards the scope and continuation to block. The storage walk runs on whatever dispatcher the
 * caller starts it on, and only onSearchFinished is moved to Main.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.os.Environment
import com.solvalin.videoextract.ui.video.SearchVideoActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The body of a whole-storage search: walks shared storage for videos whose path contains the
 * keyword, then ends the search on the main thread.
 */
class SearchVideoTask(
    private val activity: SearchVideoActivity,
    private val keyword: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        activity.searchFiles(Environment.getExternalStorageDirectory(), keyword)
        withContext(Dispatchers.Main) { activity.onSearchFinished() }
    }

    /**
     * A suspend CoroutineScope.() -> Unit can be called as a Function2 of scope and continuation.
     * The value returned may be the suspended marker instead of a result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<in Unit>, Any?>).invoke(scope, continuation)
}
