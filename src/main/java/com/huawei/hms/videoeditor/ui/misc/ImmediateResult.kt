/*
 * A node that always reports itself available as a channel target and returns itself.
 */
package com.huawei.hms.videoeditor.ui.misc

public class ImmediateResult : BaseNode(), ChannelTarget {
    override fun isAvailable(): Boolean = true
    override fun self(): ImmediateResult = this
    public override fun toString(): String = super.toString()
}
