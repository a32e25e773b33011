package com.huawei.hms.videoeditor.ui.misc

import java.lang.reflect.InvocationTargetException

/**
 * Registered under Key. handleError may throw the reflection exceptions declared here.
 */
public interface ItemErrorCallback : Item.ItemCallback {
  @Throws(IllegalAccessException::class, InvocationTargetException::class)
  fun handleError(item: Item, throwable: Throwable)

  object Key : Item.Key<ItemErrorCallback>

}
