/*
 * Receives a permission request result and sets the shared boolean to true only when every
 * permission was accepted; it never resets it to false. Mode 0 just records the grant, while every
 * other mode first creates the app's directories.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import com.solvalin.videoextract.ui.CopyExtractionActivity;

import java.util.List;
import com.permissionx.guolindev.callback.RequestCallback;
import kotlin.jvm.internal.Ref;

/**
 * A callback for a permission request result.
 *
 */
public final class PermissionCallback3 implements RequestCallback {
    public final Ref.BooleanRef permissionHolder;

    public final int mode;

    /**
     * Creates the callback.
     *
     * @param permissionHolder to store if permissions are granted.
     */
    public PermissionCallback3(Ref.BooleanRef permissionHolder, int mode) {
        this.mode = mode;
        this.permissionHolder = permissionHolder;
    }

    @Override
    public final void onResult(boolean allAccepted, List grantedPermissions,
                               List deniedPermissions) {
        switch (mode) {
            case 0: {
                // A null holder throws here before the result is looked at.
                Intrinsics.checkNotNullParameter(permissionHolder, "$hasPermission");
                if (allAccepted) {
                    permissionHolder.element = true;
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(permissionHolder, "$hasPermission");
                if (allAccepted) {
                    // create the app's directories before recording the grant
                    MediaInfoUtils.makeDir(AppPaths.ROOT_DIR);
                    MediaInfoUtils.makeDir(AppPaths.VIDEO_DIR);
                    MediaInfoUtils.makeDir(AppPaths.AUDIO_DIR);
                    MediaInfoUtils.makeDir(AppPaths.IMAGE_DIR);
                    MediaInfoUtils.makeDir(AppPaths.FILE_DIR);
                    MediaInfoUtils.makeDir(AppPaths.TEMP_DIR);
                    // The flag is set only after all six makeDir calls return, so an exception
                    // from one leaves it unchanged.
                    permissionHolder.element = true;
                }
                break;
            }
        }
    }
}
