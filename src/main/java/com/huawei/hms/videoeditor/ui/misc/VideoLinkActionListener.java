/*
 * Handles clicks for VideoPlayLinksActivity, with kind choosing the action. Kind 0 opens a
 * RenameDialog on the activity's video path with a LinksRenameCallback. Any other kind shares the
 * video file through a FileProvider content URI in an ACTION_SEND chooser.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.solvalin.videoextract.ui.video.VideoPlayLinksActivity;

import java.io.File;

public final class VideoLinkActionListener implements View.OnClickListener {
    public final int kind;
    public final VideoPlayLinksActivity activity;

    public VideoLinkActionListener(VideoPlayLinksActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        VideoPlayLinksActivity videoPlayLinksActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(videoPlayLinksActivity, "this$0");
                String str = videoPlayLinksActivity.getVideoPath();
                // Throws NullPointerException when the activity has no video path, before any
                // dialog is built.
                Intrinsics.checkNotNull(str);
                VideoPlayLinksActivity.LinksRenameCallback linksRenameCallback = new VideoPlayLinksActivity.LinksRenameCallback(videoPlayLinksActivity);
                new RenameDialog(videoPlayLinksActivity, str, linksRenameCallback);
                return;
            default:
                Intrinsics.checkNotNullParameter(videoPlayLinksActivity, "this$0");
                Intent intent = new Intent(Intent.ACTION_SEND);
                Context applicationContext = videoPlayLinksActivity.getApplicationContext();
                // getUriForFile needs this authority to match a FileProvider the app declares and
                // the file to lie under its configured paths, or it throws
                // IllegalArgumentException.
                String authority = videoPlayLinksActivity.getApplicationContext().getPackageName() + ".fileprovider";
                String path = videoPlayLinksActivity.getVideoPath();
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(applicationContext, authority, new File(path)));
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the
                // content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The wildcard type lets any app that accepts video offer itself as a target.
                intent.setType("video/*");
                // createChooser shows the picker each time rather than using a default app, titled
                // with the given string.
                videoPlayLinksActivity.startActivity(Intent.createChooser(intent, "分享到"));
                return;
        }
    }
}
