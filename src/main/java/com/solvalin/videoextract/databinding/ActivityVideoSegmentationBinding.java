/*
 * Connects the activity_video_segmentation layout, whose root is a CoordinatorLayout, to thirteen
 * typed child references. These include an AudioEditView, a platform VideoView, a seek bar, start,
 * end and current-position time labels, an export action, two RelativeLayout containers and two
 * ImageViews. Either inflate overload produces the tree and hands it to bind. bind searches for
 * each child by id and throws on the first one missing. Because the binding is built only after
 * every search succeeds, callers can use every public field without null checks.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.view.AudioEditView;
import com.xiaoyin.nowatermk.R;

public final class ActivityVideoSegmentationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionExport;

  @NonNull
  public final AudioEditView cutView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTs;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentPositionTime;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final ImageView viewIm;

  @NonNull
  public final ImageView viewPlays;

  /**
   * Only bind reaches this private constructor. Several arguments are TextView or RelativeLayout,
   * so the order here and at the call in bind must stay aligned, since a swap would compile and
   * silently mix views.
   */
  private ActivityVideoSegmentationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionExport, @NonNull AudioEditView cutView, @NonNull TextView endTime,
      @NonNull LinearLayout llTime, @NonNull AppCompatSeekBar prossBar,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlTs, @NonNull TextView startTime,
      @NonNull Toolbar toolbar, @NonNull TextView tvCurrentPositionTime,
      @NonNull VideoView videoPlayer, @NonNull ImageView viewIm, @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.actionExport = actionExport;
    this.cutView = cutView;
    this.endTime = endTime;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.rlTime = rlTime;
    this.rlTs = rlTs;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.tvCurrentPositionTime = tvCurrentPositionTime;
    this.videoPlayer = videoPlayer;
    this.viewIm = viewIm;
    this.viewPlays = viewPlays;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSegmentationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root returns detached, and its XML layout params
    // are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSegmentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Passing parent only shapes the layout params, and
    // addView does the attaching, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_segmentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSegmentationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step records its id before searching, so the break exits with id pointing at the first
    // absent child. If action_export and cut_view exist but endTime is missing, the message names
    // endTime, and the remaining ten ids are not looked up.
    missingId: {
      id = R.id.action_export;
      TextView actionExport = ViewBindings.findChildViewById(rootView, id);
      if (actionExport == null) {
        break missingId;
      }

      id = R.id.cut_view;
      // The generic lookup casts to AudioEditView at assignment. A view under cut_view of another
      // class throws ClassCastException, not the missing-view NullPointerException.
      AudioEditView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.prossBar;
      AppCompatSeekBar prossBar = ViewBindings.findChildViewById(rootView, id);
      if (prossBar == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_ts;
      RelativeLayout rlTs = ViewBindings.findChildViewById(rootView, id);
      if (rlTs == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_currentPosition_time;
      TextView tvCurrentPositionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPositionTime == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // This is the platform VideoView, not a JZVideoPlayer subclass. Changing the layout's widget
      // type would require changing this field type too, or the cast here fails.
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewIm;
      ImageView viewIm = ViewBindings.findChildViewById(rootView, id);
      if (viewIm == null) {
        break missingId;
      }

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      // This point is reached only after all thirteen children are found. The root cast throws
      // ClassCastException if the bound view is not a CoordinatorLayout.
      return new ActivityVideoSegmentationBinding((CoordinatorLayout) rootView, actionExport,
          cutView, endTime, llTime, prossBar, rlTime, rlTs, startTime, toolbar,
          tvCurrentPositionTime, videoPlayer, viewIm, viewPlays);
    }
    // The resource name of the failing id is inserted into the message, so a layout missing, for
    // example, tv_currentPosition_time reports that name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
