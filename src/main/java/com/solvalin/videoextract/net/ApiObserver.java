/*
 * Splits each ApiResponse by its isSuccess flag into onSuccess with the whole response or
 * onFailure with its code and message.
 */
package com.solvalin.videoextract.net;

import androidx.lifecycle.Observer;

/**
 * Observer of an ApiManager call: a code-0 answer goes to onSuccess, anything else (including a
 * failed request, see ApiManager) to onFailure with its code and message.
 */
public abstract class ApiObserver<T> implements Observer<ApiResponse<? extends T>> {
    public abstract void onSuccess(ApiResponse<T> response);

    public abstract void onFailure(int status, String errorMsg);

    /**
     * The wildcard lets one observer accept answers typed as any subtype of T; the cast only
     * narrows the declared type for onSuccess and checks nothing at run time.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(ApiResponse<? extends T> value) {
        if (value.isSuccess()) {
            onSuccess((ApiResponse<T>) value);
        } else {
            onFailure(value.getCode(), value.getMsg());
        }
    }
}
