/*
 * Works on WorksAudioListActivity's mediaList and the audio files under AppPaths.AUDIO_DIR, then
 * posts a DelayedRefresh to the activity's recycler view 100 ms later; View.postDelayed runs it on
 * the UI thread. Mode 0 passes 0 to the refresh and any other mode passes 1.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import com.solvalin.videoextract.bean._MediaInfo;
import com.solvalin.videoextract.ui.WorksAudioListActivity;

import java.util.ArrayList;

/**
 * Reloads the audio list; mode 0 only loads, any other mode first deletes the selected entries.
 */
public final class AudioListRefreshTask implements Runnable {

    public final WorksAudioListActivity activity;
    public final int mode;

    public AudioListRefreshTask(WorksAudioListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        WorksAudioListActivity activity;
        activity = this.activity;
        switch (this.mode) {
            case 0x00: {
                int defaultIndex = WorksAudioListActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String[] projection = MediaLoader.PROJECTION;
                // Query results are appended, not swapped in, so entries already in mediaList
                // stay.
                activity.mediaList.addAll(MediaLoader.queryAudio(activity, AppPaths.AUDIO_DIR));
                activity.getBinding().mVideoRecyclerView.postDelayed(new DelayedRefresh(activity, 0), 100);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList<_MediaInfo> list = activity.mediaList;
                int size = list.size();
                int i = 0x00;
                // The size is read once before the loop, and the list itself is not changed here,
                // so each index stays valid while files are deleted.
                while (i < size) {
                    if (list.get(i).isSelect()) {
                        String url = list.get(i).getUrl();
                        Intrinsics.checkNotNullExpressionValue(url, "mList[i].url");
                        // Both the file and its media store row are removed, the row found by the
                        // same URL.
                        MediaInfoUtils.deleteFile(url);
                        String url2 = list.get(i).getUrl();
                        Intrinsics.checkNotNullExpressionValue(url2, "mList[i].url");
                        MediaInfoUtils.deleteAudioFromMediaStore(activity, url2);
                    }
                    i++;
                }
                // Re-querying audioDir drops the deleted entries; the list the adapter shows changes
                // on the main thread.
                ArrayList<_MediaInfo> reloaded = MediaLoader.queryAudio(activity, AppPaths.AUDIO_DIR);
                // The posted task replaces the list contents, then calls DelayedRefresh.run
                // directly because it is already on the UI thread.
                activity.getBinding().mVideoRecyclerView.postDelayed(() -> {
                    activity.mediaList.clear();
                    activity.mediaList.addAll(reloaded);
                    new DelayedRefresh(activity, 1).run();
                }, 100);
                return;
            }
        }
    }


}
