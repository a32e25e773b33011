/*
 * PermissionX result callback that, only when every requested permission is granted, creates the
 * app's working directories and then sets holder.value to true. requestCode 0 creates six folders,
 * including IMAGE_DIR and EXPORT_DIR. Any other code creates the four video, audio, temp and asset
 * folders. On any denial nothing is created and the flag keeps its earlier value.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.solvalin.videoextract.ui.MainActivity;
import com.solvalin.videoextract.ui.PersonActivity;

import java.util.List;
import com.permissionx.guolindev.callback.RequestCallback;

/**
 * 权限回调，授予权限后创建目录
 */
public final class PermissionCallback2 implements RequestCallback {
    public final int requestCode;
    public final ResultFlag holder;
    public PermissionCallback2(ResultFlag holder, int requestCode) {
        this.requestCode = requestCode;
        this.holder = holder;
    }

    @Override
    public final void onResult(boolean isAllSuccess, List permission, List permissions) {
        int code = this.requestCode;
        ResultFlag holder = this.holder;
        switch (code) {
            case 0:
                int targetVersionCode = MainActivity.defaultCode;
                if (isAllSuccess) {
                    MediaInfoUtils.makeDir(AppPaths.VIDEO_DIR);
                    MediaInfoUtils.makeDir(AppPaths.AUDIO_DIR);
                    MediaInfoUtils.makeDir(AppPaths.IMAGE_DIR);
                    MediaInfoUtils.makeDir(AppPaths.TEMP_DIR);
                    MediaInfoUtils.makeDir(AppPaths.ASSET_DIR);
                    MediaInfoUtils.makeDir(AppPaths.EXPORT_DIR);
                    // The flag is set only after all six makeDir calls have returned.
                    holder.value = true;
                    return;
                }
                return;
            default:
                targetVersionCode = PersonActivity.DEFAULT_MODE;
                if (isAllSuccess) {
                    MediaInfoUtils.makeDir(AppPaths.VIDEO_DIR);
                    MediaInfoUtils.makeDir(AppPaths.AUDIO_DIR);
                    MediaInfoUtils.makeDir(AppPaths.TEMP_DIR);
                    MediaInfoUtils.makeDir(AppPaths.ASSET_DIR);
                    holder.value = true;
                }
        }
    }
}
