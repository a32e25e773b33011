/*
 * Watchdog for timed I/O. enter puts this timeout into a static queue sorted by expiry, and exit
 * removes it again and reports whether it expired first. The queue is a singly linked list behind
 * a sentinel head node, guarded by the Timeout.class monitor that the WatchdogThread waits on. The
 * watchdog unlinks each expired node and calls its timedOut hook outside the lock. Once the queue
 * has stayed empty for the idle period, the watchdog clears head and stops, and the next enter
 * starts a new thread. Calling enter again while still queued throws.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public class Timeout extends okio.Timeout {
    public static final long WATCHDOG_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    /**
     * Both constants are 60 seconds: on an empty queue the watchdog waits 60,000 ms and shuts down
     * only if 60,000,000,000 ns have passed.
     */
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(WATCHDOG_TIMEOUT_MILLIS);

    @Nullable
    public static Timeout head;
    public boolean inQueue;

    @Nullable
    public Timeout next;
    public long timeoutAt;

    public static final class WatchdogThread extends Thread {
        public WatchdogThread() {
            super("Okio Watchdog");
            // Runs as a daemon, so this thread alone does not keep the JVM running.
            setDaemon(true);
        }

        @Override
        public final void run() {
            while (true) {
                try {
                    Timeout awaitTimeout;
                    synchronized (Timeout.class) {
                        awaitTimeout = Timeout.awaitTimeout();
                        if (awaitTimeout == null) {
                            // Null means the wait ended with no expiry; the lock is released and
                            // the loop checks again.
                            continue;
                        }
                        if (awaitTimeout == Timeout.head) {
                            // Head coming back means the queue sat idle; clearing it makes the
                            // next enter create a new head and a new thread.
                            Timeout.head = null;
                            return;
                        }
                    }
                    // timedOut is called outside the lock, so a slow hook does not block enter or
                    // exit.
                    awaitTimeout.timedOut();
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    /**
     * Returns the next timed-out node, the head when the queue stayed idle long enough,
     * or null after waiting.
     */
    @Nullable
    public static Timeout awaitTimeout() throws InterruptedException {
        // Must be called while holding the Timeout.class monitor, because wait needs it; head.next
        // is the earliest expiry.
        Timeout timeout = head.next;
        long nanoTime = System.nanoTime();
        if (timeout == null) {
            Timeout.class.wait(WATCHDOG_TIMEOUT_MILLIS);
            if (head.next != null || System.nanoTime() - nanoTime < IDLE_TIMEOUT_NANOS) {
                return null;
            }
            return head;
        }
        long remaining = timeout.timeoutAt - nanoTime;
        if (remaining > 0) {
            long waitMillis = remaining / 1000000;
            // The wait is split into milliseconds and leftover nanoseconds: 2,500,000 ns remaining
            // becomes wait(2, 500000). Null is returned after waking, so the caller checks the
            // queue again.
            Timeout.class.wait(waitMillis, (int) (remaining - (1000000 * waitMillis)));
            return null;
        }
        head.next = timeout.next;
        timeout.next = null;
        return timeout;
    }

    public final IOException intercept(IOException cause) throws IOException {
        // exit reports whether the watchdog fired, so the cause is wrapped as a timeout only when
        // it did.
        return !exit() ? cause : newTimeoutException(cause);
    }

    public void timedOut() {
    }

    public final void throwIfReached(boolean throwOnTimeout) throws IOException {
        // exit is evaluated first, so this ends the timed section even when throwOnTimeout is
        // false.
        if (exit() && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    public IOException newTimeoutException(@Nullable IOException cause) {
        InterruptedIOException interruptedIOException = new InterruptedIOException("timeout");
        if (cause != null) {
            interruptedIOException.initCause(cause);
        }
        return interruptedIOException;
    }

    public final void enter() {
        if (!this.inQueue) {
            long nanos = timeoutNanos();
            boolean deadline = hasDeadline();
            // With no timeout and no deadline nothing is queued and inQueue stays false, so the
            // matching exit returns false.
            if (nanos != 0 || deadline) {
                this.inQueue = true;
                synchronized (Timeout.class) {
                    if (head == null) {
                        head = new Timeout();
                        new WatchdogThread().start();
                    }
                    long nanoTime = System.nanoTime();
                    if (nanos != 0 && deadline) {
                        // When both are set the sooner one wins: a 5 s timeout with a deadline 3 s
                        // away expires 3 s from now.
                        this.timeoutAt = Math.min(nanos, deadlineNanoTime() - nanoTime) + nanoTime;
                    } else if (nanos != 0) {
                        this.timeoutAt = nanos + nanoTime;
                    } else if (deadline) {
                        this.timeoutAt = deadlineNanoTime();
                    } else {
                        throw new AssertionError();
                    }
                    long remaining = this.timeoutAt - nanoTime;
                    // keep the queue sorted by remaining time
                    Timeout timeout = head;
                    Timeout following;
                    while (true) {
                        following = timeout.next;
                        // Offsets from the same nanoTime are compared, and a tie goes after the
                        // existing entries.
                        if (following == null || remaining < following.timeoutAt - nanoTime) {
                            break;
                        }
                        timeout = following;
                    }
                    this.next = following;
                    timeout.next = this;
                    if (timeout == head) {
                        // A new front node changes the earliest expiry, so the watchdog is woken
                        // to recompute its wait.
                        Timeout.class.notify();
                    }
                }
            }
        } else {
            throw new IllegalStateException("Unbalanced enter/exit");
        }
    }

    public final boolean exit() {
        if (!this.inQueue) {
            return false;
        }
        this.inQueue = false;
        synchronized (Timeout.class) {
            // If this node is not found in the queue, the watchdog has already unlinked it, and
            // true is returned to report the timeout.
            for (Timeout timeout = head; timeout != null; timeout = timeout.next) {
                if (timeout.next == this) {
                    timeout.next = this.next;
                    this.next = null;
                    return false;
                }
            }
            return true;
        }
    }
}
