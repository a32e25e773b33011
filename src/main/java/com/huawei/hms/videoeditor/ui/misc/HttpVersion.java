/*
 * Fixed HTTP protocol versions built on ProtocolVersion with the "HTTP" protocol name.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class HttpVersion extends ProtocolVersion {
    private static final long serialVersionUID = -5856653513894415344L;
    public static final HttpVersion DEFAULT_VERSION;
    public static final HttpVersion HTTP_1_0 = new HttpVersion(1, 0);
    public static final HttpVersion HTTP_1_1;
    public static final HttpVersion HTTP_2_0;
    /**
     * Ordered from oldest to newest: 0.9, 1.0, 1.1, 2.0. The 0.9 instance is reachable only
     * through this array.
     */
    public static final HttpVersion[] VERSIONS;

    static {
        HttpVersion httpVersion = new HttpVersion(0, 9);
        HTTP_2_0 = new HttpVersion(2, 0);
        HttpVersion httpVersion2 = new HttpVersion(1, 1);
        HTTP_1_1 = httpVersion2;
        // The default is the same object as HTTP_1_1, so a reference comparison between them
        // succeeds.
        DEFAULT_VERSION = httpVersion2;
        VERSIONS = new HttpVersion[]{httpVersion, HTTP_1_0, httpVersion2, HTTP_2_0};
    }

    public HttpVersion(int major, int minor) {
        super("HTTP", major, minor);
    }
}
