/*
 * Runtime wrapper that carries an IOException through code that cannot throw checked exceptions.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.io.IOException

class IoWrapperException(ioException: IOException) : RuntimeException(ioException) {
    val firstException: IOException = ioException
    /**
     * Starts as the original exception but can be replaced, while firstException stays fixed.
     */
    var reportedException: IOException = ioException
}
