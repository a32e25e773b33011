// Plain stand-in of the HMS framework-common provider check: true when a content provider for the
// URI's authority is installed.
package com.huawei.hms.framework.common.check;

import android.content.Context;
import android.net.Uri;

import com.huawei.hms.framework.common.ContextHolder;

public class ProviderCheckUtil {
    public static boolean isValid(Uri uri) {
        Context context = ContextHolder.getAppContext();
        if (uri == null || context == null || uri.getAuthority() == null) return false;
        return context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0) != null;
    }
}
