/*
 * Click handler for one item of TextAnimationItemAdapter that forwards to the adapter's listener.
 * Position 0 and materials with a local path are selected, and the rest are downloaded. Nothing
 * happens when the adapter has no listener.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import com.huawei.hms.videoeditor.sdk.util.StringUtil;
import com.solvalin.videoextract.adapter.TextAnimationItemAdapter;
import com.solvalin.videoextract.bean.CloudMaterialBean;

/**
 * 文字动画点击事件
 */
public final class CloudMaterialClickListener implements View.OnClickListener {
    public final TextAnimationItemAdapter adapter;
    public final int position;
    public final CloudMaterialBean material;

    public CloudMaterialClickListener(TextAnimationItemAdapter adapter, int position, CloudMaterialBean cloudMaterialBean) {
        this.adapter = adapter;
        this.position = position;
        this.material = cloudMaterialBean;
    }

    @Override
    public final void onClick(View view) {
        TextAnimationItemAdapter adapter = this.adapter;
        TextAnimationItemAdapter.OnMaterialClickListener listener = adapter.listener;
        if (listener != null) {
            int position = this.position;
            // Position 0 is selected without looking at the material's local path or download
            // state.
            if (position == 0) {
                listener.onSelected(position);
                return;
            }
            CloudMaterialBean cloudMaterialBean = this.material;
            if (!StringUtil.isEmpty(cloudMaterialBean.getLocalPath())) {
                adapter.listener.onSelected(position);
            } else {
                // A material whose id is already in downloadingIds is ignored, so repeated taps do
                // not ask for a second download.
                if (adapter.downloadingIds.containsKey(cloudMaterialBean.getId())) {
                    return;
                }
                adapter.listener.onDownload(position);
            }
        }
    }
}
