/*
 * Runs tasks on a wrapped dispatcher with at most parallelism of them at a time. dispatch queues a
 * task and, when a slot is free, counts a worker and sends this object to the wrapped dispatcher
 * as a Runnable; run drains the shared queue. runningWorkers is the slot count, changed only under
 * lock.
 */
package com.huawei.hms.videoeditor.ui.misc

class ParallelismLimitedDispatcher(
    val dispatcher: CoroutineDispatcher,
    val parallelism: Int
) : CoroutineDispatcher(), Runnable, Delay {

    @Volatile
    private var runningWorkers = 0

    val delay: Delay = (dispatcher as? Delay) ?: DelayDefaults.defaultDelay

    // Tasks waiting for a worker
    val queue = LockFreeQueue<Runnable>()

    val lock = Any()

    override fun scheduleResume(task: CancellableTask) {
        delay.scheduleResume(task)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.offer(block)
        if (runningWorkers >= parallelism) {
            return
        }

        synchronized(lock) {
            // Rechecked under the lock so two callers cannot both take the last slot.
            if (runningWorkers >= parallelism) return
            ++runningWorkers
        }
        dispatcher.dispatch(this, this)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        queue.offer(block)
        if (runningWorkers >= parallelism) {
            return
        }

        synchronized(lock) {
            if (runningWorkers >= parallelism) return
            ++runningWorkers
        }
        dispatcher.dispatchYield(this, this)
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        CollectionsBase.checkParallelism(parallelism)
        // A request for 8 slots when parallelism is 4 returns this unchanged.
        if (parallelism >= this.parallelism) return this
        return super.limitedParallelism(parallelism)
    }

    override fun run() {
        var fairnessCounter = 0
        while (true) {

            fairnessCounter = 0
            while (true) {
                val task = queue.poll() ?: break
                fairnessCounter++
                try {
                    task.run()
                } catch (e: Throwable) {
                    handleCoroutineException(Unit2.INSTANCE, e)
                }
                // After 16 tasks in one pass the worker re-dispatches itself, keeping its slot.
                if (fairnessCounter >= 16 && dispatcher.isDispatchNeeded(this)) {
                    // Do "yield" to let other tasks execute as well
                    // Note that we do not decrement 'runningWorkers' as we are still committed to our part of work
                    dispatcher.dispatch(this, this)
                    return
                }
            }

            synchronized(lock) {
                --runningWorkers
                // The queue check under the lock catches a task offered while dispatch saw no free
                // slot.
                if (queue.size == 0) return
                ++runningWorkers
            }
        }
    }
}
