/*
 * Holds the processor count the JVM reports, read once at object initialization.
 */
package com.huawei.hms.videoeditor.ui.misc

object ExecutorConfig {
    val CPU_COUNT: Int = Runtime.getRuntime().availableProcessors()
}
