/*
 * Generic interface whose single apply method takes no arguments and returns an RxJava
 * ObservableSource.
 */
package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.ObservableSource;

public interface Transform<Upstream, Downstream> {
    ObservableSource apply();
}
