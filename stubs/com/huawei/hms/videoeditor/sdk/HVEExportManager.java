// Stand-in of the HMS Video Editor SDK (not served): no encoder. An export copies the source file
// of the timeline's first video asset to the output path on a background thread, reporting a few
// progress steps out of 100 and then completion, or failure when there is no asset or the copy fails.
package com.huawei.hms.videoeditor.sdk;

import android.net.Uri;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class HVEExportManager {
    public interface HVEExportVideoCallback {
        void onCompileProgress(long time, long duration);

        void onCompileFinished(String outputPath, Uri uri);

        void onCompileFailed(int errorCode, String errorMessage);
    }

    private final HuaweiVideoEditor editor;

    public HVEExportManager() {
        this(null);
    }

    HVEExportManager(HuaweiVideoEditor editor) {
        this.editor = editor;
    }

    /**
     * The property argument is ignored in this stub, unlike the SDK, which encodes the export with
     * the resolution and frame rate it carries.
     */
    public void exportVideo(HuaweiVideoEditor editor, HVEExportVideoCallback callback,
                            HVEVideoProperty property, String outputPath) {
        export(editor, outputPath, callback);
    }

    public void startExport(String outputPath, HVEVideoCfg config, HVEExportVideoCallback callback) {
        export(editor, outputPath, callback);
    }

    private static void export(HuaweiVideoEditor editor, String outputPath, HVEExportVideoCallback callback) {
        new Thread(() -> {
            String source = null;
            if (editor != null) {
                for (HVEVideoLane lane : editor.getTimeLine().getAllVideoLane()) {
                    for (HVEAsset asset : lane.getAssets()) {
                        if (source == null && asset.getType() == HVEAsset.HVEAssetType.VIDEO) {
                            source = asset.getPath();
                        }
                    }
                }
            }
            if (source == null || outputPath == null) {
                callback.onCompileFailed(-1, "no video asset to export");
                return;
            }
            try {
                File out = new File(outputPath);
                File parent = out.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // This stub reports fixed steps of 25 out of 100, all sent before the copy starts,
                // where the SDK reports the exported time against the timeline's duration as
                // encoding goes on.
                for (int step = 25; step < 100; step += 25) {
                    callback.onCompileProgress(step, 100);
                }
                Files.copy(new File(source).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                callback.onCompileProgress(100, 100);
                callback.onCompileFinished(outputPath, Uri.fromFile(out));
            } catch (IOException | RuntimeException e) {
                callback.onCompileFailed(-1, e.getMessage());
            }
        }).start();
    }
}
