/*
 * Implements several UI callback interfaces so that one object can be handed to different screens,
 * and each callback casts the stored target to the type it expects. Only onTouch and
 * onSeekFinished switch on tag to choose between target types; every other callback assumes a
 * single target type. The callbacks send work back to the owning activity, dialog, view, holder or
 * asset. They start extraction on an executor, apply a picked colour, re-enable pager scrolling,
 * parse a speech recognition reply, pad a view for system insets, and resume playback or publish
 * an asset id after a seek. The tag and target given to the constructor must match the callback
 * this instance is registered for, because a mismatched pairing throws ClassCastException when the
 * callback fires.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.solvalin.videoextract.bean.MediaData;
import com.solvalin.videoextract.bean.QCloudRecognizerBean;
import com.solvalin.videoextract.bean.QCloudRecognizerResultBean;
import com.solvalin.videoextract.tools.LiveDataBus;
import com.solvalin.videoextract.ui.huawei.VideoCutSizeHwActivity;
import com.solvalin.videoextract.ui.huawei.VideoCutTimeHwActivity;
import com.solvalin.videoextract.ui.huawei.VideoMirroringActivity;
import com.solvalin.videoextract.ui.huawei.fragment.EditTextStyleFragment;
import com.solvalin.videoextract.ui.huawei.seekbar.MySeekBar;
import com.solvalin.videoextract.ui.video.VideoExtractImageActivity;
import com.tencent.mm.opensdk.utils.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Listener shared by several screens; {@code tag} selects the behaviour where
 * one callback serves more than one caller, {@code target} is the caller's object.
 */
public final class DispatchingListener implements OnApplyWindowInsetsListener, MediaScanHelper.ScanCallback, ColorSeekBar.a, HuaweiVideoEditor.SeekCallback, MySeekBar.OnTouchListener {

    public final int tag;
    public final Object target;

    public DispatchingListener(int n, Object object) {
        this.tag = n;
        this.target = object;
    }

