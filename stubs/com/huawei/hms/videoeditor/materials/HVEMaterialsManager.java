// Stand-in of the HMS Video Editor SDK (not served): no cloud. Queries answer from the two
// static tables below, empty unless a test fills them, on the main thread; a download succeeds
// only for a material of those tables whose file is on the device, and fails otherwise.
package com.huawei.hms.videoeditor.materials;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HVEMaterialsManager {
    /** Top columns, each with its child columns. */
    public static final List<HVETopColumnInfo> TOP_COLUMNS = new ArrayList<>();
    /** Materials by child column id. */
    public static final Map<String, List<HVEMaterialInfo>> MATERIALS = new HashMap<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HVEMaterialsManager() {
    }

    public static void getTopColumnById(HVETopColumnRequest request,
                                        HVEMaterialsResponseCallback<? super HVETopColumnResponse> callback) {
        List<HVETopColumnInfo> found = new ArrayList<>();
        for (HVETopColumnInfo column : TOP_COLUMNS) {
            if (request.columnIds.contains(column.getColumnId())) {
                found.add(column);
            }
        }
        MAIN.post(() -> callback.onFinish(new HVETopColumnResponse(found)));
    }

    public static void getChildColumnById(HVEChildColumnRequest request,
                                          HVEMaterialsResponseCallback<? super HVEChildColumnResponse> callback) {
        List<HVEMaterialInfo> all = MATERIALS.get(request.columnId);
        List<HVEMaterialInfo> page = new ArrayList<>();
        boolean more = false;
        if (all != null && request.offset < all.size()) {
            int end = Math.min(all.size(), request.offset + request.count);
            page.addAll(all.subList(request.offset, end));
            more = end < all.size();
        }
        HVEChildColumnResponse response = new HVEChildColumnResponse(page, more);
        MAIN.post(() -> callback.onFinish(response));
    }

    public static HVELocalMaterialInfo queryLocalMaterialById(String materialId) {
        HVEMaterialInfo info = find(materialId);
        return info == null ? new HVELocalMaterialInfo("", "")
                : new HVELocalMaterialInfo(info.getMaterialPath(), info.getMaterialName());
    }

    public static void downloadMaterialById(HVEDownloadMaterialRequest request, HVEDownloadMaterialListener listener) {
        HVEMaterialInfo info = find(request.materialId);
        String path = info == null ? null : info.getMaterialPath();
        MAIN.post(() -> {
            if (path != null && new File(path).exists()) {
                listener.onAlreadyDownload(path);
            } else {
                listener.onFailed(new Exception("no network: material " + request.materialId));
            }
        });
    }

    private static HVEMaterialInfo find(String materialId) {
        for (List<HVEMaterialInfo> list : MATERIALS.values()) {
            for (HVEMaterialInfo info : list) {
                if (info.getMaterialId().equals(materialId)) {
                    return info;
                }
            }
        }
        return null;
    }
}
