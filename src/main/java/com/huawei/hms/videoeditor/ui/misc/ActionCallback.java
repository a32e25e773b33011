/*
 * Routes three different callback interfaces through one object: the kind field picks the
 * behaviour, and target and payload carry the activity, fragment or editor plus the value it acts
 * on. onFinished runs when a media scan completes. Most of its branches dismiss the loading
 * indicator, open a result screen on the saved path and finish the activity, while the
 * segmentation branch starts a new FFmpeg run instead. onSeekChanged applies a seek bar value to
 * the text style held by a fragment's view model. onSeekFinished ignores kind and plays the editor
 * timeline over an audio asset's span.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.ColorUtils;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAudioAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;
import com.solvalin.videoextract.ui.huawei.VideoMirroringActivity;
import com.solvalin.videoextract.ui.huawei.fragment.EditTextStyleFragment;
import com.solvalin.videoextract.ui.huawei.seekbar.MySeekBar;
import com.solvalin.videoextract.ui.huawei.util.TextEditViewModel;
import com.solvalin.videoextract.ui.image.ShowImageActivity;
import com.solvalin.videoextract.ui.video.VideoDetailsActivity;
import com.solvalin.videoextract.ui.video.VideoGifActivity;
import com.solvalin.videoextract.ui.video.VideoMd5Activity;
import com.solvalin.videoextract.ui.video.VideoRatateActivity;
import com.solvalin.videoextract.ui.video.VideoSegmentationActivity;
import com.umeng.analytics.MobclickAgent;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

/**
 * Every branch casts target and payload without checking, so a creator must pair each kind with
 * matching types, or a ClassCastException is thrown when the callback fires.
 */
public final class ActionCallback implements MediaScanHelper.ScanCallback, MySeekBar.OnSeekChangedListener, HuaweiVideoEditor.SeekCallback {
    /**
     * Captured value whose type depends on kind and on which callback fires: an output path
     * String, a ResultHolder, a view holder or an HVEAudioAsset.
     */
    public final Object payload;

    /**
     * In onFinished, 0, 4, 5 and 6 have their own branches, and every other value, 1 to 3
     * included, goes to segmentation. In onSeekChanged, 1 sets word spacing and every other value
     * sets stroke alpha.
     */
    public final int kind;

    public final Object target;

