/*
 * Mutable holder, false by default, that a callback can write from inside a lambda.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * A boolean a permission callback sets, read by the caller once the request has returned.
 */
public final class ResultFlag {
    public boolean value;
}
