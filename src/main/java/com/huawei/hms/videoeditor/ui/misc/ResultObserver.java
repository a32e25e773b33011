/*
 * Callback contract for an RxJava completion: it receives the subscription handle, then plain
 * success or a failure.
 */
package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.disposables.Disposable;

public interface ResultObserver {
    void onComplete();

    void onError(Throwable t);

    void onSubscribe(Disposable d);

}
