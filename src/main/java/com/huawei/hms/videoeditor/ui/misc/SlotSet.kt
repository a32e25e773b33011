/*
 * Stores up to ten ints by slot index, and bit i of mask records that slot i was set. Sets outside
 * 0 to 9 are ignored, and copyFrom copies only the slots marked in the other set.
 */
package com.huawei.hms.videoeditor.ui.misc

class SlotSet {
    var mask = 0
    val slots = IntArray(10)

    constructor()

    operator fun set(slot: Int, v: Int) {
        if (slot !in 0..<slots.size) return
        val key = 0x1 shl slot

        mask = key or mask
        slots[slot] = v
    }

    /**
     * 返回槽位 7 的值，未设置时返回 0xFFFF
     */
    fun slotOrDefault(): Int {
        // check 槽位 7 是否设置
        if (mask and 0x80 != 0)
            return slots[7]
        return 0xFFFF
    }

    fun copyFrom(other: SlotSet) {
        for (i in 0..9) {
            if ((1 shl i) and other.mask != 0) {
                set(i, other.slots[i])
            }
        }
    }
}
