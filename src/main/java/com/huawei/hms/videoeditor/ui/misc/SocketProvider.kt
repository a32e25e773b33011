/*
 * Single-method interface that returns a Socket, usable as a Kotlin lambda.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.net.Socket

fun interface SocketProvider {
    fun getSocket(): Socket
}
