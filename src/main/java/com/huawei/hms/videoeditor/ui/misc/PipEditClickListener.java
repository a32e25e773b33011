/*
 * Carries out the picture-in-picture screen's play, delete and export buttons against the
 * activity's editor and the shared EditorManager holder. Play works only on the activity's editor,
 * its isPlaying flag and its stored currentTime. Delete reads the activity's materialList and
 * either removes the main-lane asset under the playhead or removes a video or image asset found by
 * the stored UUID, then redraws the progress bar and time labels and posts the emptied selection
 * on the sticky MaterialEditData channel. Export opens a loading dialog and hands the activity's
 * editor to HVEExportManager with a fresh media store path. The activity's fields are shared state
 * changed in place, so every click must run on the main thread.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.huawei.hms.videoeditor.sdk.HVEExportManager;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEAudioLane;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.sdk.lane.HVEStickerLane;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;
import com.solvalin.videoextract.bean.MaterialEditData;
import com.solvalin.videoextract.tools.LiveDataBus;
import com.solvalin.videoextract.ui.huawei.VideoPipActivity;
import com.tencent.mm.opensdk.utils.Log;

import java.text.Format;
import java.util.ArrayList;
import java.util.List;

/**
 * Click handler shared by several views of the activity. The int given at construction picks the
 * action: 0 toggles playback, 1 deletes the selected material, and any other value exports.
 */
