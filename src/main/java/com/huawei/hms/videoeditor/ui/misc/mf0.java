package com.huawei.hms.videoeditor.ui.misc;

public final class mf0 extends vd0<Object> implements xu0<Object> {
    /**
     * One shared instance. Subscribers get onSubscribe and then immediately onComplete, never an
     * item.
     */
    public static final mf0 a = new mf0();

    @Override
    public final Object call() {
        return null;
    }

    @Override
    public final void subscribeActual(ak0<? super Object> observer) {
        observer.onSubscribe(en.INSTANCE);
        observer.onComplete();
    }
}
