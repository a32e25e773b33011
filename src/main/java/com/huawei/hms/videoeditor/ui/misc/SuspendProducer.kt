package com.huawei.hms.videoeditor.ui.misc

/**
 * Values go to the collector passed to each suspending collect call.
 */
public interface SuspendProducer<T> {
  public suspend fun collect(collector: Collector<in T>): Unit

}
