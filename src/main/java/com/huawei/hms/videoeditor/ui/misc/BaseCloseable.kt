/*
 * Combines KeyedElement with Closeable, leaving close() for subclasses to implement.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.io.Closeable

abstract class BaseCloseable : KeyedElement(), Closeable {
}
