/*
 * BaseResult subtype offering a no-argument constructor and an int constructor.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class DefaultSession extends BaseResult {
    public DefaultSession() {
    }

    public DefaultSession(int i) {
        // The int argument is not forwarded; BaseResult always receives 0 here.
        super(0);
    }
}
