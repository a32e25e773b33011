/*
 * IntGenerator whose values span the full int range of a Random supplied by a subclass.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.Random

abstract class RandomIntSource : IntGenerator() {
    final override fun nextValue(): Int {
        return random().nextInt()
    }

    abstract fun random(): Random
}
