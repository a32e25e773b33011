package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.disposables.Disposable;

/**
 * 结果观察者类
 */
public interface MaybeResultObserver<T> {
    /**
     * 订阅
     *
     * @param disposable 订阅句柄
     */

    void onSubscribe(Disposable disposable);

    /**
     * 成功
     *
     * @param value 结果值
     */
    void onSuccess(T value);

    /**
     * 错误
     *
     * @param throwable 错误信息
     */
    void onError(Throwable throwable);

    /**
     * 完成
     */
    void onComplete();
}
