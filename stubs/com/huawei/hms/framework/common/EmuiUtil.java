// Plain stand-in of the HMS framework-common EMUI check: this is never an EMUI device (code 0).
package com.huawei.hms.framework.common;

public class EmuiUtil {
    public static int getEMUIVersionCode() {
        return 0;
    }
}
