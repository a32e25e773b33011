/*
 * A Job that can also have a ChildHandle attached to it.
 */
package com.huawei.hms.videoeditor.ui.misc

interface StreamObserver : Job {
    fun attach(child: ChildHandle)
}
