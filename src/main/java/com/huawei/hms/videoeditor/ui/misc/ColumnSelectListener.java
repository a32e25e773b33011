/*
 * Reacts to a tab selection by resetting paging and clearing the old list, then loading material
 * for the chosen column in one of two screens. A kind of 0 drives an EffectPanelActivity, and any
 * other value drives an EditTextAnimateFragment. Both paths set the owner's current index from the
 * tab index, then read the column at that index. So the tab order must match the owner's column
 * list.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.ImageView;

import com.huawei.hms.videoeditor.materials.HVEChildColumnRequest;
import com.huawei.hms.videoeditor.materials.HVEColumnInfo;
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager;
import com.solvalin.videoextract.adapter.TextAnimationItemAdapter;
import com.solvalin.videoextract.bean.CloudMaterialBean;
import com.solvalin.videoextract.ui.huawei.EffectPanelActivity;
import com.solvalin.videoextract.ui.huawei.fragment.EditTextAnimateFragment;
import com.solvalin.videoextract.ui.huawei.tab.TabTop;

import java.util.ArrayList;

public final class ColumnSelectListener implements OnTabSelectedListener {
    /**
     * 0 casts target to EffectPanelActivity; every other value casts it to
     * EditTextAnimateFragment.
     */
    public final int kind;
    public final Object target;

    public ColumnSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTabSelected(int index, TabItem tabItem, Object nextInfo) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Paging restarts at page 0 and the scroll report flag is reset, so the new column
                // loads from its first page.
                EffectPanelActivity activity = (EffectPanelActivity) target;
                activity.currentIndex = index;
                activity.getBinding().rlPic.setVisibility(View.VISIBLE);
                activity.pageIndex = 0;
                activity.hasReportedScroll = false;
                // Hides the icon on the selected tab. If the tab or its icon cannot be found, the
                // method returns here and no columns are loaded.
                if (activity.getBinding().tabTopLayout != null) {
                    ArrayList tabs = activity.tabItems;
                    if (tabs != null) {
                        TabTop top = activity.getBinding().tabTopLayout
                                .findTab((TabItem) tabs.get(activity.currentIndex));
                        if (top == null) {
                            return;
                        }
                        ImageView ivTabIcon = top.getIvTabIcon();
                        if (ivTabIcon == null) {
                            return;
                        }
                        ivTabIcon.setVisibility(View.GONE);
                    }
                }
                HVEColumnInfo content = (HVEColumnInfo) activity.columnList.get(activity.currentIndex);
                // The list is cleared and the adapter notified before loading, so items from the
                // previous column do not stay on screen.
                activity.materialList.clear();
                activity.filterAdapter.notifyDataSetChanged();
                String columnId = content.getColumnId();
                activity.loadChildColumns(activity.pageIndex, columnId);
                // -1 leaves no item highlighted in the reset list.
                activity.filterAdapter.selectedPosition = -1;
                return;
            }
            default: {
                EditTextAnimateFragment fragment = (EditTextAnimateFragment) target;
                ArrayList<HVEColumnInfo> columns = fragment.columnList;
                // With no column list loaded yet, the selection is ignored entirely and
                // currentIndex is not updated.
                if (columns != null) {
                    fragment.currentIndex = index;
                    // Tabs 0, 1 and 2 map to enter, leave and cycle animations. Any higher index
                    // keeps the previous animationType and seek-bar mode.
                    if (index == 0) {
                        fragment.animationType = "enter_animation";
                        fragment.getBinding().sbItems.setEnterAnimation(true);
                    } else if (index == 1) {
                        fragment.animationType = "leave_animation";
                        fragment.getBinding().sbItems.setEnterAnimation(false);
                    } else if (index == 2) {
                        fragment.animationType = "cycle_animation";
                        fragment.getBinding().sbItems.setEnterAnimation(true);
                    }
                    fragment.page = 0;
                    fragment.eventPosted = false;
                    ArrayList<CloudMaterialBean> materials = fragment.items;
                    materials.clear();
                    // The list is refilled with only the noneItems entries, and the adapter is
                    // pointed at that same list instance.
                    materials.addAll(fragment.noneItems);
                    TextAnimationItemAdapter adapter = fragment.adapter;
                    adapter.dataList = materials;
                    adapter.notifyDataSetChanged();
                    HVEColumnInfo column = columns.get(fragment.currentIndex);
                    fragment.selectedColumn = column;
                    // A null column is still stored as selectedColumn, but no request is made.
                    if (column != null) {
                        String columnId = column.getColumnId();
                        int page = fragment.page;
                        // Pages of 20 items
                        HVEMaterialsManager.getChildColumnById(new HVEChildColumnRequest(columnId, page * 20, 20,
                                false), new MaterialsResponseCallback(fragment));
                    }
                }
                return;
            }
        }
    }
}
