/*
 * Contract with two getters and no default behaviour; implementers decide where both strings come
 * from.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * Exposes a name and a value, both returned as strings.
 */
public interface NameValuePair {
    String getName();

    String getValue();
}