    /**
     * Calls prepareExtraction on the activity first, then submits an ActivityTaskRunnable built
     * with tag 6 to the activity's executor, so the task is only queued after preparation has run.
     */
    @Override
    public final void onFinished() {
        VideoExtractImageActivity activity = (VideoExtractImageActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.prepareExtraction();
        ExecutorService executorService = activity.getExecutor();
        if (executorService != null) {
            executorService.submit(new ActivityTaskRunnable(6, activity));
        } else {
            // This Kotlin helper always throws when the executor property was never set, so the
            // following throw null is never reached and only ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("mExecutor");
            throw null;
        }
    }

    /**
     * Applies the picked colour to the dialog's edit text and stores the same value in textColor,
     * so the field stays in step with what the text shows.
     */
    @Override
    public final void b(int i) {
        AddTextDialog dialog = (AddTextDialog) this.target;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.editText.setTextColor(i);
        dialog.textColor = i;
    }

    /**
     * The boolean argument is ignored, and both branches re-enable scrolling on a holder's view
     * pager: tag 9 expects a SetTypeHolder, and any other tag a StrokesColorHolder.
     */
    @Override
    public final void onTouch(boolean z) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 9:
                EditTextStyleFragment.ViewPagerAdapter.SetTypeHolder setTypeHolder = (EditTextStyleFragment.ViewPagerAdapter.SetTypeHolder) target;
                Intrinsics.checkNotNullParameter(setTypeHolder, "this$0");
                setTypeHolder.viewPager.setScrollEnabled(true);
                return;
            default:
                EditTextStyleFragment.ViewPagerAdapter.StrokesColorHolder strokesColorHolder = (EditTextStyleFragment.ViewPagerAdapter.StrokesColorHolder) target;
                Intrinsics.checkNotNullParameter(strokesColorHolder, "this$0");
                strokesColorHolder.viewPager.setScrollEnabled(true);
                return;
        }
    }

    /**
     * Parses the JSON reply with Gson. Code 0 counts as success, and only the text of the entry at
     * index 0 of flash_result goes to onResult. Any other code is reported to onError as
     * "code:message", for example code 4002 with message "busy" gives "4002:busy". When the target
     * is null, the parsed result is dropped.
     */
    public final void parseRecognizerResult(String str) {
        RecognizerCallback recognizerCallback = (RecognizerCallback) this.target;
        QCloudRecognizerBean qCloudRecognizerBean = (QCloudRecognizerBean) new Gson().fromJson(str, QCloudRecognizerBean.class);
        if (qCloudRecognizerBean.getCode() == 0) {
            if (recognizerCallback != null) {
                recognizerCallback.onResult(((QCloudRecognizerResultBean) qCloudRecognizerBean.getFlash_result().get(0)).getText());
            }
        } else if (recognizerCallback != null) {
            recognizerCallback.onError(qCloudRecognizerBean.getCode() + ":" + qCloudRecognizerBean.getMessage());
        }
    }

    /**
     * Pads the target view, not the view passed in, by the top and bottom system window insets and
     * sets left and right padding to zero; the same insets object is returned without being
     * consumed.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        View this_apply = (View) this.target;
        this_apply.setPadding(0, windowInsetsCompat.getSystemWindowInsetTop(), 0, windowInsetsCompat.getSystemWindowInsetBottom());
        return windowInsetsCompat;
    }

    /**
     * Runs after a seek completes; tag selects which screen's follow-up runs.
     */
    @Override
    public final void onSeekFinished() {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            // Cut-size screen: resets the seek bar to 0, applies the media's stored rotation to
            // the first asset of video lane 0, and then posts a RotateTask with tag 7 to the UI
            // thread.
            case 5:
                VideoCutSizeHwActivity cutSizeActivity = (VideoCutSizeHwActivity) target;
                Intrinsics.checkNotNullParameter(cutSizeActivity, "this$0");
                cutSizeActivity.getBinding().videoseekbar.setProgress(((int) 0));
                HuaweiVideoEditor editor = cutSizeActivity.getEditor();
                if (editor != null) {
                    HVETimeLine timeLine = editor.getTimeLine();
                    if (timeLine != null) {
                        List<HVEAsset> assets = timeLine.getVideoLane(0).getAssets();
                        // A missing editor, timeline or asset list, or an empty list, skips the
                        // rotation silently; only a null first asset is logged.
                        if (assets != null && !assets.isEmpty()) {
                            HVEAsset hVEAsset = assets.get(0);
                            if (hVEAsset == null) {
                                SmartLog.e("====", "there is no asset in lane");
                            } else {
                                // The cast requires the first lane asset to be a visible asset;
                                // any other asset type throws here.
                                HVEVisibleAsset hVEVisibleAsset = (HVEVisibleAsset) hVEAsset;
                                MediaData mediaData = cutSizeActivity.getMediaData();
                                // checkNotNull throws when the activity has no media data, so the
                                // rotation is never set from a null source.
                                Intrinsics.checkNotNull(mediaData);
                                hVEVisibleAsset.setRotation(mediaData.getRotation());
                                cutSizeActivity.runOnUiThread(new RotateTask(7, cutSizeActivity, hVEVisibleAsset));
                            }
                        }
                    }
                }
                return;
            // Cut-time screen: replays the timeline from the current time to the total duration;
            // the editor and both values must be non-null, or checkNotNull throws before playback
            // starts.
            case 6:
                VideoCutTimeHwActivity cutTimeActivity = (VideoCutTimeHwActivity) target;
                Intrinsics.checkNotNullParameter(cutTimeActivity, "this$0");
                HuaweiVideoEditor huaweiVideoEditor = cutTimeActivity.mEditor;
                Intrinsics.checkNotNull(huaweiVideoEditor);
                Long l = cutTimeActivity.mCurrenttime;
                Intrinsics.checkNotNull(l);
                long startTime = l.longValue();
                Long endTime = cutTimeActivity.mTotalDuration;
                Intrinsics.checkNotNull(endTime);
                huaweiVideoEditor.playTimeLine(startTime, endTime);
                return;
            // Mirroring screen: does the same replay as the cut-time case, but reads the editor,
            // the current time and the duration through getters.
            case 7:
                VideoMirroringActivity mirroringActivity = (VideoMirroringActivity) target;
                Intrinsics.checkNotNullParameter(mirroringActivity, "this$0");
                HuaweiVideoEditor huaweiVideoEditor2 = mirroringActivity.getEditor();
                Intrinsics.checkNotNull(huaweiVideoEditor2);
                Long l2 = mirroringActivity.getCurrentTime();
                Intrinsics.checkNotNull(l2);
                long startTime2 = l2.longValue();
                Long endTime2 = mirroringActivity.getDuration();
                Intrinsics.checkNotNull(endTime2);
                huaweiVideoEditor2.playTimeLine(startTime2, endTime2);
                return;
            // Any other tag treats the target as an HVEAsset and publishes its UUID on the
            // LiveDataBus under the key "assetuuid" through postStickyValue.
            default:
                HVEAsset asset = (HVEAsset) target;
                Log.i("===", "addPip:2222");
                LiveDataBus.INSTANCE.getStickyLiveData("assetuuid").postStickyValue(asset.getUuid());
                return;
        }
    }
}
