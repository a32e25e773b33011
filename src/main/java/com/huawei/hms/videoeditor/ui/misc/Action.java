/*
 * Declares a single no-argument callback that implementations run through execute.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface Action {

    void execute();
}
