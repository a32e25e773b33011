/*
 * Handles two buttons of the picture-in-picture screen by index. Index 0 opens the video list to
 * pick a clip for picture-in-picture and expects a result under request code 1003. Any other
 * index, when the activity has at least one material, builds a VolumePanelFragment for the
 * selected asset. It then shows that panel in the vol container in place of the button row.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvalin.videoextract.ui.huawei.VideoPipActivity;
import com.solvalin.videoextract.ui.huawei.fragment.VolumePanelFragment;
import com.solvalin.videoextract.ui.video.VideoListActivity;
import com.xiaoyin.nowatermk.R;

public final class VideoPipClickListener implements View.OnClickListener {

    /**
     * 0 opens the clip picker; any other value opens the volume panel.
     */
    public final int index;
    public final VideoPipActivity activity;

    public VideoPipClickListener(VideoPipActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle b = new Bundle();
                Intent intent_cuts = new Intent(activity, VideoListActivity.class);
                b.putString("type", "add_pip");
                intent_cuts.putExtras(b);
                // The picked clip comes back to the activity under request code 1003, so its
                // result handling must check that code.
                ActivityCompat.startActivityForResult(activity, intent_cuts, 1003, b);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // 音量调节
                if (activity.materialList.size() >= 1) {
                    boolean isPic = true;
                    // Only a first material of type MAIN_LANE counts as non-picture; any other
                    // type leaves isPic true, giving assetType 1.
                    if (Intrinsics.areEqual(activity.materialList.get(0).getMaterialType().name(), "MAIN_LANE")) {
                        isPic = false;
                    }
                    String uuid = ConfigStore.getString("SelectedUUID");
                    int assetType = isPic ? 1 : 0;
                    // SelectedUUID must already be stored; checkNotNull throws on null before the
                    // fragment is built.
                    Intrinsics.checkNotNull(uuid);
                    Intrinsics.checkNotNull(activity.currentTime);
                    long currentTime = (long) activity.currentTime;
                    // 创建 Fragment 实例并传递数据
                    Bundle bundle = new Bundle();
                    bundle.putInt("assetType", assetType);
                    bundle.putString("uuid", uuid);
                    bundle.putLong("currentTime", currentTime);
                    Fragment volumePanelFragment = new VolumePanelFragment();
                    volumePanelFragment.setArguments(bundle);

                    // 替换当前显示的 Fragment
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // replace swaps out whatever fragment occupies the vol container, so repeated
                    // taps show one panel rather than stacking them.
                    transaction.replace(R.id.vol, volumePanelFragment);
                    transaction.commit();
                    // The panel container is shown and the button row hidden; this listener never
                    // reverses that.
                    activity.getBinding().vol.setVisibility(View.VISIBLE);
                    activity.getBinding().llBtn.setVisibility(View.GONE);
                }
                break;
        }

    }
}
