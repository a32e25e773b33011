// Plain stand-in of the HMS framework-common error codes: one generic code for any exception.
package com.huawei.hms.framework.common;

public class ExceptionCode {
    public static final int UNKNOWN = -1;

    public static int getErrorCodeFromException(Exception e) {
        return UNKNOWN;
    }
}