public final class PipEditClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; the switch below reads it on every click.
     */
    public final int action;
    public final VideoPipActivity activity;

    public PipEditClickListener(VideoPipActivity videoPipActivity, int i) {
        this.action = i;
        this.activity = videoPipActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            VideoPipActivity activity = this.activity;
            switch (this.action) {
                case 0: {
                    int code = VideoPipActivity.DEFAULT_CODE;
                    // The play flag is flipped first, so the button's selected state and the
                    // branch below both see the new value.
                    activity.isPlaying ^= true;
                    activity.getBinding().viewPlays.setSelected(activity.isPlaying);
                    // currentTime is read into a local before any reset, so the end check below
                    // uses the value the click found.
                    Long currentTime = activity.currentTime;
                    HuaweiVideoEditor editor = activity.editor;
                    // checkNotNull throws a NullPointerException when the activity has no editor
                    // yet, and the catch below passes it on unchanged.
                    Intrinsics.checkNotNull(editor);
                    long duration = editor.getTimeLine().getDuration();
                    // Playback already reached the end: start over from the beginning.
                    if (currentTime != null && currentTime.longValue() == duration) {
                        // Only an exact match resets here, and this runs before the play/pause
                        // split, so pausing exactly at the end also rewinds the stored time to 0.
                        activity.currentTime = 0L;
                    }
                    if (activity.isPlaying) {
                        // The tail check uses the stored totalDuration rather than the duration
                        // just read from the timeline.
                        Long totalDuration = activity.totalDuration;
                        Intrinsics.checkNotNull(totalDuration);
                        long total = totalDuration;
                        Long position = activity.currentTime;
                        Intrinsics.checkNotNull(position);
                        // If fewer than 33 remain before the end, playback restarts from zero
                        // instead of playing a near-empty tail. For example, with a total of 10000
                        // and a position of 9980, playback starts at 0.
                        if (total - position < 33L) {
                            activity.currentTime = 0L;
                        }
                        HuaweiVideoEditor playEditor = activity.editor;
                        Intrinsics.checkNotNull(playEditor);
                        Long startPosition = activity.currentTime;
                        Intrinsics.checkNotNull(startPosition);
                        // Playback is started by seeking to the stored position, with a
                        // SeekListener passed as the seek callback.
                        playEditor.seekTimeLine(startPosition.longValue(), new SeekListener(8, activity));
                    } else {
                        // Pausing leaves currentTime as it is, so the next play resumes from there
                        // unless it is at or within 33 of the end.
                        HuaweiVideoEditor pauseEditor = activity.editor;
                        Intrinsics.checkNotNull(pauseEditor);
                        pauseEditor.pauseTimeLine();
                    }
                    return;
                }
                case 1: {
                    int code = VideoPipActivity.DEFAULT_CODE;
                    // The list is raw, so each entry is cast to MaterialEditData where it is read.
                    ArrayList selectedMaterials = activity.materialList;
                    // Nothing happens when the selection is empty. Only the first selected entry
                    // decides which branch runs.
                    if (selectedMaterials.size() >= 1) {
                        Log.i("====", "" + ((MaterialEditData) selectedMaterials.get(0)).getMaterialType());
                        // This compares the enum constant's name, so renaming MAIN_LANE would send
                        // every deletion to the other branch.
                        boolean isMainLane = Intrinsics.areEqual(((MaterialEditData) selectedMaterials.get(0)).getMaterialType().name(), "MAIN_LANE");
                        // Shared holder of the editor, its main lane and its timeline.
                        EditorManager laneHolder = EditorManager.Holder.instance;
                        // This Format writes every time label below.
                        Format timeFormat = activity.timeFormat;
                        if (isMainLane) {
                            // As in play, a missing editor throws through checkNotNull.
                            HuaweiVideoEditor editor = activity.editor;
                            Intrinsics.checkNotNull(editor);
                            // Main-lane asset under the playhead; the halves of adjacent transitions belong to the neighbours.
                            HVEAsset selectedAsset = null;
                            if (editor.getTimeLine() != null) {
                                Long currentTime = activity.currentTime;
                                // currentTime must already be set before a delete, or checkNotNull
                                // throws here.
                                Intrinsics.checkNotNull(currentTime);
                                long position = currentTime;
                                HuaweiVideoEditor currentEditor = activity.editor;
                                Intrinsics.checkNotNull(currentEditor);
                                // The end check uses lane 0 of the activity's editor, while the
                                // search below walks laneHolder.getMainLane().
                                HVELane videoLane = currentEditor.getTimeLine().getVideoLane(0);
                                // At exactly the lane's end time, no asset's range below would
                                // match, so the last asset is taken instead.
                                if (videoLane != null && position == videoLane.getEndTime()) {
                                    // With the lane ending at 20000 and the playhead at 20000, the
                                    // last asset is chosen; with an empty lane this index would be
                                    // -1.
                                    selectedAsset = videoLane.getAssetByIndex(videoLane.getAssets().size() - 1);
                                } else {
                                    HVELane mainLane = laneHolder.getMainLane();
                                    List<HVEAsset> assets;
                                    // A null main lane gives an empty list, so the loop runs zero
                                    // times and nothing is selected.
                                    if (mainLane == null) {
                                        assets = new ArrayList<>();
                                    } else {
                                        assets = mainLane.getAssets();
                                    }
                                    Intrinsics.checkNotNull(assets);
                                    int size = assets.size();
                                    for (int index = 0; index < size; index++) {
                                        // The lane and its asset list are fetched again on every
                                        // pass rather than reusing the list read above.
                                        HVELane lane = laneHolder.getMainLane();
                                        List<HVEAsset> laneAssets;
                                        if (lane == null) {
                                            laneAssets = new ArrayList<>();
                                        } else {
                                            laneAssets = lane.getAssets();
                                        }
                                        HVEAsset asset = laneAssets != null ? laneAssets.get(index) : null;
                                        Intrinsics.checkNotNull(asset);
                                        // Each asset owns its span minus half of each neighbouring
                                        // transition. For example, an asset at 5000–9000 with a
                                        // 1000-long transition before it and a 600-long one after
                                        // it matches positions from 5500 up to, but not including,
                                        // 8700.
                                        HVEEffect previousTransition = activity.getTransitionEffect(asset.getIndex() - 1);
                                        long previousLength = previousTransition != null
                                                ? previousTransition.getEndTime() - previousTransition.getStartTime() : 0L;
                                        long startTime = asset.getStartTime();
                                        // Halves use integer division, so a 1001-long transition
                                        // gives up 500 on each side.
                                        if (position >= previousLength / 2 + startTime) {
                                            HVEEffect nextTransition = activity.getTransitionEffect(asset.getIndex());
                                            long nextLength = nextTransition != null
                                                    ? nextTransition.getEndTime() - nextTransition.getStartTime() : 0L;
                                            // The trimmed end is exclusive, so a position exactly
                                            // on it is left for the next asset; the first asset
                                            // that matches wins.
                                            if (position < asset.getEndTime() - nextLength / 2) {
                                                selectedAsset = asset;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // When no asset contains the playhead, nothing is removed and the
                            // selection is left untouched.
                            if (selectedAsset != null) {
                                // Deletion only proceeds while the main lane has more than one
                                // asset. A single asset or a missing lane shows the toast instead.
                                if (laneHolder.getMainLane() != null && laneHolder.getMainLane().getAssets().size() != 1) {
                                    HVELane lane = laneHolder.getMainLane();
                                    if (lane != null && lane.getAssets() != null) {
                                        HuaweiVideoEditor currentEditor = activity.editor;
                                        Intrinsics.checkNotNull(currentEditor);
                                        // Both the activity's editor and the holder's editor are
                                        // paused before the lane is changed.
                                        currentEditor.pauseTimeLine();
                                        // The activity's editor has already been paused, and it
                                        // stays paused even when no removal follows.
                                        if (laneHolder.getEditor() != null && laneHolder.getTimeLine() != null) {
                                            HVELane mainLane = laneHolder.getMainLane();
                                            if (mainLane != null) {
                                                HuaweiVideoEditor holderEditor = laneHolder.getEditor();
                                                holderEditor.pauseTimeLine();
                                                // removeAsset takes the asset's index within the
                                                // lane and reports whether it removed anything; the
                                                // bar and labels change only when it returns true.
                                                if (mainLane.removeAsset(selectedAsset.getIndex())) {
                                                    // The total duration is read again after removal
                                                    // because the timeline got shorter. The progress bar
                                                    // takes it as an int.
                                                    activity.totalDuration = holderEditor.getTimeLine().getDuration();
                                                    ProgressBar progressBar = activity.getBinding().prossBar;
                                                    Long totalDuration = activity.totalDuration;
                                                    Intrinsics.checkNotNull(totalDuration);
                                                    progressBar.setMax((int) totalDuration.longValue());
                                                    activity.getBinding().endTime
                                                            .setText(timeFormat.format(activity.totalDuration));
                                                    // The start label and the bar jump to where the
                                                    // removed asset began, for example 5000 for an asset
                                                    // that spanned 5000 to 9000.
                                                    activity.getBinding().startTime
                                                            .setText(timeFormat.format(Long.valueOf(selectedAsset.getStartTime())));
                                                    activity.getBinding().prossBar
                                                            .setProgress((int) selectedAsset.getStartTime());
                                                }
                                            }
                                        }
                                        // The selection is cleared and posted even when the holder
                                        // was incomplete or the removal returned false.
                                        selectedMaterials.clear();
                                        // The same list object, now empty, is posted, so observers
                                        // receive the activity's own list.
                                        LiveDataBus.INSTANCE.getStickyLiveData("MaterialEditData").postValue(selectedMaterials);
                                    }
                                } else {
                                    // One shared toast is reused, so repeated taps replace its
                                    // text instead of queueing new toasts.
                                    Toast toast = ToastUtils.toast;
                                    if (toast == null) {
                                        // The toast is kept in ToastUtils so later taps reuse it.
                                        ToastUtils.toast = Toast.makeText(activity,
                                                "\u81f3\u5c11\u4fdd\u7559\u4e00\u6bb5\u89c6\u9891", Toast.LENGTH_LONG);
                                    } else {
                                        toast.setText("\u81f3\u5c11\u4fdd\u7559\u4e00\u6bb5\u89c6\u9891");
                                    }
                                    Toast positionedToast = ToastUtils.toast;
                                    Intrinsics.checkNotNull(positionedToast);
                                    // The y offset is 64 dp
                                    // converted to pixels and rounded; with a density of 3, 192.5
                                    // becomes 192.
                                    positionedToast.setGravity(Gravity.BOTTOM, 0,
                                            (int) (activity.getResources().getDisplayMetrics().density * 64.0F + 0.5F));
                                    Toast shownToast = ToastUtils.toast;
                                    Intrinsics.checkNotNull(shownToast);
                                    shownToast.show();
                                }
                            }
                        } else {
                            // Selections outside the main lane are found by the UUID stored under
                            // "SelectedUUID".
                            String selectedUuid = ConfigStore.getString("SelectedUUID");
                            // checkNotNull throws when ConfigStore returns no value for that key.
                            Intrinsics.checkNotNull(selectedUuid);
                            HuaweiVideoEditor editor = activity.editor;
                            Intrinsics.checkNotNull(editor);
                            HVETimeLine timeLine = editor.getTimeLine();
                            // Look the selected asset up in the video, sticker and audio lanes, in that order.
                            HVEAsset selectedAsset = null;
                            if (timeLine != null) {
                                // The labelled block lets the first match end all three lane
                                // searches at once.
                                search:
                                {
                                    for (HVEVideoLane lane : timeLine.getAllVideoLane()) {
                                        for (HVEAsset asset : lane.getAssets()) {
                                            if (Intrinsics.areEqual(asset.getUuid(), selectedUuid)) {
                                                selectedAsset = asset;
                                                break search;
                                            }
                                        }
                                    }
                                    for (HVEStickerLane lane : timeLine.getAllStickerLane()) {
                                        for (HVEAsset asset : lane.getAssets()) {
                                            if (Intrinsics.areEqual(asset.getUuid(), selectedUuid)) {
                                                selectedAsset = asset;
                                                break search;
                                            }
                                        }
                                    }
                                    for (HVEAudioLane lane : timeLine.getAllAudioLane()) {
                                        for (HVEAsset asset : lane.getAssets()) {
                                            if (Intrinsics.areEqual(asset.getUuid(), selectedUuid)) {
                                                selectedAsset = asset;
                                                break search;
                                            }
                                        }
                                    }
                                }
                            }
                            // The lookup above used the activity's editor, but the removal below
                            // uses the holder's editor and timeline.
                            HuaweiVideoEditor holderEditor = laneHolder.getEditor();
                            HVETimeLine holderTimeLine = laneHolder.getTimeLine();
                            // Only video and image assets are removed. A sticker or audio match is
                            // left in place, but the selection is still cleared below.
                            if (holderEditor != null && holderTimeLine != null && selectedAsset != null && (selectedAsset.getType()
                                    == HVEAsset.HVEAssetType.VIDEO || selectedAsset.getType() == HVEAsset.HVEAssetType.IMAGE)) {
                                // The lane is taken from the holder's timeline, using the asset's
                                // own lane index.
                                HVELane videoLane = holderTimeLine.getVideoLane(selectedAsset.getLaneIndex());
                                // A missing lane at that index skips the removal, yet the
                                // selection is still cleared below.
                                if (videoLane != null) {
                                    // The result of removeAsset is not read here, so the label and
                                    // bar updates that follow run either way.
                                    videoLane.removeAsset(selectedAsset.getIndex());
                                    LiveDataBus.INSTANCE.getStickyLiveData("assetuuid").postValue("");
                                    ProgressBar progressBar = activity.getBinding().prossBar;
                                    Long totalDuration = activity.totalDuration;
                                    Intrinsics.checkNotNull(totalDuration);
                                    // The bar's maximum comes from the stored totalDuration, which
                                    // this branch does not read again.
                                    progressBar.setMax((int) totalDuration.longValue());
                                    activity.getBinding().endTime
                                            .setText(timeFormat.format(activity.totalDuration));
                                    activity.getBinding().startTime
                                            .setText(timeFormat.format(Long.valueOf(holderTimeLine.getCurrentTime())));
                                    activity.getBinding().prossBar
                                            .setProgress((int) holderTimeLine.getCurrentTime());
                                    // The holder's editor seeks again to the unchanged current
                                    // time after the removal.
                                    holderEditor.seekTimeLine(holderTimeLine.getCurrentTime());
                                }
                            }
                            // Here the selection is cleared whatever the lookup found, even when
                            // nothing matched, unlike the main-lane branch.
                            selectedMaterials.clear();
                            LiveDataBus.INSTANCE.getStickyLiveData("MaterialEditData").postValue(selectedMaterials);
                        }
                    }
                    return;
                }
                default: {
                    // The loading dialog opens before the output entry is created; nothing in this
                    // listener closes it.
                    activity.showLoading("\u6b63\u5728\u64cd\u4f5c\u4e2d...");
                    // A new media store entry is created first and PathHelper turns its Uri into a
                    // path; the same path goes to both the export call and CompileCallback.
                    String outputPath = String.valueOf(PathHelper.getPath(activity, FileNameUtils.insertVideoToMediaStore(activity, "\u753b\u4e2d\u753b")));
                    // Export is always 1920x1080, whatever the source dimensions.
                    HVEVideoProperty property = new HVEVideoProperty(1920, 1080);
                    // The export runs on the activity's editor, not the holder's, and
                    // CompileCallback receives the activity and the output path.
                    new HVEExportManager().exportVideo(activity.editor,
                            new VideoPipActivity.CompileCallback(activity, outputPath), property, outputPath);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, reaches the click dispatcher unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is; the declared RuntimeException return type exists only so callers can write
        // throw sneakyThrow(thrown).
        throw (T) thrown;
    }
}
