/*
 * Runnable worker that keeps taking the next j21 from the shared p21 under that object's lock and
 * runs it through p21.a, stopping once none remains. If a run throws, it resubmits itself to a.a
 * before the exception leaves, so draining goes on.
 */
package com.huawei.hms.videoeditor.ui.p

import java.util.logging.Level

/**
 * 任务工作者
 *
 */
class q21(val a: p21) : Runnable {

    override fun run() {

        while (true) {
            val task: j21?
            synchronized(a) {
                // Polled while holding a's lock; null means nothing is left, so this worker ends.
                task = a.c()
                if (task == null) {
                    return
                }
            }
            val runner = task!!.c!!
            val loggable = p21.i.isLoggable(Level.FINE)
            // The start time is read only when FINE logging is on, because elapsed time is logged
            // only then.
            val startNanos = if (loggable) runner.a.a.c() else -1L
            if (loggable) {
                vm1.v(task!!, runner, "starting")
            }

            var ranToCompletion = false
            try {
                p21.a(a, task!!)
                ranToCompletion = true

            } finally {
                try {
                    if (!ranToCompletion) {
                        // Reached only when p21.a threw, so a new run of this worker keeps
                        // draining while the exception propagates from this thread.
                        a.a.execute(this@q21)
                    }
                } finally {
                    if (loggable) {
                        val completionMessage =
                                if (ranToCompletion)
                                    "finished run in "
                                else
                                    "failed a run in "
                        vm1.v(
                            task!!, runner,
                            completionMessage + vm1.O(
                                runner.a.a.c() - startNanos
                            )
                        )
                    }
                }
            }

        }
    }
}
