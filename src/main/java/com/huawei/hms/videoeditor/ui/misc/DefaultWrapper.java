/*
 * BaseWrapper subclass that adds nothing; its int constructor ignores the argument.
 */
package com.huawei.hms.videoeditor.ui.misc;

public class DefaultWrapper extends BaseWrapper {
    public DefaultWrapper() {
    }

    public DefaultWrapper(int i) {
    }
}
