// Stand-in of the HMS Video Editor SDK (not served): one page of a child column's materials.
package com.huawei.hms.videoeditor.materials;

import java.util.List;

public class HVEChildColumnResponse {
    private final List<HVEMaterialInfo> materialInfoList;
    private final boolean hasMoreItem;

    HVEChildColumnResponse(List<HVEMaterialInfo> materialInfoList, boolean hasMoreItem) {
        this.materialInfoList = materialInfoList;
        this.hasMoreItem = hasMoreItem;
    }

    public List<HVEMaterialInfo> getMaterialInfoList() {
        return materialInfoList;
    }

    public boolean isHasMoreItem() {
        return hasMoreItem;
    }
}
