/*
 * Sets up shared RxJava schedulers when the class loads. primary is a computation scheduler,
 * secondary an IO scheduler and shared the trampoline scheduler. Each scheduler lives in its own
 * holder class, which the JVM initialises only when the matching supplier's call() first reads it.
 * All four suppliers are handed to SchedulerHelper.requireScheduler during static initialisation.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.Callable;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;

public final class Singletons {
    public static final Scheduler primary;
    public static final Scheduler secondary;
    public static final TrampolineScheduler shared;

    /**
     * Holder classes use lazy class initialisation, so a scheduler is not created until its holder
     * is first read.
     */
    public static final class StandbyHolder {
        public static final SingleScheduler instance = new SingleScheduler();
    }

    public static final class SecondaryHolder {
        public static final IoScheduler instance = new IoScheduler();
    }

    public static final class ReserveHolder {
        public static final NewThreadScheduler instance = new NewThreadScheduler();
    }

    public static final class PrimaryHolder {
        public static final ComputationScheduler instance = new ComputationScheduler();
    }

    /**
     * Each supplier returns the same holder instance on every call.
     */
    public static final class StandbySupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return StandbyHolder.instance;
        }
    }

    public static final class SecondarySupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return SecondaryHolder.instance;
        }
    }

    public static final class ReserveSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return ReserveHolder.instance;
        }
    }

    public static final class PrimarySupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return PrimaryHolder.instance;
        }
    }

    static {
        SchedulerHelper.requireScheduler(new StandbySupplier());
        // The result of requireScheduler for the computation supplier becomes the shared primary
        // scheduler.
        primary = SchedulerHelper.requireScheduler(new PrimarySupplier());
        secondary = SchedulerHelper.requireScheduler(new SecondarySupplier());
        // The trampoline scheduler is taken directly from its own singleton rather than through a
        // supplier.
        shared = TrampolineScheduler.instance();
        SchedulerHelper.requireScheduler(new ReserveSupplier());
    }
}
