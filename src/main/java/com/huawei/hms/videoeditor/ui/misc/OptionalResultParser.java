/*
 * A Tokenizer step that parses a header element with HeaderElementParser.INSTANCE and returns null
 * instead of an element with an empty name and no value.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.Iterator;

public final class OptionalResultParser extends Tokenizer {

    public final TextMeasurer parser;

    public OptionalResultParser(Iterator iterator) {
        super(iterator);
        this.parser = HeaderElementParser.INSTANCE;
    }

    @Override
    public final Object parse(CharSequence input,ParseContext context) {
        final HeaderElement result = this.parser.measure(input,context);
        return result.name.isEmpty() && result.value == null ? null : result;
    }
}
