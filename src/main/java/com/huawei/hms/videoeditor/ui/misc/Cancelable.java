package com.huawei.hms.videoeditor.ui.misc;

/**
 * Implemented by operations that can be stopped before they complete.
 */
public interface Cancelable {
    /**
     * Tries to cancel the current operation.
     *
     * @return  whether the cancellation succeeded
     */
    boolean cancel();
}
