/*
 * Base for tasks run with one untyped argument; toString gives class@hex-address.
 */
package com.huawei.hms.videoeditor.ui.misc

public abstract class AbstractTask {
    abstract fun execute(arg: Any?): Any?

    final override fun toString(): String {
        return javaClass.simpleName + "@" + TimelineUtils.hexAddress(this)
    }
}
