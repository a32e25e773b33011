/*
 * Joins the coroutine send and receive channel interfaces into one type, whose companion computes
 * a default buffer size once.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.ReceiveChannel

interface Channel<E> : SendChannel<E>, ReceiveChannel<E> {

    companion object Defaults {
        val DEFAULT_BUFFER: Int =
            ToastHolder.getLongProperty(64, 1, 2147483646, "kotlinx.coroutines.channels.defaultBuffer").toInt()
    }
}
