/*
 * The same four string resource identifiers, assigned in a static initializer; they are therefore
 * not compile-time constants and are read from this class at run time instead of being inlined.
 */
package com.huawei.hms.networkkit.embedded;

public final class R$string {
    public static final int networkkit_httpdns_domain;

    public static final int spec_ip_0;

    public static final int spec_ip_1;

    public static final int spec_ip_2;

    static {
        networkkit_httpdns_domain = 2131886328;
        spec_ip_0 = 2131886345;
        spec_ip_1 = 2131886346;
        spec_ip_2 = 2131886347;
    }

    private R$string() {
    }
}
