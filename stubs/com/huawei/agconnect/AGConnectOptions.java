// Plain stand-in of AppGallery Connect's options: no agconnect-services file, every value absent.
package com.huawei.agconnect;

public class AGConnectOptions {
    public String getString(String path) {
        return null;
    }
}
