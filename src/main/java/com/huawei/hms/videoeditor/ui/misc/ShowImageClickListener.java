/*
 * Click handler for ShowImageActivity whose action is fixed by kind at construction. Kind 0 sends
 * the activity's current file to a share chooser through a FileProvider content URI. Every other
 * kind opens a RenameDialog for that file path, with an ImageFileActionListener bound to the same
 * activity.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.solvalin.videoextract.ui.image.ShowImageActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ShowImageClickListener implements View.OnClickListener {
    public final int kind;
    public final ShowImageActivity activity;

    public ShowImageClickListener(ShowImageActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View button) {
        int i = this.kind;
        final ShowImageActivity this$0 = this.activity;
        // 0 shares the shown image, any other kind opens the file action for it
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The authority is the package name plus ".fileprovider", so a FileProvider must
                // be declared under that authority and must cover the file's path; otherwise
                // getUriForFile throws IllegalArgumentException.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this$0.getApplicationContext(), this$0.getApplicationContext().getPackageName() + ".fileprovider", new File(this$0.getFilePath())));
                // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the
                // content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (Intrinsics.areEqual(MediaInfoUtils.getFileExtension(this$0.getFilePath()), "gif")) {
                    intent.setType("image/gif");
                } else {
                    intent.setType("image/*");
                }
                this$0.startActivity(Intent.createChooser(intent, "分享到"));
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                new RenameDialog(this$0, this$0.getFilePath(), new ImageFileActionListener(this$0));
                return;
        }
    }
}
