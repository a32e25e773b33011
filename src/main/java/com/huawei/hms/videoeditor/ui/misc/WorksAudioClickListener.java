/*
 * Handles two kinds of clicks on the audio works list screen, picked by the kind given at
 * construction. Kind 0 toggles select-all over mediaList, updating the labels and the adapter, and
 * then flips allSelected. Any other kind switches the screen into selection mode once, turning on
 * the adapter's edit mode and stopping playback. Both kinds read and write fields on the shared
 * activity, so the activity's flags hold the current mode between clicks.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.solvalin.videoextract.adapter.AudioWorkListQuickAdapter;
import com.solvalin.videoextract.bean._MediaInfo;
import com.solvalin.videoextract.ui.WorksAudioListActivity;

import java.util.ArrayList;

public final class WorksAudioClickListener implements View.OnClickListener {
    public final int kind;
    public final WorksAudioListActivity activity;

    /**
     * Any kind other than 0 gets the selection-mode behavior.
     */
    public WorksAudioClickListener(WorksAudioListActivity worksAudioListActivity, int i) {
        this.kind = i;
        this.activity = worksAudioListActivity;
    }

    @Override
    public final void onClick(View view) {
        TextView textView;
        String str;
        // Kind 0 toggles select-all.
        switch (this.kind) {
            case 0:
                WorksAudioListActivity worksAudioListActivity = this.activity;
                Intrinsics.checkNotNullParameter(worksAudioListActivity, "this$0");
                // The decision uses the flag's value before this click, and the flag is inverted
                // only after the list and labels are updated.
                boolean z = worksAudioListActivity.allSelected;
                ArrayList<_MediaInfo> arrayList = worksAudioListActivity.mediaList;
                int i2 = 0;
                if (z) {
                    int size = arrayList.size();
                    while (i2 < size) {
                        arrayList.get(i2).setSelect(false);
                        i2++;
                    }
                    // Deselecting all hides the delete control and resets the counter text to
                    // "已选(0)".
                    worksAudioListActivity.getBinding().tvAll.setText("全选");
                    worksAudioListActivity.getBinding().tvDel.setVisibility(View.GONE);
                    textView = worksAudioListActivity.getBinding().tvNum;
                    str = "已选(" + 0 + ")";
                } else {
                    int size2 = arrayList.size();
                    while (i2 < size2) {
                        arrayList.get(i2).setSelect(true);
                        i2++;
                    }
                    worksAudioListActivity.getBinding().tvAll.setText("取消全选");
                    worksAudioListActivity.getBinding().tvDel.setVisibility(View.VISIBLE);
                    textView = worksAudioListActivity.getBinding().tvNum;
                    // The counter shows the full list size, so selecting all of 5 items shows
                    // "已选(5)"; an empty list shows "已选(0)" but still reveals tvDel.
                    str = "已选(" + arrayList.size() + ")";
                }
                textView.setText(str);
                AudioWorkListQuickAdapter audioWorkListQuickAdapter = worksAudioListActivity.adapter;
                Intrinsics.checkNotNull(audioWorkListQuickAdapter);
                audioWorkListQuickAdapter.notifyDataSetChanged();
                worksAudioListActivity.allSelected = !worksAudioListActivity.allSelected;
                return;
            // Any other kind enters selection mode.
            default:
                WorksAudioListActivity worksAudioListActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(worksAudioListActivity2, "this$0");
                // Runs only when not already in selection mode; once selectable, later clicks do
                // nothing here.
                if (!worksAudioListActivity2.isSelectable) {
                    worksAudioListActivity2.isSelectable = true;
                    worksAudioListActivity2.getBinding().imDeldet02.setVisibility(View.GONE);
                    worksAudioListActivity2.getBinding().imDeldet.setVisibility(View.VISIBLE);
                    worksAudioListActivity2.getBinding().imSelect.setVisibility(View.VISIBLE);
                    worksAudioListActivity2.getBinding().tvSelsetNumber.setVisibility(View.VISIBLE);
                    AudioWorkListQuickAdapter audioWorkListQuickAdapter2 = worksAudioListActivity2.adapter;
                    Intrinsics.checkNotNull(audioWorkListQuickAdapter2);
                    // Edit mode is set before notifyDataSetChanged so rebound rows show their
                    // selection state.
                    audioWorkListQuickAdapter2.editMode = true;
                    audioWorkListQuickAdapter2.notifyDataSetChanged();
                    worksAudioListActivity2.refreshSelectState();
                    MediaPlayer mediaPlayer = worksAudioListActivity2.mediaPlayer;
                    // Playback is stopped and the player released only while it is playing; a
                    // paused player is left as it is.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        MediaPlayer mediaPlayer2 = worksAudioListActivity2.mediaPlayer;
                        Intrinsics.checkNotNull(mediaPlayer2);
                        mediaPlayer2.stop();
                        MediaPlayer mediaPlayer3 = worksAudioListActivity2.mediaPlayer;
                        Intrinsics.checkNotNull(mediaPlayer3);
                        mediaPlayer3.release();
                        // Clearing the field lets later code see there is no player, instead of
                        // reusing a released one.
                        worksAudioListActivity2.mediaPlayer = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
