/*
 * Click listener for the format screen. Action 0 switches the VideoView between playing and paused
 * and swaps the play button icon to match. Other actions build a dialog that lists FORMATS in a
 * four-column grid, with the activity's current target format marked as selected. A pick goes to
 * ResolutionPickLambda together with the format label, the activity and the dialog, and the close
 * button only dismisses the dialog.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solvalin.videoextract.adapter.ResolutionRatioAdpter;
import com.solvalin.videoextract.bean.ResolutionRatioBean;
import com.solvalin.videoextract.databinding.ActivityVideoFormatBinding;
import com.solvalin.videoextract.databinding.DialogFormatBinding;
import com.solvalin.videoextract.ui.video.VideoFormatActivity;
import com.xiaoyin.nowatermk.R;

import java.util.ArrayList;

/**
 * Clicks of the format screen: 0 toggles playback, any other value opens the list of target
 * formats, whose pick goes through ResolutionPickLambda.
 */
public final class VideoFormatClickListener implements View.OnClickListener {
    /**
     * This order is the grid's display order: with four columns, mp4 to mkv fill the first row and
     * flv to amv the second.
     */
    public static final String[] FORMATS = {"mp4", "mov", "avi", "mkv", "flv", "3gp", "mpeg", "amv"};

    public final VideoFormatActivity activity;
    public final int action;

    public VideoFormatClickListener(VideoFormatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ActivityVideoFormatBinding binding = activity.getBinding();
        switch (action) {
            case 0: {
                VideoView videoView = binding.videoPlayer;
                // The icon shows what the next tap will do.
                Drawable drawable = activity.getResources().getDrawable(videoView.isPlaying() ? R.mipmap.ic_play : R.mipmap.ic_zt);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.viewPlays.setImageDrawable(drawable);
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
                return;
            }
            default: {
                DialogFormatBinding dialogBinding = DialogFormatBinding.inflate(LayoutInflater.from(activity));
                AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogBinding.getRoot()).create();
                ArrayList<ResolutionRatioBean> formats = new ArrayList<>();
                for (String format : FORMATS) {
                    // Selection uses an exact equals against getTargetFormat, so a target outside
                    // this list, a case mismatch such as "MP4", or a null target leaves no item
                    // marked.
                    formats.add(new ResolutionRatioBean(format, format.equals(activity.getTargetFormat())));
                }
                ResolutionRatioAdpter adapter = new ResolutionRatioAdpter();
                dialogBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
                dialogBinding.mRecyclerView.setAdapter(adapter);
                adapter.submitList(formats);
                ResolutionPickLambda pick = new ResolutionPickLambda(binding.viewFormatNumber, activity, dialog);
                // The lambda only forwards the adapter, view and position; ResolutionPickLambda
                // decides what the chosen item does.
                adapter.setOnItemClickListener((a, v, position) -> pick.invoke(a, v, position));
                dialogBinding.btnClose.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
                return;
            }
        }
    }
}
