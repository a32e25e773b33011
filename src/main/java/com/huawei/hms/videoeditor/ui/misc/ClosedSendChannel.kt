/*
 * Represents a closed channel as a send-queue node. Every send attempt gets the shared closed
 * token, and both offer and receive results are this node itself, which carries the close cause.
 */
package com.huawei.hms.videoeditor.ui.misc

internal class ClosedSendChannel<in E>(
    @JvmField val cause: Throwable?
) : SendBase(), ElementChannel<E> {
    override val offerResult: Any get() = this
    override fun tryResumeSend(): ValueSupplier2 = CollectionsBase.closedToken
    override fun completeResumeSend() {}
    override val receiveResult: Any get() = this
    override fun resumeSendClosed(closed: ClosedSendChannel<*>) {}

    override fun completeResumeReceive() {}
    override fun trySend(element: E): ValueSupplier2 {
        return CollectionsBase.closedToken
    }

    override fun toString(): String = "Closed@${TimelineUtils.identityHex(this)}[$cause]"
}
