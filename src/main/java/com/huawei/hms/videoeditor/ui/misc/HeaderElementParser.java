/*
 * Parses header text of the form name=value;param=value, next into HeaderElement objects, moving a
 * shared ParseContext cursor forward as it reads. parseElements calls measure until the cursor
 * reaches the end. measure reads the element's own pair with parseNameValuePair, then reads
 * parameter pairs until a comma. Each pair leaves the cursor just past the delimiter that ended
 * it, and measure reads the character before the cursor to tell whether a comma closed the
 * element.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Objects;

public final class HeaderElementParser implements TextMeasurer {
    public static final HeaderElementParser INSTANCE = new HeaderElementParser();
    /**
     * Names stop at '=', ';' or ','; values stop only at ';' or ',', so a value may itself contain
     * '='.
     */
    public static final BitSet TOKEN_DELIMITERS = TokenParser.createBitSet('=', ';', ',');
    public static final BitSet VALUE_DELIMITERS = TokenParser.createBitSet(';', ',');
    public static final HeaderElementItem[] EMPTY_ELEMENTS = new HeaderElementItem[0];
    public static final NameValueItem[] EMPTY_PAIRS = new NameValueItem[0];

    public static NameValuePair parseNameValuePair(CharSequence charSequence, ParseContext parseContext) {
        Objects.requireNonNull(charSequence, "Char sequence");
        Objects.requireNonNull(parseContext, "Parser cursor");
        TokenParser tokenParser = TokenParser.INSTANCE;
        String parseToken = TokenParser.parseToken(charSequence, parseContext, TOKEN_DELIMITERS);
        if (parseContext.atEnd()) {
            return new NameValuePair(parseToken, null);
        }
        char charAt = charSequence.charAt(parseContext.pos);
        // The delimiter is consumed whichever one it is, so a name ended by ';' or ',' gets a null
        // value and the cursor already sits past that separator.
        parseContext.updatePos(parseContext.pos + 1);
        if (charAt != '=') {
            return new NameValuePair(parseToken, null);
        }
        String parseValue = tokenParser.parseValue(charSequence, parseContext, VALUE_DELIMITERS);
        // Stepping past the ';' or ',' that ended the value lets callers find it at pos - 1.
        if (!parseContext.atEnd()) {
            parseContext.updatePos(parseContext.pos + 1);
        }
        return new NameValuePair(parseToken, parseValue);
    }

    @Override
    public final HeaderElement measure(CharSequence charSequence, ParseContext parseContext) {
        NameValueItem[] nameValuePairArr;
        Objects.requireNonNull(charSequence, "Char sequence");
        Objects.requireNonNull(parseContext, "Parser cursor");
        NameValuePair parseNameValuePair = parseNameValuePair(charSequence, parseContext);
        // For "a=1;q=0.5" the first pair ends at ';', so parameters follow. A comma or the end of
        // input means the element has none, and its parameter array stays null rather than empty.
        if (parseContext.atEnd() || charSequence.charAt(parseContext.pos - 1) == ',') {
            nameValuePairArr = null;
        } else {
            // skip whitespace before the parameters
            int i = parseContext.pos;
            int newPos = i;
            while (i < parseContext.upperBound && TokenParser.isWhitespace(charSequence.charAt(i))) {
                newPos++;
                i++;
            }
            parseContext.updatePos(newPos);
            ArrayList arrayList = new ArrayList();
            while (!parseContext.atEnd()) {
                arrayList.add(parseNameValuePair(charSequence, parseContext));
                if (charSequence.charAt(parseContext.pos - 1) == ',') {
                    break;
                }
            }
            nameValuePairArr = (NameValueItem[]) arrayList.toArray(EMPTY_PAIRS);
        }
        return new HeaderElement(parseNameValuePair.name, parseNameValuePair.value, nameValuePairArr);
    }

    public final HeaderElementItem[] parseElements(String header, ParseContext parseContext) {
        ArrayList arrayList = new ArrayList();
        while (!parseContext.atEnd()) {
            HeaderElement measure = measure(header, parseContext);
            // Elements with an empty name and a null value are dropped rather than returned.
            if (!measure.name.isEmpty() || measure.value != null) {
                arrayList.add(measure);
            }
        }
        return (HeaderElementItem[]) arrayList.toArray(EMPTY_ELEMENTS);
    }
}
