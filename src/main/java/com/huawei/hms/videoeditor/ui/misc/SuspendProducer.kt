/*
 * Suspending producer contract whose collect feeds values of T to a collector.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlinx.coroutines.flow.FlowCollector

public interface SuspendProducer<T> {
  public suspend fun collect(collector: FlowCollector<in T>): Unit

}
