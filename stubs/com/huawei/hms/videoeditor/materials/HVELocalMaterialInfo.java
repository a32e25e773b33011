// Stand-in of the HMS Video Editor SDK (not served): what is on the device of a material
// (empty when it is not).
package com.huawei.hms.videoeditor.materials;

public class HVELocalMaterialInfo {
    private final String materialPath;
    private final String materialName;

    HVELocalMaterialInfo(String materialPath, String materialName) {
        this.materialPath = materialPath;
        this.materialName = materialName;
    }

    public String getMaterialPath() {
        return materialPath;
    }

    public String getMaterialName() {
        return materialName;
    }
}
