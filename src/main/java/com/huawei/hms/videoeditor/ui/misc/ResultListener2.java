/*
 * Callback that receives a non-null list of results together with the source they came from.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface ResultListener2 {
    void onResult(@NonNull ResultSource source, @NonNull ArrayList results);
}
