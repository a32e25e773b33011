// Stand-in of the HMS Video Editor SDK (not served): the top columns found for a query.
package com.huawei.hms.videoeditor.materials;

import java.util.List;

public class HVETopColumnResponse {
    private final List<HVETopColumnInfo> columnInfos;

    HVETopColumnResponse(List<HVETopColumnInfo> columnInfos) {
        this.columnInfos = columnInfos;
    }

    public List<HVETopColumnInfo> getColumnInfos() {
        return columnInfos;
    }
}
