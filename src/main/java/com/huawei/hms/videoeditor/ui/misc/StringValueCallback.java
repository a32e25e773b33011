/*
 * ValueCallback adapter that casts each received value to String and passes it to the wrapped
 * callback. With no wrapped callback the value is dropped, and a non-String value fails the cast.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    public final ValueCallback callback;

    public StringValueCallback(ValueCallback scriptCallback) {
        this.callback = scriptCallback;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        ValueCallback scriptCallback = this.callback;
        if (scriptCallback != null) {
            scriptCallback.onReceiveValue(result);
        }
    }
}
