/*
 * Handles taps on the media list screen's select-all and select-mode controls. The type given at
 * construction picks the action: 0 toggles selection of every item in the activity's media list,
 * and any other value switches the screen into select mode. Both actions change item state or view
 * visibility first and then refresh the activity's adapter so the list redraws with the new state.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.videoextract.bean._MediaInfo;
import com.solvalin.videoextract.ui.image.SrcListActivity;

import java.util.ArrayList;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * The screen whose binding, media list, adapter and selection flags each tap reads and
     * changes.
     */
    public final SrcListActivity activity;
    public final int type;

    public ActivityClickListener(SrcListActivity srcListActivity, int i) {
        this.type = i;
        this.activity = srcListActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        SrcListActivity srcListActivity = this.activity;
        // Only 0 gets its own branch, so every other type value runs the select-mode action.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(srcListActivity, "this$0");
                boolean selected = srcListActivity.getAllSelected();
                ArrayList arrayList = srcListActivity.getMediaList();
                // When everything is already selected, a tap clears all items. Otherwise it
                // selects them all. For example, with 5 items and nothing selected, all 5 become
                // selected, the count label shows 5, and the delete control appears.
                if (selected) {
                    int size = arrayList.size();
                    while (i < size) {
                        ((_MediaInfo) arrayList.get(i)).setSelect(false);
                        i++;
                    }
                    srcListActivity.getBinding().tvAll.setText("全选");
                    srcListActivity.getBinding().tvNum.setText("已选(0)");
                    srcListActivity.getBinding().tvDel.setVisibility(View.GONE);
                } else {
                    int size2 = arrayList.size();
                    while (i < size2) {
                        ((_MediaInfo) arrayList.get(i)).setSelect(true);
                        i++;
                    }
                    srcListActivity.getBinding().tvAll.setText("取消全选");
                    srcListActivity.getBinding().tvNum.setText("已选(" + arrayList.size() + ")");
                    srcListActivity.getBinding().tvDel.setVisibility(View.VISIBLE);
                }
                RecyclerView.Adapter adapter = srcListActivity.getAdapter();
                // Throws if the activity has no adapter yet, so this listener must only fire after
                // the list is set up.
                Intrinsics.checkNotNull(adapter);
                adapter.notifyDataSetChanged();
                // The flag is flipped only after the refresh, and it is read fresh, so it always
                // ends as the opposite of the branch just taken.
                srcListActivity.setAllSelected(!srcListActivity.getAllSelected());
                return;
            default:
                Intrinsics.checkNotNullParameter(srcListActivity, "this$0");
                // A second tap while already in select mode does nothing.
                if (!srcListActivity.getSelectMode()) {
                    // selectMode is set before the refresh, so adapter binding sees select mode when
                    // it redraws.
                    srcListActivity.setSelectMode(true);
                    srcListActivity.getBinding().imDeldet02.setVisibility(View.GONE);
                    srcListActivity.getBinding().imDeldet.setVisibility(View.VISIBLE);
                    srcListActivity.getBinding().imSelect.setVisibility(View.VISIBLE);
                    srcListActivity.getBinding().tvSelsetNumber.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter adapter2 = srcListActivity.getAdapter();
                    Intrinsics.checkNotNull(adapter2);
                    adapter2.notifyDataSetChanged();
                    // Runs after the refresh so the selection UI is updated against the redrawn
                    // list.
                    srcListActivity.updateSelectionUi();
                    return;
                }
                return;
        }
    }
}
