/*
 * Declares one check of content against a pattern, given extra cover strings.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface TextMatcher {
    boolean matches(String content, String pattern, String[] coverStrings);
}
