/*
 * Groups disposables so they can be released together, keeping them in a linked list that is
 * created lazily and guarded by this object's monitor. A volatile disposed flag is checked once
 * without the lock and again inside it, so later calls stay cheap. Once dispose has run, add
 * refuses new items and disposes them at once. delete takes an item out without disposing it,
 * while remove takes it out and disposes it. dispose detaches the list under the lock, then
 * disposes each child outside it and gathers any non-fatal errors.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.schedulers.ScheduledRunnable;

/**
 * A disposable container that can hold onto multiple other disposables.
 *
 */

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created on the first successful add and set back to null by dispose; read and written only
     * while holding this object's monitor.
     */
    public LinkedList disposables;
    /**
     * Volatile so the unlocked fast-path checks see a dispose made on another thread.
     */
    public volatile boolean disposed;

    @Override
    public final boolean remove(Disposable disposable) {
        // Disposes only items this container actually held, so a foreign or already removed item
        // is left untouched and false is returned.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean add(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                // Checked again under the lock because dispose may have run between the unlocked
                // check and getting the monitor.
                if (!disposed) {
                    LinkedList ds = disposables;
                    if (ds == null) {
                        ds = new LinkedList();
                        disposables = ds;
                    }
                    ds.add(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal, so a late addition is torn down at once rather than being
        // kept by a dead container.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean delete(Disposable disposable) {
        // The null check comes before the disposed check, so a null item throws even after
        // disposal.
        if (disposable == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            LinkedList ds = disposables;
            // LinkedList.remove drops only the first equal entry, so an item added twice needs two
            // deletes.
            if (ds == null || !ds.remove(disposable)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        List ds;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Setting the flag and detaching the list in one locked step means a concurrent or
            // repeated dispose finds nothing left, so no child is disposed twice.
            disposed = true;
            ds = disposables;
            disposables = null;
        }

        // Children are disposed after the monitor is released, so their dispose code runs without
        // holding this container's lock.
        if (ds != null) {
            List errors = null;
            Iterator iterator = ds.iterator();

            while (iterator.hasNext()) {
                Disposable d = (Disposable) iterator.next();

                try {
                    d.dispose();
                } catch (Throwable e) {
                    // Fatal errors are rethrown at once, which leaves the remaining children
                    // undisposed.
                    Exceptions.throwIfFatal(e);
                    if (errors == null) {
                        errors = new ArrayList();
                    }

                    errors.add(e);
                }
            }

            // Every child is tried before any error is reported; a single error goes through
            // wrapOrThrow, and two or more are bundled into a CompositeException.
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                }

                throw new CompositeException(errors);
            }
        }

    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
