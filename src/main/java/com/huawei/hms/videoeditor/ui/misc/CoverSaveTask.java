/*
 * Runnable that acts on a TripleCoverActivity according to its mode. Mode 0 sets the video view's
 * aspect to 1.0. Any other mode shows a save-success toast near the bottom of the screen. The
 * toast is the shared ToastUtils.toast, created once and given new text afterward.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import com.solvalin.videoextract.ui.image.TripleCoverActivity;

public final class CoverSaveTask implements Runnable {
    public final int mode;
    public final TripleCoverActivity activity;

    public CoverSaveTask(TripleCoverActivity tripleCoverActivity, int mode) {
        this.mode = mode;
        this.activity = tripleCoverActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TripleCoverActivity target = activity;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Intrinsics.checkNotNullParameter above throws when the activity is null, so this
                // branch needs a non-null activity.
                target.getBinding().cvVideo.setAspect(1.0f);
                break;
            default:
                TripleCoverActivity activity = this.activity;
                // Unlike mode 0, this branch does nothing on a null activity instead of throwing.
                if (activity != null) {
                    Toast toast = ToastUtils.toast;
                    if (toast == null) {
                        // The offset below needs the activity's display density, which is why the
                        // activity is checked first.
                        ToastUtils.toast = Toast.makeText(activity, "保存成功！", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("保存成功！");
                    }
                    Toast toast2 = ToastUtils.toast;
                    Intrinsics.checkNotNull(toast2);
                    // Bottom, raised by 64 dp; at density 2.0 that is 128.5,
                    // truncated to 128 px, the 0.5 rounding.
                    toast2.setGravity(Gravity.BOTTOM, 0, (int) (((activity.getResources().getDisplayMetrics().density * 64.0f) + 0.5f)));
                    Toast toast3 = ToastUtils.toast;
                    Intrinsics.checkNotNull(toast3);
                    toast3.show();
                    break;
                }
                break;
        }
    }
}
