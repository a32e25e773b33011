/*
 * Presents a fixed TargetList as a ChannelTarget that always reports itself inactive.
 */
package com.huawei.hms.videoeditor.ui.misc

class FixedTargetHolder(
    @JvmField val delegate: TargetList
) : ChannelTarget {
    override fun isActive(): Boolean = false
    override fun getList(): TargetList = delegate
    override fun toString(): String = super.toString()
}
