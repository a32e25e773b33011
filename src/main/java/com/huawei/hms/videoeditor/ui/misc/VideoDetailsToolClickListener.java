/*
 * Click listener for the tool buttons of the details screen; index picks the tool. Tools that work
 * on the whole media item receive activity.mediaInfo as a Serializable, and the rest receive only
 * activity.videoPath as a String. Both go under the same "type" key, so each target screen must
 * read the kind it is sent. Rename stays on this screen and passes its result to
 * VideoDetailsActivity.RenameCallback.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvalin.videoextract.ui.huawei.VideoCutTimeHwActivity;
import com.solvalin.videoextract.ui.huawei.VideoDaoHwActivity;
import com.solvalin.videoextract.ui.huawei.VideoMirroringActivity;
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity;
import com.solvalin.videoextract.ui.video.VideoClearAudioActivity;
import com.solvalin.videoextract.ui.video.VideoCoverActivity;
import com.solvalin.videoextract.ui.video.VideoDetailsActivity;

/**
 * The other "continue editing" buttons of the details screen: 0 reverse, 1 cover, 2 rename,
 * 3 trim, 4 speed, 5 mute, 6 mirror. Like VideoDetailsClickListener, each tool opens only with the
 * storage permissions, gets the video under "type" (the HMS tools the whole media item) and
 * closes the details screen.
 */
public final class VideoDetailsToolClickListener implements View.OnClickListener {
    public final VideoDetailsActivity activity;
    public final int index;

    public VideoDetailsToolClickListener(VideoDetailsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                openWithMediaInfo(VideoDaoHwActivity.class);
                return;
            case 1:
                openWithPath(VideoCoverActivity.class);
                return;
            case 2:
                // Rename is the only branch that skips the permission check and does not finish
                // the details screen.
                new RenameDialog(activity, activity.videoPath, new VideoDetailsActivity.RenameCallback(activity));
                return;
            case 3:
                openWithMediaInfo(VideoCutTimeHwActivity.class);
                return;
            case 4:
                openWithMediaInfo(VideoStepHwActivity.class);
                return;
            case 5:
                openWithPath(VideoClearAudioActivity.class);
                return;
            // Any index other than 0 to 5, including a negative one, opens the mirror screen.
            default:
                openWithPath(VideoMirroringActivity.class);
                return;
        }
    }

    /**
     * Sends the path as a String extra. When checkPermission returns false, nothing opens and the
     * details screen stays as it is.
     */
    private void openWithPath(Class<?> target) {
        if (activity.checkPermission()) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(activity, target);
            bundle.putString("type", activity.videoPath);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // finish comes after startActivity, so the details screen leaves the back stack and
            // Back from the tool does not return to it.
            activity.finish();
        }
    }

    /**
     * Same flow as openWithPath, but mediaInfo goes in through putSerializable, which requires its
     * type to be Serializable.
     */
    private void openWithMediaInfo(Class<?> target) {
        if (activity.checkPermission()) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(activity, target);
            bundle.putSerializable("type", activity.mediaInfo);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
