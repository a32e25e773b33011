// Stand-in of the HMS Video Editor SDK (not served): a download of one material by id.
package com.huawei.hms.videoeditor.materials;

public class HVEDownloadMaterialRequest {
    final String materialId;

    public HVEDownloadMaterialRequest(String materialId) {
        this.materialId = materialId;
    }
}
