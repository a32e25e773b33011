package com.huawei.hms.videoeditor.ui.misc;

/**
 * Completes the wrapped observer when run. Each run calls onComplete again.
 */
public final class mg0<T> implements v0 {
    public final ak0<T> a;

    public mg0(ak0<T> observer) {
        this.a = observer;
    }

    @Override
    public final void run() throws Exception {
        this.a.onComplete();
    }
}
