/*
 * Holds one shared boxed false; autoboxing yields the Boolean.FALSE instance.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * Boolean 常量池.
 *
 */
public final class BooleanConstants {
    public static final Boolean FALSE = false;
}
