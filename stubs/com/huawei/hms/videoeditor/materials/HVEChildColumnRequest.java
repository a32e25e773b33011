// Stand-in of the HMS Video Editor SDK (not served): a query for one page of a child column's
// materials.
package com.huawei.hms.videoeditor.materials;

public class HVEChildColumnRequest {
    final String columnId;
    final int offset;
    final int count;

    public HVEChildColumnRequest(String columnId, int offset, int count, boolean isForceNetwork) {
        this.columnId = columnId;
        this.offset = offset;
        this.count = count;
    }
}
