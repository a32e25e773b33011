/*
 * Cookie attribute handler for the "httpOnly" attribute that imposes no rules: validate and
 * processResponse do nothing, and accept returns true for every item and query. INSTANCE is a
 * shared instance.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * HttpOnly Cookie属性处理器
 */
public final class HttpOnlyCookieHandler implements CookieAttributeHandler {
    public static final HttpOnlyCookieHandler INSTANCE = new HttpOnlyCookieHandler();

    @Override
    public void validate(Item item, Query query) throws CookieHandlerException {
    }

    @Override
    public void processResponse(CookieRecord record, String header) throws CookieHandlerException {
    }

    @Override
    public boolean accept(Item item, Query query) {
        return true;
    }

    @Override
    public String getAttributeName() {
        //返回HttpOnlyCookie的属性名
        return "httpOnly";
    }
}
