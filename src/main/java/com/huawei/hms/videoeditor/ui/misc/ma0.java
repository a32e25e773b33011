/*
 * Fixes toString for every subclass of pc0 to the runtime class name followed by getName() in
 * parentheses.
 */
package com.huawei.hms.videoeditor.ui.misc;

public abstract class ma0 extends pc0 {
    private static final long serialVersionUID = 9044267456635152283L;

    @Override
    public final String toString() {
        return getClass().getName() + "(" + getName() + ")";
    }
}
