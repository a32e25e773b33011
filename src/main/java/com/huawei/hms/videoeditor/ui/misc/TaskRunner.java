/*
 * Runs one of four UI actions on an activity, chosen by a type code passed in with a target
 * activity and an argument payload. Login results, a search list, a saved file name and an
 * extraction response each drive screen updates and stored settings. Cases 9 and 11 share one
 * Toast through ToastUtils.toast. Target and argument are cast per case, so a wrong pairing fails
 * with ClassCastException.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvalin.videoextract.base.BaseActivityKt;
import com.solvalin.videoextract.bean.All_Bean;
import com.solvalin.videoextract.bean.LoginBean;
import com.solvalin.videoextract.net.ApiResponse;
import com.solvalin.videoextract.tools.LiveDataBus;
import com.solvalin.videoextract.ui.LoginActivity;
import com.solvalin.videoextract.ui.audio.AudioListActivity;
import com.solvalin.videoextract.ui.video.VideoExtractActivity;

import java.util.List;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run, and with it the types that target and argument are cast to.
     */
    public final int type;

    public final Object target;

    public final Object argument;

    public TaskRunner(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // Types 9 to 11 have their own cases. Any other value falls to the extraction-result
        // handler in default.
        switch (this.type) {
            case 9:
                LoginActivity this$0 = (LoginActivity) this.target;
                ApiResponse<LoginBean> data = (ApiResponse) this.argument;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The shared Toast is created once; after that only its text is replaced, so later
                // messages reuse the same Toast object.
                Toast toast = ToastUtils.toast;
                if (toast == null) {
                    // Duration 1 is Toast.LENGTH_LONG.
                    ToastUtils.toast = Toast.makeText(this$0, "登陆成功", 1);
                } else {
                    toast.setText("登陆成功");
                }
                Toast toast2 = ToastUtils.toast;
                Intrinsics.checkNotNull(toast2);
                // 17 is Gravity.CENTER, the same gravity that case 11 names directly.
                toast2.setGravity(17, 0, 0);
                Toast toast3 = ToastUtils.toast;
                Intrinsics.checkNotNull(toast3);
                toast3.show();
                ConfigStore.putString("qq", "login_type");
                // This throws if the response is null, after the toast has shown and the login
                // type is already stored.
                Intrinsics.checkNotNull(data);
                ConfigStore.putParcelable(data.getData());
                LoginBean data2 = data.getData();
                Intrinsics.checkNotNull(data2);
                ConfigStore.putString(String.valueOf(data2.getV_t()), "TAG_VIP_TIME");
                LoginBean data3 = data.getData();
                Intrinsics.checkNotNull(data3);
                // areEqual with Boolean.TRUE treats a null isVIP as not VIP, so that user gets the
                // plain login status.
                if (Intrinsics.areEqual(data3.isVIP(), Boolean.TRUE)) {
                    ConfigStore.putString("UserIsVip", "LoginSatus");
                } else {
                    ConfigStore.putString("UserIsLogin", "LoginSatus");
                }
                // Observers of LoginSuccess are posted to before loading is dismissed and the
                // login screen finishes.
                LiveDataBus.INSTANCE.<String>getStickyLiveData("LoginSuccess").postStickyValue("1");
                this$0.dismissLoading();
                this$0.finish();
                return;
            case 10:
                AudioListActivity this$02 = (AudioListActivity) this.target;
                List mSearchList = (List) this.argument;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(mSearchList, "$mSearchList");
                // checkNotNull throws if the adapter is not set yet; otherwise the search list is
                // handed to it.
                BaseQuickAdapter baseQuickAdapter = this$02.getAdapter();
                Intrinsics.checkNotNull(baseQuickAdapter);
                baseQuickAdapter.submitList(mSearchList);
                return;
            case 11:
                BaseActivityKt this$03 = (VideoExtractActivity) this.target;
                String rename = (String) this.argument;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(rename, "$rename");
                this$03.dismissLoading();
                Toast toast4 = ToastUtils.toast;
                if (toast4 == null) {
                    ToastUtils.toast = Toast.makeText(this$03, "已保存到相册！", Toast.LENGTH_SHORT);
                } else {
                    toast4.setText("已保存到相册！");
                }
                Toast toast5 = ToastUtils.toast;
                Intrinsics.checkNotNull(toast5);
                toast5.setGravity(Gravity.CENTER, 0, 0);
                Toast toast6 = ToastUtils.toast;
                Intrinsics.checkNotNull(toast6);
                toast6.show();
                // Builds the saved file's path under AppPaths.VIDEO_DIR, so rename clip.mp4 gives
                // VIDEO_DIR/clip.mp4. The path is passed with a no-op callback.
                new MediaScanHelper(this$03, AppPaths.VIDEO_DIR + "/" + rename, () -> { });
                return;
            default:
                VideoExtractActivity this$04 = (VideoExtractActivity) this.target;
                ApiResponse<All_Bean> data4 = (ApiResponse) this.argument;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.setCanSave(true);
                this$04.saveLinkToHistory();
                // Increments the extraction counter, so a stored count of 3 becomes 4. A null
                // count throws before anything is written.
                Integer count = CounterUtils.getCount("VIDEO_TAG_EXTRACT");
                Intrinsics.checkNotNull(count);
                ConfigStore.putInt(count.intValue() + 1, "VIDEO_TAG_EXTRACT");
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the top and image views hide
                // and the more view shows.
                this$04.getBinding().viewTop.setVisibility(8);
                this$04.getBinding().viewMore.setVisibility(0);
                this$04.getBinding().viewImg.setVisibility(8);
                // Each getData call is null-checked again. A null payload throws at this first
                // check, after the counter and visibility changes have already been applied.
                All_Bean data5 = data4.getData();
                Intrinsics.checkNotNull(data5);
                this$04.setVideoTitle(data5.getTitle());
                TextView textView = this$04.getBinding().viewTitle;
                All_Bean videoTitle = data4.getData();
                Intrinsics.checkNotNull(videoTitle);
                textView.setText(videoTitle.getTitle());
                All_Bean data6 = data4.getData();
                Intrinsics.checkNotNull(data6);
                this$04.setPendingTitle(data6.getCover());
                // Glide loads the cover URL into viewCover, with the request tied to this
                // activity's lifecycle.
                RequestManager with = Glide.with(this$04);
                All_Bean videoCover = data4.getData();
                Intrinsics.checkNotNull(videoCover);
                with.load(videoCover.getCover()).into(this$04.getBinding().viewCover);
                this$04.dismissLoading();
                All_Bean data7 = data4.getData();
                Intrinsics.checkNotNull(data7);
                String url = data7.getUrl();
                // The extracted URL goes to ExtractResultTask on the UI thread, with a third
                // argument of 0. It is then also stored as the video URL.
                this$04.runOnUiThread(new ExtractResultTask(this$04, url, 0));
                All_Bean data8 = data4.getData();
                Intrinsics.checkNotNull(data8);
                this$04.setVideoUrl(data8.getUrl());
                return;
        }
    }
}
