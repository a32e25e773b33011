/*
 * Integer resource identifiers for four string resources, kept as compile-time constants in a
 * class that cannot be instantiated.
 */
package com.huawei.hms.network.file;

public final class R$string {
    public static final int networkkit_httpdns_domain = 2131886328;

    public static final int spec_ip_0 = 2131886345;

    public static final int spec_ip_1 = 2131886346;

    public static final int spec_ip_2 = 2131886347;

    private R$string() {
    }
}
