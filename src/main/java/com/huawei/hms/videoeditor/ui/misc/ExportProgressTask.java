/*
 * Runnable that turns a current/total pair into a whole percentage and shows it, after a prefix
 * string from resources, in the activity's loading dialog.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.solvalin.videoextract.base.BaseActivityKt;
import com.xiaoyin.nowatermk.R;

/**
 * Shows the export progress as a percentage in the loading dialog of the screen that posted it
 * (type 0 the filter panel, 2 the crop screen, 3 the duration trim screen, 4 the speed screen).
 */
public final class ExportProgressTask implements Runnable {
    public final BaseActivityKt<?> activity;
    public final long current;
    public final long total;
    public final int type;

    public ExportProgressTask(BaseActivityKt<?> activity, long current, long total, int type) {
        this.activity = activity;
        this.current = current;
        this.total = total;
        this.type = type;
    }

    @Override
    public final void run() {
        // The ratio is taken in double and truncated by the int cast, so 333 of 1000 shows 33 and
        // 999 of 1000 shows 99; a total of 0 gives NaN or infinity, which the cast turns into 0 or
        // Integer.MAX_VALUE.
        activity.showLoading(activity.getString(R.string.audio_pross) + ((int) ((double) current / total * 100)) + "%");
    }
}
