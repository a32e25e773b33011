/*
 * Sends every runnable to the scheduler of the shared default dispatcher in the default task mode.
 * The two methods differ only in the last flag, true for a yield.
 */
package com.huawei.hms.videoeditor.ui.misc

object UiDispatcher : BaseDispatcher() {

    override fun dispatch(context: DispatchContext, runnable: Runnable) {
        val dispatcher = DispatcherHolder.defaultDispatcher
        val mode = TaskModes.DEFAULT_MODE
        dispatcher.scheduler.dispatchTask(runnable, mode, false)
    }

    override fun dispatchYield(context: DispatchContext, runnable: Runnable) {
        val dispatcher = DispatcherHolder.defaultDispatcher
        val mode = TaskModes.DEFAULT_MODE
        dispatcher.scheduler.dispatchTask(runnable, mode, true)
    }
}
