/*
 * Runs one of several unrelated actions, chosen by the integer kind fixed at construction, against
 * a single target object. Each branch casts target to the type that branch expects, so pairing a
 * kind with the wrong target throws ClassCastException when run is called. Kinds 1, 5, 9 and 24 to
 * 28 have their own branches, and every other kind falls through to the default branch, which
 * treats the target as a WorksListActivity. The branches share no state beyond the target they act
 * on.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dylanc.viewbinding.base.FragmentBindingDelegate;
import com.solvalin.videoextract.base.BaseApplication;
import com.solvalin.videoextract.bean.OrderInfoBean;
import com.solvalin.videoextract.bean.OrderInfoItemBean;
import com.solvalin.videoextract.bean._MediaInfo;
import com.solvalin.videoextract.tools.view.AudioEditView;
import com.solvalin.videoextract.ui.MainActivity;
import com.solvalin.videoextract.ui.PayVipActivity;
import com.solvalin.videoextract.ui.SplashActivity;
import com.solvalin.videoextract.ui.ThirdPartyActivity;
import com.solvalin.videoextract.ui.WorkVideoFragment;
import com.solvalin.videoextract.ui.WorksListActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Object the chosen branch acts on; its runtime type must match what that branch casts it to.
     */
    public final Object target;
    /**
     * Selects the branch in run; no value is rejected, since any kind outside the listed cases
     * reaches the default branch.
     */
    public final int kind;

    public DispatchRunnable2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 1 forwards a back press to the held OnBackPressedDispatcher.
            case 1:
                ((OnBackPressedDispatcher) this.target).onBackPressed();
                return;
            // Kind 5 delivers a finished task's result to its Lottie listeners: success listeners
            // when a value exists, failure listeners otherwise.
            case 5:
                DeferredTask task = (DeferredTask) this.target;
                Result2 taskResult = task.result;
                // With no result stored yet nothing is delivered and run returns quietly.
                if (taskResult != null) {
                    Object value = taskResult.value;
                    if (value != null) {
                        synchronized (task) {
                            // The listener list is copied before iterating because the monitor is
                            // reentrant, so a listener that adds or removes listeners on this
                            // thread would otherwise break the iteration.
                            Iterator it = new ArrayList(task.successListeners).iterator();
                            while (it.hasNext()) {
                                ((LottieListener) it.next()).onResult(value);
                            }
                        }
                        return;
                    }
                    // Only reached when value is null, so the error is sent even if it is null
                    // too.
                    Throwable th = taskResult.error;
                    synchronized (task) {
                        ArrayList arrayList = new ArrayList(task.failureListeners);
                        // With no failure listeners the error is logged as a warning instead of
                        // being lost silently.
                        if (arrayList.isEmpty()) {
                            Logger.warning("Lottie encountered an error but no failure listener was added:", th);
                            return;
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            ((LottieListener) it2.next()).onResult(th);
                        }
                        return;
                    }
                }
                return;
            // Kind 9 only clears a_5 on the binding delegate.
            case 9:
                ((FragmentBindingDelegate) this.target).a_5 = null;
                return;
            // Kind 24 recomputes the layout first so that redraw paints with the new measurements.
            case 24:
                AudioEditView audioEditView = (AudioEditView) this.target;
                audioEditView.updateLayout();
                audioEditView.redraw();
                return;
            // Kind 25 builds a payment request from the activity's stored order and sends it
            // through the application-wide API object.
            case 25:
                PayVipActivity payVipActivity = (PayVipActivity) this.target;
                int i = PayVipActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(payVipActivity, "this$0");
                PayReq payReq = new PayReq();
                // Each field re-reads orderInfo and its order info; if either is null,
                // checkNotNull throws before any request is sent.
                OrderInfoBean k = payVipActivity.orderInfo;
                Intrinsics.checkNotNull(k);
                OrderInfoItemBean order_info = k.getOrder_info();
                Intrinsics.checkNotNull(order_info);
                payReq.appId = order_info.getAppid();
                OrderInfoBean k2 = payVipActivity.orderInfo;
                Intrinsics.checkNotNull(k2);
                OrderInfoItemBean order_info2 = k2.getOrder_info();
                Intrinsics.checkNotNull(order_info2);
                payReq.partnerId = order_info2.getPartnerid();
                OrderInfoBean k3 = payVipActivity.orderInfo;
                Intrinsics.checkNotNull(k3);
                OrderInfoItemBean order_info3 = k3.getOrder_info();
                Intrinsics.checkNotNull(order_info3);
                payReq.prepayId = order_info3.getPrepayid();
                // The package value is a fixed literal, not taken from the order.
                payReq.packageValue = "Sign=WXPay";
                OrderInfoBean k4 = payVipActivity.orderInfo;
                Intrinsics.checkNotNull(k4);
                OrderInfoItemBean order_info4 = k4.getOrder_info();
                Intrinsics.checkNotNull(order_info4);
                payReq.nonceStr = order_info4.getNoncestr();
                OrderInfoBean k5 = payVipActivity.orderInfo;
                Intrinsics.checkNotNull(k5);
                OrderInfoItemBean order_info5 = k5.getOrder_info();
                Intrinsics.checkNotNull(order_info5);
                payReq.timeStamp = order_info5.getTimestamp();
                OrderInfoBean k6 = payVipActivity.orderInfo;
                Intrinsics.checkNotNull(k6);
                OrderInfoItemBean order_info6 = k6.getOrder_info();
                Intrinsics.checkNotNull(order_info6);
                payReq.sign = order_info6.getSign();
                // Sending also requires the application instance and its wxApi to be non-null,
                // otherwise checkNotNull throws.
                BaseApplication instance = BaseApplication.instanceProvider.getInstance();
                Intrinsics.checkNotNull(instance);
                IWXAPI iwxapi = instance.wxApi;
                Intrinsics.checkNotNull(iwxapi);
                iwxapi.sendReq(payReq);
                return;
            // Kind 26 leaves the splash screen for MainActivity.
            case 26:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                // Stores FALSE under the FRIST_COME_APP key before finishing the splash activity.
                ConfigStore.put(Boolean.FALSE, "FRIST_COME_APP");
                splashActivity.finish();
                return;
            // Kind 27 hides the loading indicator, opens MainActivity and finishes the current
            // activity.
            case 27:
                ThirdPartyActivity thirdPartyActivity = (ThirdPartyActivity) this.target;
                Intrinsics.checkNotNullParameter(thirdPartyActivity, "this$0");
                thirdPartyActivity.dismissLoading();
                thirdPartyActivity.startActivity(new Intent(thirdPartyActivity, MainActivity.class));
                thirdPartyActivity.finish();
                return;
            // Kind 28 appends queried and on-disk videos to videoList, sorts it, then schedules a
            // follow-up UI task.
            case 28:
                WorkVideoFragment workVideoFragment = (WorkVideoFragment) this.target;
                Intrinsics.checkNotNullParameter(workVideoFragment, "this$0");
                ArrayList<_MediaInfo> arrayList2 = workVideoFragment.videoList;
                FragmentActivity activity = workVideoFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Entries are appended to whatever videoList already holds; it is not cleared
                // first.
                arrayList2.addAll(MediaLoader.queryAllMedia(activity, AppPaths.VIDEO_DIR));
                // listFiles returns null if the directory cannot be listed, and the check below
                // then throws.
                File[] listFiles = new File(workVideoFragment.requireActivity().getExternalFilesDir("video").getAbsolutePath()).listFiles();
                Intrinsics.checkNotNullExpressionValue(listFiles, "ss.listFiles()");
                ArrayList arrayList3 = new ArrayList();
                for (File file : listFiles) {
                    _MediaInfo _mediainfo = new _MediaInfo();
                    _mediainfo.setSize(file.length());
                    _mediainfo.setUrl(file.getPath());
                    // Converts milliseconds to whole seconds, so 1700000000123 becomes 1700000000.
                    _mediainfo.setLastModified(file.lastModified() / 1000);
                    arrayList3.add(_mediainfo);
                }
                arrayList2.addAll(arrayList3);
                // Sorting runs after both sources are merged, so queried and on-disk entries end
                // up interleaved in one order.
                Collections.sort(arrayList2, new MediaInfoComparator(5));
                // Posts a UiTaskRunner of kind 22 to the recycler view, to run 100 ms later.
                workVideoFragment.getBinding().viewRecyclerView.postDelayed(new UiTaskRunner(22, workVideoFragment), 100);
                return;
            // Default branch closes the works list's selection mode after loading finishes.
            default:
                WorksListActivity worksListActivity = (WorksListActivity) this.target;
                Intrinsics.checkNotNullParameter(worksListActivity, "this$0");
                worksListActivity.dismissLoading();
                // This leaves selection mode, so only
                // imDeldet02 stays shown.
                worksListActivity.isSelectable = false;
                worksListActivity.getBinding().imDeldet02.setVisibility(View.VISIBLE);
                worksListActivity.getBinding().tvSelsetNumber.setVisibility(View.GONE);
                worksListActivity.getBinding().imDeldet.setVisibility(View.GONE);
                worksListActivity.getBinding().imSelect.setVisibility(View.GONE);
                // Refreshes every row so items redraw without selection controls.
                RecyclerView.Adapter worksAdapter = worksListActivity.adapter;
                Intrinsics.checkNotNull(worksAdapter);
                worksAdapter.notifyDataSetChanged();
                BaseQuickAdapter worksAdapter2 = worksListActivity.adapter;
                Intrinsics.checkNotNull(worksAdapter2);
                // Shows the empty view only when the adapter has no items, for example after the
                // last item is removed.
                if (worksAdapter2.getItemCount() == 0) {
                    worksListActivity.getBinding().viewEmpty.empty.setVisibility(View.VISIBLE);
                    return;
                } else {
                    worksListActivity.getBinding().viewEmpty.empty.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
