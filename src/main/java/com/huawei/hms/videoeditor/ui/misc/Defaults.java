/*
 * Holds one shared default code, stored as a boxed Integer constant.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class Defaults {
    public static final Integer DEFAULT_CODE = 11;
}
