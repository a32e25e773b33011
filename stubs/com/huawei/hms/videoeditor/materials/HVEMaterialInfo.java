// Stand-in of the HMS Video Editor SDK (not served): one cloud material; materialPath is the
// local file once it is on the device (null before).
package com.huawei.hms.videoeditor.materials;

public class HVEMaterialInfo {
    private final String materialId;
    private final String materialName;
    private final String previewUrl;
    private final String materialPath;

    public HVEMaterialInfo(String materialId, String materialName, String previewUrl, String materialPath) {
        this.materialId = materialId;
        this.materialName = materialName;
        this.previewUrl = previewUrl;
        this.materialPath = materialPath;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getMaterialPath() {
        return materialPath;
    }
}
