package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.Observer;
import io.reactivex.functions.Action;

/**
 * Completes the wrapped observer when run. Each run calls onComplete again.
 */
public final class mg0<T> implements Action {
    public final Observer<T> a;

    public mg0(Observer<T> observer) {
        this.a = observer;
    }

    @Override
    public final void run() throws Exception {
        this.a.onComplete();
    }
}
