/*
 * Lists three coroutine states: suspended, not yet decided, and resumed.
 */
package com.huawei.hms.videoeditor.ui.misc

enum class SuspendState {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}
