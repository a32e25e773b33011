/*
 * Routes clicks for several dialogs and an adapter through one listener class, choosing the
 * handler by the kind given at construction. The constructor's second argument becomes target and
 * the third becomes payload. Each branch casts them to the types it expects, so a mismatched pair
 * fails with ClassCastException on click. Every branch except kind 1 ends by closing its dialog.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.huawei.hms.videoeditor.ui.p.VolumeDialog;
import com.solvalin.videoextract.adapter.RMCommandAdapter;
import com.solvalin.videoextract.base.BaseApplication;
import com.solvalin.videoextract.databinding.DialogTimeBinding;
import com.solvalin.videoextract.tools.view.TimeSettingDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object target;

    public ClickDispatcher2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((RMCommandAdapter) this.target).getClass();
                return;
            case 2:
                RewardAdDialog rewardAdDialog = (RewardAdDialog) this.target;
                RewardAdDialog.OnDiscussListener onDiscussListener = (RewardAdDialog.OnDiscussListener) this.payload;
                Intrinsics.checkNotNullParameter(rewardAdDialog, "this$0");
                Intrinsics.checkNotNullParameter(onDiscussListener, "$mOnDiaClickListener");
                // If opening the app market page throws, a toast says no market app is installed
                // and HasDiscuss is not written; onReview and the dismiss below run in both cases.
                try {
                    Uri uri = Uri.parse("market://details?id=" + rewardAdDialog.context.getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.addFlags(268435456);
                    Context context = BaseApplication.instanceProvider.getContext();
                    Intrinsics.checkNotNull(context);
                    context.startActivity(intent);
                    MMKV mmkv = ConfigStore.mmkv;
                    ConfigStore.put(Boolean.TRUE, "HasDiscuss");
                } catch (Exception e) {
                    Toast.makeText(BaseApplication.instanceProvider.getContext(), "您的手机没有安装Android应用市场", 0).show();
                    e.printStackTrace();
                }
                onDiscussListener.onReview();
                rewardAdDialog.dialog.dismiss();
                return;
            case 3:
                VolumeDialog.VolumeListener volumeCallback = (VolumeDialog.VolumeListener) this.target;
                VolumeDialog voiceVolumeDialog = (VolumeDialog) this.payload;
                Intrinsics.checkNotNullParameter(volumeCallback, "$listener");
                Intrinsics.checkNotNullParameter(voiceVolumeDialog, "this$0");
                // Both volumes are read from the dialog at click time and handed to the listener
                // before the dialog closes.
                volumeCallback.onConfirm(voiceVolumeDialog.getVideoVolume(), voiceVolumeDialog.getBgVolume());
                voiceVolumeDialog.getDialog().dismiss();
                return;
            default:
                TimeSettingDialog timeSettingDialog = (TimeSettingDialog) this.target;
                TimeSettingDialog.OnTimeSetListener listener = (TimeSettingDialog.OnTimeSetListener) this.payload;
                Intrinsics.checkNotNullParameter(timeSettingDialog, "this$0");
                ArrayList<String> arrayList = timeSettingDialog.mDataList;
                DialogTimeBinding dialogTimeBinding = timeSettingDialog.getBinding();
                // The three pickers give minutes, seconds and milliseconds as strings, so picks of
                // 1, 30 and 500 total 60000 + 30000 + 500 = 90500 ms. A non-numeric entry throws
                // NumberFormatException.
                long minuteMillis = Long.parseLong(arrayList.get(dialogTimeBinding.epv1.getCurIndex())) * 60 * 1000;
                long secondMillis = Long.parseLong(timeSettingDialog.secDataList.get(dialogTimeBinding.epv2.getCurIndex())) * 1000;
                long timeMillis = Long.parseLong(timeSettingDialog.mseDataList.get(dialogTimeBinding.epv3.getCurIndex())) + secondMillis + minuteMillis;
                // When picking a start time, a pick at or before endTime keeps endTime. A later
                // pick moves the end to one second after it, unless the pick is in the clip's last
                // second; then the range becomes duration - 1000 to duration, so duration 10000
                // and pick 9500 give 9000 to 10000.
                if (timeSettingDialog.isStart) {
                    if (timeMillis <= timeSettingDialog.endTime) {
                        Intrinsics.checkNotNull(listener);
                        listener.onTimeSet(timeMillis, timeSettingDialog.endTime);
                    } else if (timeMillis < timeSettingDialog.duration - 1000) {
                        Intrinsics.checkNotNull(listener);
                        listener.onTimeSet(timeMillis, 1000 + timeMillis);
                    } else {
                        Intrinsics.checkNotNull(listener);
                        listener.onTimeSet(timeSettingDialog.duration - 1000, timeSettingDialog.duration);
                    }
                } else if (timeMillis <= timeSettingDialog.startTime + 1000) {
                    if (timeMillis > 1000) {
                        Intrinsics.checkNotNull(listener);
                        listener.onTimeSet(timeMillis - 1000, timeMillis);
                    } else {
                        Intrinsics.checkNotNull(listener);
                        listener.onTimeSet(0L, 1000);
                    }
                } else {
                    Intrinsics.checkNotNull(listener);
                    listener.onTimeSet(timeSettingDialog.startTime, timeMillis);
                }
                timeSettingDialog.dismiss();
                return;
        }
    }
}
