/*
 * Shared, stateless factory whose create returns a new DefaultAuthMethod, built with a null
 * argument, on every call.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class DecisionTreeFactory implements TaskFactory {
    public static final DecisionTreeFactory INSTANCE = new DecisionTreeFactory();

    @Override
    public final AuthMethod create() {
        return new DefaultAuthMethod(null);
    }
}
