/*
 * Runs after the avatar screen's layout. It unregisters itself, takes the rect returned by
 * activity.g.a() and stores it on the activity and on cropView. When cropView.f is set, it
 * rewrites cropView's matrix so f is scaled to cover that rect and centered on it, then records
 * the zoom limits in d and e.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.tencent.connect.avatar.ImageActivity;

public final class AvatarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageActivity activity;

    public AvatarLayoutListener(ImageActivity imageActivity) {
        this.activity = imageActivity;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener first means later layout passes do not recompute the matrix.
        this.activity.q.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        Rect rect = this.activity.g.a();
        ImageActivity imageActivity = this.activity;
        imageActivity.n = rect;
        com.tencent.connect.avatar.c cropView = imageActivity.d;
        cropView.n = rect;
        if (cropView.f != null) {
            // scale the image so it covers the crop rect and center it there
            float[] values = new float[9];
            Matrix matrix = cropView.a;
            matrix.getValues(values);
            // Taking the larger ratio makes both scaled sides reach the rect. A 400x400 rect with
            // an 800x200 f gives max(0.5, 2) = 2, and the left offset becomes left - (1600 - 400)
            // / 2 = left - 600.
            float scale = Math.max((float) cropView.n.width() / cropView.f.getWidth(),
                    (float) cropView.n.height() / cropView.f.getHeight());
            cropView.h = cropView.n.left - (cropView.f.getWidth() * scale - cropView.n.width()) / 2.0F;
            float top = cropView.n.top - (cropView.f.getHeight() * scale - cropView.n.height()) / 2.0F;
            // Indices 2 and 5 are the matrix's x and y translation, and 0 and 4 its x and y scale.
            // The other entries keep the values read from the matrix.
            values[2] = cropView.h;
            values[5] = top;
            values[4] = scale;
            values[0] = scale;
            matrix.setValues(values);
            // largest zoom keeps the image within 2048 pixels, but never below the covering scale
            float maxScale = cropView.d = Math.min(2048.0F / cropView.f.getWidth(), 2048.0F / cropView.f.getHeight());
            cropView.e = scale;
            // For the same 800x200 f, min(2.56, 10.24) = 2.56 exceeds 2, so d stays 2.56.
            if (maxScale < scale) {
                cropView.d = scale;
            }
            cropView.setImageMatrix(matrix);
        }
    }
}
