/*
 * Long-click listener bound to a list adapter and one of its view holders; a long click only
 * checks both are non-null and returns false.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dylanc.viewbinding.base.SimpleListAdapter;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object adapter;
    public final Object holder;

    public ItemLongClickListener(Object obj, SimpleListAdapter.BindingViewHolder bindingViewHolder) {
        this.adapter = obj;
        this.holder = bindingViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Fields are typed Object and cast back here, so a wrong type fails with
        // ClassCastException on the first long click.
        SimpleListAdapter adapter = (SimpleListAdapter) this.adapter;
        SimpleListAdapter.BindingViewHolder holder = (SimpleListAdapter.BindingViewHolder) this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$this_apply");
        // false leaves the long click unconsumed for the view.
        return false;
    }
}
