/*
 * Base ObservableSource whose final subscribe rejects a null observer and passes the observer to
 * the subclass's subscribeActual. Any non-fatal failure from that call reaches the caller as a
 * NullPointerException whose cause is the original error, so callers see one exception type.
 */
package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;

public abstract class AbstractObservable<T> implements ObservableSource<T> {

    @Override
    public final void subscribe(Observer<? super T> observer) {
        if (observer != null) {
            try {
                subscribeActual(observer);
            } catch (NullPointerException ex) {
                // A NullPointerException from subscribeActual is rethrown unchanged rather than
                // wrapped a second time.
                throw ex;
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // 其他异常包装为空指针异常抛出
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(ex);
                throw npe;
            }
        } else {
            throw new NullPointerException("observer is null");
        }
    }

    /**
     * 子类实现实际的订阅逻辑
     *
     * @param observer 订阅者
     */
    public abstract void subscribeActual(Observer<? super T> observer);
}
