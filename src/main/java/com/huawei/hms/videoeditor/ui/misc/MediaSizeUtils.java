/*
 * Converts a byte count to megabytes rounded to one decimal place, and builds a ResultInfo holding
 * the localized file-type error string.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.util.Log;

import com.zhihu.matisse.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class MediaSizeUtils {
    public static final int ZERO = 0;

    public static float getSizeInMB(long sizeInBytes) {

        final DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        decimalFormat.applyPattern("0.0");
        // Divides by 1024 twice and formats with pattern "0.0", so 1572864 bytes gives "1.5"; the
        // US locale keeps a dot separator that Float.valueOf can parse.
        final String size = decimalFormat.format((sizeInBytes / 1024.f) / 1024.f);
        Log.e("mm0", "getSizeInMB: " + size);
        return Float.valueOf(size.replaceAll(",", "."));
    }

    public static ResultInfo getErrorTypeForAsset(Context context) {
        if (context != null) {
            context.getContentResolver();
        }
        return new ResultInfo(context.getString(R.string.error_file_type));
    }

}