    public ActionCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // MediaScanHelper.ScanCallback
    public final void onFinished() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                VideoMirroringActivity videoMirroringActivity = (VideoMirroringActivity) target;
                String outputPath = (String) payload;
                // These checks throw if the captured object is null, so a callback built with a
                // null target or payload fails before any UI work.
                Intrinsics.checkNotNullParameter(videoMirroringActivity, "this$0");
                Intrinsics.checkNotNullParameter(outputPath, "$outputPath");
                videoMirroringActivity.dismissLoading();
                videoMirroringActivity.dismissLoading();
                // Opens the details screen on the mirrored file, then finishes, so back navigation
                // does not return to the mirroring screen.
                VideoDetailsActivity.IntentLauncher.launch(videoMirroringActivity, outputPath);
                videoMirroringActivity.finish();
                return;
            case 1:
            case 2:
            case 3:
            // Kinds 1, 2, 3 and any unlisted value all land in this segmentation branch.
            default:
                VideoSegmentationActivity videoSegmentationActivity = (VideoSegmentationActivity) target;
                ResultHolder resultHolder = (ResultHolder) payload;
                Intrinsics.checkNotNullParameter(videoSegmentationActivity, "this$0");
                Intrinsics.checkNotNullParameter(resultHolder, "$savePath");
                // String.valueOf turns a null holder value into the text null instead of throwing.
                String savePath = String.valueOf(resultHolder.value);
                ResultHolder resultHolder2 = new ResultHolder();
                String videoPath = videoSegmentationActivity.videoPath;
                // videoPath must be set before this callback fires, or checkNotNull throws.
                Intrinsics.checkNotNull(videoPath);
                // A new DCIM destination is created with the source file's extension.
                // Concatenating with the empty string turns a null extension into the text null.
                resultHolder2.value = MediaInfoUtils.saveVideoToDcim(videoSegmentationActivity, "" + MediaInfoUtils.getFileExtension(videoPath), "视频分割");
                // The command reads from videoPath and writes to the new destination, using the
                // activity's segment count and end offset.
                String[] command = CollectionsBase.buildSegmentationCommand(videoSegmentationActivity.segmentCount, videoSegmentationActivity.endOffset, videoSegmentationActivity.videoPath, (String) resultHolder2.value);
                SegmentationCallback segmentationCallback = new SegmentationCallback(videoSegmentationActivity, savePath, resultHolder2);
                // The run is asynchronous: SegmentationCallback, wrapped in a TagSubscriber tagged
                // VIDEO_TAG_SEGMENTATION, receives its results with both the earlier path and the
                // new holder, and this method returns without waiting.
                RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(new TagSubscriber("VIDEO_TAG_SEGMENTATION", segmentationCallback));
                return;
            case 4:
                VideoGifActivity videoGifActivity = (VideoGifActivity) target;
                ResultHolder resultHolder3 = (ResultHolder) payload;
                Intrinsics.checkNotNullParameter(videoGifActivity, "this$0");
                Intrinsics.checkNotNullParameter(resultHolder3, "$savePath");
                videoGifActivity.dismissLoading();
                ShowImageActivity.Launcher.start(videoGifActivity, (String) resultHolder3.value);
                // Records a GIF success event with the analytics SDK after the image viewer has
                // been launched.
                MobclickAgent.onEvent(videoGifActivity, "VIDEO_GIF_SUCCESS", "VIDEO_GIF_SUCCESS");
                videoGifActivity.finish();
                return;
            case 5:
                VideoMd5Activity videoMd5Activity = (VideoMd5Activity) target;
                ResultHolder resultHolder4 = (ResultHolder) payload;
                Intrinsics.checkNotNullParameter(videoMd5Activity, "this$0");
                Intrinsics.checkNotNullParameter(resultHolder4, "$savePath");
                VideoDetailsActivity.IntentLauncher.launch(videoMd5Activity, (String) resultHolder4.value);
                videoMd5Activity.dismissLoading();
                videoMd5Activity.finish();
                return;
            case 6:
                VideoRatateActivity videoRatateActivity = (VideoRatateActivity) target;
                ResultHolder resultHolder5 = (ResultHolder) payload;
                Intrinsics.checkNotNullParameter(videoRatateActivity, "this$0");
                Intrinsics.checkNotNullParameter(resultHolder5, "$savePath");
                videoRatateActivity.dismissLoading();
                VideoDetailsActivity.IntentLauncher.launch(videoRatateActivity, (String) resultHolder5.value);
                videoRatateActivity.finish();
                return;
        }
    }

    @Override // com.solvalin.videoextract.ui.huawei.seekbar.MySeekBar.OnSeekChangedListener
    public final void onSeekChanged(int progress) {
        int kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 1:
                EditTextStyleFragment editTextStyleFragment = (EditTextStyleFragment) target;
                EditTextStyleFragment.ViewPagerAdapter.SetTypeHolder setTypeHolder = (EditTextStyleFragment.ViewPagerAdapter.SetTypeHolder) payload;
                Intrinsics.checkNotNullParameter(editTextStyleFragment, "this$0");
                Intrinsics.checkNotNullParameter(setTypeHolder, "this$1");
                TextEditViewModel textEditViewModel = editTextStyleFragment.viewModel;
                Intrinsics.checkNotNull(textEditViewModel);
                // Reads the style, sets word spacing to the raw progress value and writes it back
                // through setWordStyle; the holder's seek bar then has scrolling turned off.
                HVEWordStyle wordStyle = textEditViewModel.getWordStyle();
                wordStyle.setWordSpace(progress);
                textEditViewModel.setWordStyle(wordStyle);
                setTypeHolder.seekBar.setScrollEnabled(false);
                return;
            default:
                EditTextStyleFragment editTextStyleFragment2 = (EditTextStyleFragment) target;
                EditTextStyleFragment.ViewPagerAdapter.StrokesColorHolder strokesColorHolder = (EditTextStyleFragment.ViewPagerAdapter.StrokesColorHolder) payload;
                Intrinsics.checkNotNullParameter(editTextStyleFragment2, "this$0");
                Intrinsics.checkNotNullParameter(strokesColorHolder, "this$1");
                TextEditViewModel textEditViewModel2 = editTextStyleFragment2.viewModel;
                Intrinsics.checkNotNull(textEditViewModel2);
                // Both the raw slider progress and the derived alpha are kept on the view model.
                textEditViewModel2.strokeAlphaProgress = progress;
                TextEditViewModel textEditViewModel3 = editTextStyleFragment2.viewModel;
                Intrinsics.checkNotNull(textEditViewModel3);
                // Scales progress into the alpha range and truncates. For example, with maxAlpha
                // 255 and maxProgress 100, progress 40 gives 40*255/100 = 102.
                int alpha = (int) (progress * editTextStyleFragment2.maxAlpha / editTextStyleFragment2.maxProgress);
                textEditViewModel3.strokeAlpha = alpha;
                TextEditViewModel textEditViewModel4 = editTextStyleFragment2.viewModel;
                Intrinsics.checkNotNull(textEditViewModel4);
                HVEWordStyle strokeStyle = textEditViewModel4.getWordStyle();
                // Replaces only the alpha byte of the existing stroke colour and keeps its RGB.
                // setAlphaComponent rejects alpha outside 0 to 255, so maxAlpha must not exceed
                // 255.
                strokeStyle.setStrokeColor(ColorUtils.setAlphaComponent(strokeStyle.getStrokeColor(), alpha));
                textEditViewModel4.setWordStyle(strokeStyle);
                strokesColorHolder.seekBar.setScrollEnabled(false);
                return;
        }
    }

    @Override // com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor.SeekCallback
    public final void onSeekFinished() {
        // kind is not read here; target must be the editor and payload the audio asset.
        HuaweiVideoEditor huaweiVideoEditor = (HuaweiVideoEditor) this.target;
        HVEAudioAsset hVEAudioAsset = (HVEAudioAsset) this.payload;
        Intrinsics.checkNotNullParameter(huaweiVideoEditor, "$mEditor");
        Intrinsics.checkNotNullParameter(hVEAudioAsset, "$hveAudioAsset");
        // Plays only the asset's span of the timeline, once the seek has finished.
        huaweiVideoEditor.playTimeLine(hVEAudioAsset.getStartTime(), hVEAudioAsset.getEndTime());
    }
}
