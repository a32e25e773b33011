/*
 * Callback contract with one method; prevInfo is typed as TabItem but nextInfo is a plain Object,
 * so implementers must cast the new tab themselves.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * Told by a TabTopLayout which tab became selected: its index, the tab that was selected before
 * (null on the first selection) and the newly selected tab.
 */
public interface OnTabSelectedListener {
    void onTabSelected(int index, TabItem<?> prevInfo, Object nextInfo);
}
