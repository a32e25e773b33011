/*
 * Names a SharedFlow of T without adding members.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlinx.coroutines.flow.SharedFlow

public interface ValueStream<T> : SharedFlow<T> {
}
