// Stand-in of the HMS Video Editor SDK (not served): a query for top material columns by id.
package com.huawei.hms.videoeditor.materials;

import java.util.List;

public class HVETopColumnRequest {
    final List<String> columnIds;

    public HVETopColumnRequest(List<String> columnIds) {
        this.columnIds = columnIds;
    }
}
