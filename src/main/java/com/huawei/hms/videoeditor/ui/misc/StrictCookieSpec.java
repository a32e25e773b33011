/*
 * Cookie spec that reuses the base class with the given attribute handlers and only changes its
 * string name.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class StrictCookieSpec extends BaseCookieSpec {
    public StrictCookieSpec(CookieAttributeHandler... cookieAttributeHandlerArr) {
        super(cookieAttributeHandlerArr);
    }

    @Override
    public final String toString() {
        return "rfc6265-strict";
    }
}
