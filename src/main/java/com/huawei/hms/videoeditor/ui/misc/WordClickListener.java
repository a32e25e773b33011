/*
 * Answers every tap with a short toast built from the tapped view's context, whatever type was
 * given, so the listener needs no activity reference.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.Toast;

/**
 * The Word export button of the copy-text screen: there is no export in the tree, so the tap only
 * says so.
 */
public final class WordClickListener implements View.OnClickListener {
    public final int type;

    public WordClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(view.getContext(), "暂不支持导出Word！", Toast.LENGTH_SHORT).show();
    }
}
