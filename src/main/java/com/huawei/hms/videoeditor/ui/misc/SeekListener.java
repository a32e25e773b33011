/*
 * Acts as one listener object for several widget and editor callbacks, and picks the host screen
 * or holder by caseId. Each callback casts target to the type it expects, so a caseId paired with
 * the wrong target fails with a ClassCastException. onFinished and b ignore caseId. The other
 * callbacks switch on it to choose which host's fields they read and write. Kotlin null checks
 * turn missing host state into immediate exceptions.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import androidx.core.graphics.ColorUtils;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.impl.ScriptableFilterEffect;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.solvalin.videoextract.bean.FilterData;
import com.solvalin.videoextract.ui.huawei.EffectPanelActivity;
import com.solvalin.videoextract.ui.huawei.FilterPanelActivity;
import com.solvalin.videoextract.ui.huawei.VideoPipActivity;
import com.solvalin.videoextract.ui.huawei.VideoProportionActivity;
import com.solvalin.videoextract.ui.huawei.fragment.EditTextStyleFragment;
import com.solvalin.videoextract.ui.huawei.fragment.VolumePanelFragment;
import com.solvalin.videoextract.ui.huawei.seekbar.FilterSeekBar;
import com.solvalin.videoextract.ui.huawei.seekbar.MySeekBar;
import com.solvalin.videoextract.ui.huawei.util.TextEditViewModel;
import com.solvalin.videoextract.ui.video.VideoDetailsActivity;
import com.solvalin.videoextract.ui.video.VideoFormatActivity;
import com.umeng.analytics.MobclickAgent;


public final class SeekListener implements ColorSeekBar.a, HuaweiVideoEditor.SeekCallback, FilterSeekBar.OnProgressChangedListener,
        MySeekBar.OnProgressChangedListener, MySeekBar.OnTouchListener, MediaScanHelper.ScanCallback {
    /**
     * Selects the switch branch in the callbacks that depend on it; target is the host object
     * those branches cast and modify.
     */
    public final int caseId;
    public final Object target;

    public SeekListener(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onFinished() {
        // Always treats target as the format screen. It records a success analytics event, opens
        // the details screen for the output path, then finishes the format screen.
        VideoFormatActivity videoFormatActivity = (VideoFormatActivity) this.target;
        Intrinsics.checkNotNullParameter(videoFormatActivity, "this$0");
        MobclickAgent.onEvent(videoFormatActivity, "VIDEO_FORMAT_SUCCESS", "VIDEO_FORMAT_SUCCESS");
        VideoDetailsActivity.IntentLauncher.launch(videoFormatActivity, videoFormatActivity.outputPath);
        videoFormatActivity.finish();
    }

    @Override // com.rtugeek.android.colorseekbar.ColorSeekBar.a
    public final void b(int i) {
        // Receives the chosen color as an ARGB int. It applies the color to the edit field and
        // stores it in textColor, so the two stay the same.
        AddTextDialog addTextDialog = (AddTextDialog) this.target;
        Intrinsics.checkNotNullParameter(addTextDialog, "this$0");
        addTextDialog.editText.setTextColor(i);
        addTextDialog.textColor = i;
        Log.e("颜色", "" + i);
    }

    @Override // com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor.SeekCallback
    public final void onSeekFinished() {
        // Resumes playback once a seek completes. Case 6 is the effect panel, case 8 is
        // picture-in-picture and any other id is the proportion screen.
        switch (this.caseId) {
            case 6:
                EffectPanelActivity effectPanelActivity = (EffectPanelActivity) this.target;
                Intrinsics.checkNotNullParameter(effectPanelActivity, "this$0");
                HuaweiVideoEditor huaweiVideoEditor = effectPanelActivity.editor;
                // checkNotNull throws a NullPointerException if the editor or either stored time
                // is still null.
                Intrinsics.checkNotNull(huaweiVideoEditor);
                Long progress = effectPanelActivity.currentProgress;
                Intrinsics.checkNotNull(progress);
                long longValue = progress.longValue();
                Long total = effectPanelActivity.totalDuration;
                Intrinsics.checkNotNull(total);
                // Plays the timeline from the stored current position, with the stored total
                // duration as the second argument.
                huaweiVideoEditor.playTimeLine(longValue, total);
                return;
            case 8:
                VideoPipActivity videoPipActivity = (VideoPipActivity) this.target;
                Intrinsics.checkNotNullParameter(videoPipActivity, "this$0");
                HuaweiVideoEditor pipEditor = videoPipActivity.editor;
                Intrinsics.checkNotNull(pipEditor);
                Long pipTime = videoPipActivity.currentTime;
                Intrinsics.checkNotNull(pipTime);
                long pipStart = pipTime.longValue();
                Long pipDuration = videoPipActivity.duration;
                Intrinsics.checkNotNull(pipDuration);
                pipEditor.playTimeLine(pipStart, pipDuration);
                return;
            default:
                VideoProportionActivity videoProportionActivity = (VideoProportionActivity) this.target;
                Intrinsics.checkNotNullParameter(videoProportionActivity, "this$0");
                HuaweiVideoEditor proportionEditor = videoProportionActivity.editor;
                Intrinsics.checkNotNull(proportionEditor);
                Long proportionTime = videoProportionActivity.currentTime;
                Intrinsics.checkNotNull(proportionTime);
                long proportionStart = proportionTime.longValue();
                Long proportionDuration = videoProportionActivity.duration;
                Intrinsics.checkNotNull(proportionDuration);
                proportionEditor.playTimeLine(proportionStart, proportionDuration);
                return;
        }
    }

    @Override
    public final void onTouch(boolean z) {
        int i = this.caseId;
        Object obj = this.target;
        // The boolean is never read, so every touch callback re-enables pager scrolling on
        // whichever holder the id selects.
        switch (i) {
            case 11:
                EditTextStyleFragment.ViewPagerAdapter.SetTypeHolder setTypeHolder = (EditTextStyleFragment.ViewPagerAdapter.SetTypeHolder) obj;
                Intrinsics.checkNotNullParameter(setTypeHolder, "this$0");
                setTypeHolder.pager.setScrollEnabled(true);
                return;
            default:
                EditTextStyleFragment.ViewPagerAdapter.StrokesColorHolder strokesColorHolder = (EditTextStyleFragment.ViewPagerAdapter.StrokesColorHolder) obj;
                Intrinsics.checkNotNullParameter(strokesColorHolder, "this$0");
                strokesColorHolder.pager.setScrollEnabled(true);
                return;
        }
    }

    @Override
    public final void onProgressChanged(int i) {
        // The default branch comes first in the source but still matches every id other than 7 and
        // 10; it drives the volume panel.
        switch (this.caseId) {
            default:
                VolumePanelFragment volumePanelFragment = (VolumePanelFragment) this.target;
                Intrinsics.checkNotNullParameter(volumePanelFragment, "this$0");
                // Puts the value into the accessibility description so screen readers announce the
                // current level.
                volumePanelFragment.getBinding().sbItems.setContentDescription("当前音量" + i);
                volumePanelFragment.setProgress(i);
                String.valueOf(i);
                // The label shows the progress read back from the fragment after setProgress, not
                // the raw argument.
                volumePanelFragment.getBinding().sbItemsDetail.setText(String.valueOf(volumePanelFragment.getProgress()));
                return;
            case 7:
                FilterPanelActivity filterPanelActivity = (FilterPanelActivity) this.target;
                Intrinsics.checkNotNullParameter(filterPanelActivity, "this$0");
                filterPanelActivity.getBinding().sbItems.setContentDescription("滤镜强度" + i);
                // postValue hands the new strength text to observers on the main thread.
                filterPanelActivity.messageLiveData.postValue(String.valueOf(i));
                filterPanelActivity.defaultStrength = i;
                // Only the effect stored under key 0 is adjusted. Without one, the strength is
                // recorded but nothing is redrawn.
                if (filterPanelActivity.effectMap.get(0) != null) {
                    FilterData filterData = filterPanelActivity.effectMap.get(0);
                    Intrinsics.checkNotNull(filterData);
                    HVEEffect effect = filterData.getEffect();
                    // Converts the progress to a fraction, so 75 becomes 0.75.
                    float f = filterPanelActivity.defaultStrength / 100.0f;
                    HuaweiVideoEditor huaweiVideoEditor = filterPanelActivity.videoEditor;
                    if (effect != null) {
                        // Scriptable filters take the strength through their action method and
                        // other effects through setFloatVal; both use the same key.
                        if (effect instanceof ScriptableFilterEffect) {
                            ((ScriptableFilterEffect) effect).setFloatValAction("FILTER_STRENTH_KEY", f);
                        } else {
                            effect.setFloatVal("FILTER_STRENTH_KEY", f);
                        }
                        if (huaweiVideoEditor != null) {
                            Long currentTime = filterPanelActivity.currentTime;
                            Intrinsics.checkNotNull(currentTime);
                            // Re-renders the frame at the current time so the new strength is
                            // visible at once. A null currentTime throws here.
                            huaweiVideoEditor.refresh(currentTime.longValue());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 10:
                EditTextStyleFragment editTextStyleFragment = (EditTextStyleFragment) this.target;
                Intrinsics.checkNotNullParameter(editTextStyleFragment, "this$0");
                TextEditViewModel textEditViewModel = editTextStyleFragment.textEditViewModel;
                Intrinsics.checkNotNull(textEditViewModel);
                textEditViewModel.labelProgress = i;
                Intrinsics.checkNotNull(editTextStyleFragment.textEditViewModel);
                TextEditViewModel viewModel = editTextStyleFragment.textEditViewModel;
                Intrinsics.checkNotNull(viewModel);
                // Scales progress to an alpha value. With maxAlpha 255 and maxProgress 100,
                // progress 40 gives 40 × 255 / 100 = 102.
                int alpha = (int) ((i * editTextStyleFragment.maxAlpha) / editTextStyleFragment.maxProgress);
                HVEWordStyle style = viewModel.getWordStyle();
                // Keeps the background's RGB and replaces only its alpha component.
                style.setBackgroundColor(ColorUtils.setAlphaComponent(style.getBackgroundColor(), alpha));
                // The modified style is stored back so the view model holds the new background.
                viewModel.setWordStyle(style);
                return;
        }
    }

}
