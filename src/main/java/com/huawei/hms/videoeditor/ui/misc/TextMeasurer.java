/*
 * Single-method interface turning a character sequence and a parse context into a HeaderElement.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface TextMeasurer {
    HeaderElement measure(CharSequence charSequence, ParseContext parseContext);
}
