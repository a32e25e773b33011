/*
 * Coroutine context element that handles an error raised within a context; Key lets it be looked
 * up there.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

public interface ItemErrorCallback : CoroutineContext.Element {
  @Throws(IllegalAccessException::class, InvocationTargetException::class)
  fun handleError(item: CoroutineContext, throwable: Throwable)

  object Key : CoroutineContext.Key<ItemErrorCallback>

}
