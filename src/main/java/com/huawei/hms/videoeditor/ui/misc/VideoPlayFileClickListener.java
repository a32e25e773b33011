/*
 * Handles the player screen's file actions, chosen by the index fixed at construction: 0 reuses
 * VideoPlayControlClickListener.togglePlay, 1 builds a rename dialog for the activity's videoPath
 * with a RenameCallback, and any other value shares the file. Sharing wraps videoPath in a content
 * URI from the app's FileProvider, whose authority is the package name plus ".fileprovider".
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.solvalin.videoextract.ui.video.VideoPlayActivity;

import java.io.File;

/**
 * Clicks of the player screen: 0 play/pause, 1 rename the video, 2 share it.
 */
public final class VideoPlayFileClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;
    public final int action;

    public VideoPlayFileClickListener(VideoPlayActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                VideoPlayControlClickListener.togglePlay(activity);
                return;
            case 1:
                new RenameDialog(activity, activity.videoPath, new VideoPlayActivity.RenameCallback(activity));
                return;
            default:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.videoPath)));
                // Without this read grant, the app picked in the chooser could not open the
                // content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("video/*");
                activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
                return;
        }
    }
}
