/*
 * Click handler for the audio player's buttons; the action fixed at construction chooses between
 * opening a rename dialog on the current file and offering that file to other apps through the
 * system share sheet.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.solvalin.videoextract.ui.audio.AudioPlayActivity;

import java.io.File;

/**
 * Buttons of the audio player: action 0 renames the file, any other action shares it.
 */
public final class FileActionListener implements View.OnClickListener {
    public final AudioPlayActivity activity;
    public final int action;

    public FileActionListener(AudioPlayActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // The dialog gets the file path and the activity's RenameCallback; this listener
                // does nothing further once the dialog is made.
                new RenameDialog(activity, activity.getFilePath(), new AudioPlayActivity.RenameCallback(activity));
                return;
            default:
                // ACTION_SEND with one EXTRA_STREAM shares a single file.
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The authority must match the FileProvider declared for this package.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.getFilePath()));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Without the read-grant flag the receiving app could not open the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The MIME type is the audio wildcard whatever the file's real format.
                intent.setType("audio/*");
                // Wrapping in a chooser makes the user pick the target app each time instead of
                // going straight to a remembered default.
                activity.startActivity(Intent.createChooser(intent, "分享到"));
                return;
        }
    }
}
