/*
 * Specializes AbstractChannel by returning true for all four flags it overrides and passing the
 * optional undelivered-element callback to the base constructor.
 */
package com.huawei.hms.videoeditor.ui.misc

class UnlimitedChannel<E>(onUndeliveredElement: ((E) -> Unit)?) :
    AbstractChannel<E>(onUndeliveredElement) {
    override val isBufferOverflow: Boolean get() = true
    override val isRendezvousHasReceive: Boolean get() = true
    override val isSingleReceive: Boolean get() = true
    override val isUnlimitedChannel: Boolean get() = true
}
