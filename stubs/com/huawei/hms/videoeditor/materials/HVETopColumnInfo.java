// Stand-in of the HMS Video Editor SDK (not served): a top material column and its children.
package com.huawei.hms.videoeditor.materials;

import java.util.ArrayList;
import java.util.List;

public class HVETopColumnInfo extends HVEColumnInfo {
    private final List<HVEColumnInfo> childInfoList = new ArrayList<>();

    public HVETopColumnInfo(String columnId, String columnName) {
        super(columnId, columnName);
    }

    public List<HVEColumnInfo> getChildInfoList() {
        return childInfoList;
    }
}
