/*
 * Divides floating-point numbers through BigDecimal, rounding the quotient half-up to ten decimal
 * places.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class DivisionUtils {
    static {
        new DecimalFormat("#");
    }

    public static double divideDouble(double a, double b) {
        if (b != 0) {
            // Using Double.toString keeps the short decimal form, so 0.1 is not its binary
            // expansion; 1 / 3 gives 0.3333333333. A zero divisor returns a unchanged rather than
            // throwing.
            return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), 10, 4).doubleValue();
        }
        return a;
    }

    public static float divideFloat(float a, float b) {
        if (b != 0) {
            // Same steps as divideDouble, narrowed back to float.
            return new BigDecimal(Float.toString(a)).divide(new BigDecimal(Float.toString(b)), 10, 4).floatValue();
        }
        return a;
    }
}
