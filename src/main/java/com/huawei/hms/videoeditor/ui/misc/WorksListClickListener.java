/*
 * Click handler for the works list whose action code picks one of three jobs on the activity. Code
 * 0 leaves selection mode, code 1 asks to delete the selected works or shows a toast when none are
 * selected, and any other code enters selection mode. Both mode changes set isSelectable, swap
 * views and call notifyDataSetChanged so every row rebinds.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.solvalin.videoextract.tools.view.ConfirmDialog;
import com.solvalin.videoextract.ui.WorksListActivity;

public final class WorksListClickListener implements View.OnClickListener {
    public final int action;
    public final WorksListActivity activity;

    /**
     * Code 0 is exit, 1 is delete, and any other value is enter.
     */
    public WorksListClickListener(WorksListActivity worksListActivity, int i) {
        this.action = i;
        this.activity = worksListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        WorksListActivity worksListActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(worksListActivity, "this$0");
                // Leaving selection mode shows the toolbar again, hides the
                // selection bar and resets the counter to zero.
                worksListActivity.isSelectable = false;
                worksListActivity.getBinding().toolbar.setVisibility(View.VISIBLE);
                worksListActivity.getBinding().mSelectGroupView.setVisibility(View.GONE);
                worksListActivity.getBinding().imDeldet02.setVisibility(View.VISIBLE);
                // The selection is cleared before the adapter refresh, so rows rebind against an
                // empty selection.
                worksListActivity.clearSelection();
                worksListActivity.getBinding().tvSelsetNumber.setText("已选择0项");
                RecyclerView.Adapter adapter = worksListActivity.adapter;
                Intrinsics.checkNotNull(adapter);
                adapter.notifyDataSetChanged();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(worksListActivity, "this$0");
                // Deletion goes through a ConfirmDialog titled "Notice" that warns the selected
                // works can no longer be used once deleted; VideoDeleteListener handles the
                // confirmation.
                if (worksListActivity.getSelectedList().size() > 0) {
                    new ConfirmDialog(worksListActivity, new WorksListActivity.VideoDeleteListener(worksListActivity)).showConfirmDialog("提示", "删除选中作品,删除后不可再操作!", "确定");
                    return;
                } else {
                    // With nothing selected, the shared toast says "No works selected yet" and is
                    // shown short and centred with no offset.
                    Toast toast = ToastUtils.toast;
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(worksListActivity, "暂未选择任何作品", Toast.LENGTH_SHORT);
                    } else {
                        toast.setText("暂未选择任何作品");
                    }
                    Toast createdToast = ToastUtils.toast;
                    Intrinsics.checkNotNull(createdToast);
                    createdToast.setGravity(Gravity.CENTER, 0, 0);
                    Toast shownToast = ToastUtils.toast;
                    Intrinsics.checkNotNull(shownToast);
                    shownToast.show();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(worksListActivity, "this$0");
                // Entering while already selectable returns early, so repeat clicks do not reset
                // views or refresh the list.
                if (worksListActivity.isSelectable) {
                    return;
                }
                worksListActivity.isSelectable = true;
                // imDeldet02 and mSelectGroupView swap visibility, opposite to code 0, and
                // imDeldet, imSelect and tvSelsetNumber are also shown.
                worksListActivity.getBinding().imDeldet02.setVisibility(View.GONE);
                worksListActivity.getBinding().mSelectGroupView.setVisibility(View.VISIBLE);
                worksListActivity.getBinding().imDeldet.setVisibility(View.VISIBLE);
                worksListActivity.getBinding().imSelect.setVisibility(View.VISIBLE);
                worksListActivity.getBinding().tvSelsetNumber.setVisibility(View.VISIBLE);
                RecyclerView.Adapter adapter2 = worksListActivity.adapter;
                Intrinsics.checkNotNull(adapter2);
                adapter2.notifyDataSetChanged();
                // updateSelectIcon runs after isSelectable is set and the adapter refresh has been
                // requested.
                worksListActivity.updateSelectIcon();
                return;
        }
    }
}
