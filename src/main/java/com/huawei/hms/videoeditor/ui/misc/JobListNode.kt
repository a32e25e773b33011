package com.huawei.hms.videoeditor.ui.misc

public abstract class JobListNode : JobNode(), DisposableHandle, ChannelTarget {
    /** The Job that owns this node. */
    lateinit var job: JobSupport

    /**
     * Unlinks this node from its job. The job's state is either this node alone, which is swapped
     * for EMPTY_STATE, or a list that must still exist.
     */
    final override fun dispose() {
        val node = job

        while (true) {
            val o = node.state
            if (o !is JobListNode) {
                // The node lives in a list: unlink it if that list still exists
                if (o is ChannelTarget && o.targetChannel() != null) {
                    removeFromList()
                }
                return
            }
            // Another single node holds the state, so this node is already detached.
            if (o !== this) return
            // A failed CAS means the state changed concurrently; loop and re-read it.
            if (JobSupport.stateUpdater.compareAndSet(node, o, CollectionsBase.EMPTY_STATE)) return
        }
    }

    final override val isActive: Boolean get() = true

    final override fun targetChannel(): ImmediateResult? = null

    final override fun toString(): String {
        return javaClass.simpleName + "@" + hexAddress + "[job@" + job.hexAddress + "]"
    }
}
