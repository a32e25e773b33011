/*
 * Writes a Double value into the JSON output, either in its default number form or as text from a
 * DecimalFormat pattern given at construction. The shared instance has no pattern.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;

public final class DoubleSerializer implements ValueSerializer {
    public static final DoubleSerializer instance = new DoubleSerializer();
    public DecimalFormat decimalFormat = null;

    public DoubleSerializer() {
    }

    public DoubleSerializer(String str) {
        this.decimalFormat = new DecimalFormat(str);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj, Object obj2, Type type, int i) throws IOException {
        JsonOutput jsonOutput = jsonWriter.out;
        if (obj == null) {
            // A null value is handed to writeNull along with the WriteNullNumberAsZero feature.
            jsonOutput.writeNull(JsonFeature.WriteNullNumberAsZero);
            return;
        }
        double dDoubleValue = ((Double) obj).doubleValue();
        // NaN and both infinities are written as a null value, since JSON numbers cannot express
        // them.
        if (Double.isNaN(dDoubleValue) || Double.isInfinite(dDoubleValue)) {
            jsonOutput.writeNullValue();
            return;
        }
        DecimalFormat decimalFormat = this.decimalFormat;
        if (decimalFormat == null) {
            jsonOutput.writeDouble(true, dDoubleValue);
        } else {
            // With a pattern the formatted text is passed to write, so for example pattern "0.00"
            // writes 1.5 as "1.50".
            jsonOutput.write(decimalFormat.format(dDoubleValue));
        }
    }
}
