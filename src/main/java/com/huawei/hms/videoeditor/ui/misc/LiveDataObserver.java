/*
 * Routes values posted to a LiveData stream to one of several screens, with the screen chosen by
 * the kind fixed at construction. onChanged switches on kind, casts target to that branch's screen
 * class, and casts the value to the type that branch expects: a String for kind 0 and the default,
 * a Boolean for kind 4, and unused for kinds 1, 2, 3 and 5. The caller must pair each kind with a
 * matching target class and value type, or the casts throw ClassCastException.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.sdk.util.StringUtil;
import com.solvalin.videoextract.base.BaseActivityKt;
import com.solvalin.videoextract.bean._MediaInfo;
import com.solvalin.videoextract.databinding.ActivityVideoPipBinding;
import com.solvalin.videoextract.net.ApiManager;
import com.solvalin.videoextract.ui.PayVipActivity;
import com.solvalin.videoextract.ui.PaySuccessObserver;

import com.solvalin.videoextract.ui.WorkAudioFragment;
import com.solvalin.videoextract.ui.WorkVideoFragment;
import com.solvalin.videoextract.ui.WorksListActivity;
import com.solvalin.videoextract.ui.huawei.VideoPipActivity;
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity;
import com.solvalin.videoextract.ui.huawei.fragment.EditPanelFragment;
import com.xiaoyin.nowatermk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

// 观察者，处理LiveDataBus发过来的数据
public final class LiveDataObserver implements Observer<Object> {
    /**
     * Selects the branch in onChanged: 0 to 5 each have their own case, and any other value falls
     * to the default, which treats target as an EditPanelFragment.
     */
    public final int kind;
    /**
     * Must be an instance of the class cast in the branch chosen by kind, and it stays referenced
     * for as long as this observer lives.
     */
    public final Object target;

    public LiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                PayVipActivity activity = (PayVipActivity) target;
                String s = (String) o;
                Log.i("====", "it:".concat(s));
                // Only the exact string "1" starts the order query; any other string shows the
                // failure toast.
                if ("1".equals(s)) {
                    // The query result is observed with the activity as lifecycle owner, so
                    // PaySuccessObserver receives it only while the activity's lifecycle is
                    // active.
                    ApiManager.INSTANCE.queryOrder(activity, String.valueOf(activity.userId), String.valueOf(activity.orderNo))
                            .observe(activity, new PaySuccessObserver(activity));
                } else {
                    // One shared Toast in ToastUtils is created with LENGTH_LONG on the first
                    // failure and afterwards only gets its text replaced, so repeated failures
                    // reuse one toast.
                    Toast toast = ToastUtils.toast;
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "\u652f\u4ed8\u5931\u8d25\uff01", 1);
                    } else {
                        toast.setText("\u652f\u4ed8\u5931\u8d25\uff01");
                    }
                    // 80 is Gravity.BOTTOM, and the y offset turns 64dp into rounded pixels: at
                    // density 2.0, 64*2+0.5=128.5, which becomes 128.
                    ToastUtils.toast.setGravity(80, 0, (int) (activity.getResources().getDisplayMetrics().density * 64.0F + 0.5F));
                    ToastUtils.toast.show();
                }
                break;
            }
            case 1: {
                WorkAudioFragment fragment = (WorkAudioFragment) target;
                ArrayList dataList = fragment.audioList;
                // Clearing first makes each notification replace the list instead of appending
                // duplicates to it.
                dataList.clear();
                FragmentActivity activity = fragment.requireActivity();
                dataList.addAll(MediaLoader.queryAudio(activity, AppPaths.AUDIO_DIR));
                RecyclerView.Adapter adapter = fragment.adapter;
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                WorkVideoFragment fragment = (WorkVideoFragment) target;
                ArrayList dataList = fragment.videoList;
                dataList.clear();
                FragmentActivity activity = fragment.requireActivity();
                dataList.addAll(MediaLoader.queryAllMedia(activity, AppPaths.VIDEO_DIR));
                // Appends every file in the app's external "video" directory after the queried
                // media, with size in bytes and the modification time cut from milliseconds to
                // seconds, so 5500 becomes 5.
                File externalFilesDir = fragment.requireActivity().getExternalFilesDir("video");
                String absolutePath = externalFilesDir.getAbsolutePath();
                File[] files = new File(absolutePath).listFiles();
                ArrayList list = new ArrayList<>();
                for (File file : files) {
                    _MediaInfo info = new _MediaInfo();
                    info.setSize(file.length());
                    info.setUrl(file.getPath());
                    info.setLastModified(file.lastModified() / 1000);
                    list.add(info);
                }
                dataList.addAll(list);
                RecyclerView.Adapter adapter = fragment.adapter;
                adapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                WorksListActivity activity = (WorksListActivity) target;
                ArrayList dataList = activity.mediaList;
                dataList.clear();
                dataList.addAll(MediaLoader.queryAllMedia(activity, AppPaths.VIDEO_DIR));
                File externalFilesDir = activity.getExternalFilesDir("video");
                String absolutePath = externalFilesDir.getAbsolutePath();
                File[] files = new File(absolutePath).listFiles();
                ArrayList list = new ArrayList<>();
                for (File file : files) {
                    _MediaInfo info = new _MediaInfo();
                    info.setSize(file.length());
                    info.setUrl(file.getPath());
                    info.setLastModified(file.lastModified() / 1000);
                    list.add(info);
                }
                dataList.addAll(list);
                // Unlike case 2, this merged list is sorted before the adapter refreshes, and the
                // empty view is toggled afterwards.
                Collections.sort(dataList, new MediaInfoComparator(7));
                RecyclerView.Adapter adapter = activity.adapter;
                adapter.notifyDataSetChanged();
                BaseQuickAdapter quickAdapter = activity.adapter;
                // Show the empty view when there are no works
                if (quickAdapter.getItemCount() == 0) {
                    activity.getBinding().viewEmpty.empty.setVisibility(View.VISIBLE);
                } else {
                    activity.getBinding().viewEmpty.empty.setVisibility(View.GONE);
                }
                break;
            }
            case 4: {
                // Only a false value acts, by showing llBtn and hiding vol; true leaves both views
                // as they are.
                BaseActivityKt activity = (VideoPipActivity) target;
                boolean booleanValue = (Boolean) o;
                if (!booleanValue) {
                    ((ActivityVideoPipBinding) activity.getBinding()).llBtn.setVisibility(View.VISIBLE);
                    ((ActivityVideoPipBinding) activity.getBinding()).vol.setVisibility(View.GONE);
                }
                break;
            }
            case 5: {
                VideoStepHwActivity activity = (VideoStepHwActivity) target;
                HuaweiVideoEditor editor = activity.editor;
                // The timeline duration is stored on the activity and then drives both the
                // progress bar maximum, cast to int, and the formatted end-time label.
                activity.duration = editor.getTimeLine().getDuration();
                ProgressBar progressBar = activity.getBinding().prossBar;
                Long duration = activity.duration;
                progressBar.setMax((int) duration.longValue());
                activity.getBinding().endTime.setText(activity.getTimeFormat().format(activity.duration));
                break;
            }
            default: {
                EditPanelFragment fragment = (EditPanelFragment) target;
                String s = (String) o;
                // Text is copied only when the value is non-empty, differs from the
                // R.string.inputtext string, and the edit box already holds text.
                if (!StringUtil.isEmpty(s) && !s.equals(fragment.getResources().getString(R.string.inputtext))
                        && !StringUtil.isEmpty(fragment.getBinding().edit.getText()
                        .toString())) {
                    fragment.getBinding().edit.setText(s);
                    // Places the cursor after the copied text; a RuntimeException here is logged
                    // as a warning instead of propagated, so the text stays set.
                    try {
                        fragment.getBinding().edit.setSelection(s.length());
                    } catch (RuntimeException e) {
                        String message = "initEvent onChanged setSelection " + e.getMessage();
                        SmartLog.w(fragment.logTag, message);
                    }
                }
                break;
            }
        }
    }
}
