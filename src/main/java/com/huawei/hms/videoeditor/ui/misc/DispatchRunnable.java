/*
 * Runnable that holds three arguments and a kind selector. Because run has only a default branch,
 * every kind does the same thing: it seeks the editor's timeline to the activity's current time,
 * with a DispatchingListener built over the asset as callback.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.solvalin.videoextract.ui.huawei.VideoPipActivity;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; any value reaches the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                HuaweiVideoEditor huaweiVideoEditor = (HuaweiVideoEditor) this.first;
                VideoPipActivity videoPipActivity = (VideoPipActivity) this.second;
                HVEAsset hVEAsset = (HVEAsset) this.third;
                // Fails at once, using the given names, if the editor or activity is null; the
                // asset is passed on unchecked.
                Intrinsics.checkNotNullParameter(huaweiVideoEditor, "$editor");
                Intrinsics.checkNotNullParameter(videoPipActivity, "this$0");
                Long currentTime = videoPipActivity.currentTime;
                // The activity's currentTime must be set before this runs, or the null check
                // throws instead of seeking.
                Intrinsics.checkNotNull(currentTime);
                huaweiVideoEditor.seekTimeLine(currentTime.longValue(), new DispatchingListener(8, hVEAsset));
                return;
        }
    }
}
