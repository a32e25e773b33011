package com.huawei.hms.videoeditor.ui.misc;

public interface CancellableTask extends Cancelable {

    boolean isCancelled();

    /**
     * setParent attaches a parent Cancelable to this task.
     */
    void setParent(Cancelable cancelable);
}
