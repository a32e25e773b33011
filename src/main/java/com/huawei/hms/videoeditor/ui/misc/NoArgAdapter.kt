package com.huawei.hms.videoeditor.ui.misc

/**
 * Adapter that calls a no-argument lambda.
 */
class NoArgAdapter(val action: () -> Any?) : Function1<Any, Any?> {
    /**
     * The argument is ignored. The action's result is returned unchanged.
     */
    override fun invoke(it: Any): Any? {
        return action.invoke()
    }
}
