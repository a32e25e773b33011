/*
 * Loads and deletes the saved videos shown by WorkVideoMultipleListActivity. Both modes fill the
 * activity's videoList from AppPaths.VIDEO_DIR through MediaLoader.queryAllMedia, then post a
 * WorkVideoListRefresher on the recycler view, with 0 after the first load and 1 after a deletion.
 * The delete mode removes each selected item from storage and from the media store before the list
 * is rebuilt.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.solvalin.videoextract.bean._MediaInfo;
import com.solvalin.videoextract.ui.WorkVideoMultipleListActivity;

import java.util.ArrayList;

/**
 * Runnable for the work video list. Case 0 loads the videos, and any other value deletes the
 * selected ones and reloads. Both post a redraw after 100 ms.
 */
public final class WorkVideoListTask implements Runnable {
    public final int mode;
    public final WorkVideoMultipleListActivity activity;

    public WorkVideoListTask(WorkVideoMultipleListActivity workVideoMultipleListActivity, int i) {
        this.mode = i;
        this.activity = workVideoMultipleListActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        WorkVideoMultipleListActivity workVideoMultipleListActivity = this.activity;
        switch (i) {
            case 0:
                ArrayList arrayList = workVideoMultipleListActivity.videoList;
                // Case 0 appends to the list without clearing it first, so repeated runs add the
                // entries again.
                arrayList.addAll(MediaLoader.queryAllMedia(workVideoMultipleListActivity, AppPaths.VIDEO_DIR));
                // The refresher runs 100 ms later on the recycler view's handler, after the list
                // has already been filled.
                workVideoMultipleListActivity.getBinding().viewRecyclerView.postDelayed(new WorkVideoListRefresher(workVideoMultipleListActivity, 0), 100L);
                return;
            default:
                ArrayList arrayList2 = workVideoMultipleListActivity.videoList;
                // Delete the selected videos, then reload the list.
                int size = arrayList2.size();
                // The size is read once. The list is not modified inside the loop, so the indices
                // stay valid throughout.
                for (int i4 = 0; i4 < size; i4++) {
                    // Selection comes from each _MediaInfo's isSelect flag. With nothing selected,
                    // the loop deletes nothing, but the list is still cleared and reloaded below.
                    if (((_MediaInfo) arrayList2.get(i4)).isSelect()) {
                        String url = ((_MediaInfo) arrayList2.get(i4)).getUrl();
                        // The file goes first and its media store entry second, both found by the
                        // same url.
                        MediaInfoUtils.deleteFile(url);
                        String url2 = ((_MediaInfo) arrayList2.get(i4)).getUrl();
                        MediaInfoUtils.deleteVideoFromMediaStore(workVideoMultipleListActivity, url2);
                    }
                }
                // The list is cleared after the deletions, so the reload replaces its contents
                // instead of appending.
                arrayList2.clear();
                arrayList2.addAll(MediaLoader.queryAllMedia(workVideoMultipleListActivity, AppPaths.VIDEO_DIR));
                workVideoMultipleListActivity.getBinding().viewRecyclerView.postDelayed(new WorkVideoListRefresher(workVideoMultipleListActivity, 1), 100L);
                return;
        }
    }
}
