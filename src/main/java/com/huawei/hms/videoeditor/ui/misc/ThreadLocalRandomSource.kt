/*
 * Supplies a java.util.Random for each thread; a thread creates its own on first access and reuses
 * it afterwards.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.Random

internal class ThreadLocalRandomSource() : RandomIntSource() {
    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    private val randomStorage = RandomThreadLocal()

    override val random: Random
        get() = randomStorage.get()
}
