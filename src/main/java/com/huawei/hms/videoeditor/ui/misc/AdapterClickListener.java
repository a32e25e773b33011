/*
 * Click listener that keeps a view holder, its adapter and an action code, and on each click
 * passes all three plus the clicked view to one of two static BaseQuickAdapter methods.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerView.ViewHolder holder;
    public final BaseQuickAdapter adapter;

    public AdapterClickListener(RecyclerView.ViewHolder holder, BaseQuickAdapter baseQuickAdapter, int action) {
        this.action = action;
        this.holder = holder;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Action 0 goes to c; every other code goes to d, not only 1.
        switch (action) {
            case 0:
                BaseQuickAdapter.c(viewHolder, baseQuickAdapter, view);
                return;
            default:
                BaseQuickAdapter.d(viewHolder, baseQuickAdapter, view);
                return;
        }
    }
}
