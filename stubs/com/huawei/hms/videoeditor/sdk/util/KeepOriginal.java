// Stand-in of the HMS Video Editor SDK (not served): its marker for classes kept from
// obfuscation.
package com.huawei.hms.videoeditor.sdk.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepOriginal {
}
