/*
 * Single-method callback that receives a ResultObserver through onResult.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface ResultListener3 {
    void onResult(ResultObserver result);
}
