/*
 * Mutable pair of public name and value strings, both null until assigned.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class LabelPair {
    public String name;
    public String value;
}
