/*
 * Binds the activity_video_ratate layout, rooted in a CoordinatorLayout, into an object holding
 * thirteen required children. These include two rotation-direction text buttons, a
 * JZVideoPlayerVideo inside a RelativeLayout, a seek bar with start and end time labels, a save
 * action, a FrameLayout named viewAd and a play ImageView. inflate creates the view tree, and bind
 * finds each child by id in alphabetical field order. The private constructor runs only when every
 * lookup returned a view. Callers use getRoot for setContentView and the public fields for
 * listeners and updates.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.view.JZVideoPlayerVideo;
import com.xiaoyin.nowatermk.R;

public final class ActivityVideoRatateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btClockwise;

  @NonNull
  public final TextView btInverse;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final RelativeLayout rlVideoPlayer;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final JZVideoPlayerVideo videoPlayer;

  @NonNull
  public final TextView view;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final ImageView viewPlays;

  /**
   * The constructor is private and fed only by bind. Its parameter order must match the argument
   * order at the return below, since several parameters share the TextView type and swapping them
   * would still compile.
   */
  private ActivityVideoRatateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btClockwise, @NonNull TextView btInverse, @NonNull TextView endTime,
      @NonNull LinearLayout llTime, @NonNull AppCompatSeekBar prossBar,
      @NonNull RelativeLayout rlVideoPlayer, @NonNull TextView saveVideo,
      @NonNull TextView startTime, @NonNull Toolbar toolbar, @NonNull JZVideoPlayerVideo videoPlayer,
      @NonNull TextView view, @NonNull FrameLayout viewAd, @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.btClockwise = btClockwise;
    this.btInverse = btInverse;
    this.endTime = endTime;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.rlVideoPlayer = rlVideoPlayer;
    this.saveVideo = saveVideo;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
    this.view = view;
    this.viewAd = viewAd;
    this.viewPlays = viewPlays;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRatateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing attaches and the root's layout params stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRatateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Giving parent lets the inflater build matching layout params,
    // and addView then attaches only on request. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_ratate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRatateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means that any break leaves the first missing id behind. If
    // bt_clockwise exists but bt_inverse does not, the error names bt_inverse, and later ids are
    // never searched.
    missingId: {
      id = R.id.bt_clockwise;
      TextView btClockwise = ViewBindings.findChildViewById(rootView, id);
      if (btClockwise == null) {
        break missingId;
      }

      id = R.id.bt_inverse;
      TextView btInverse = ViewBindings.findChildViewById(rootView, id);
      if (btInverse == null) {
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

      id = R.id.rl_videoPlayer;
      RelativeLayout rlVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPlayer == null) {
        break missingId;
      }

      id = R.id.saveVideo;
      TextView saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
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

      id = R.id.videoPlayer;
      // The generic lookup casts at assignment, so if the videoPlayer id belongs to a view that is
      // not a JZVideoPlayerVideo, a ClassCastException is thrown rather than the missing-view
      // error.
      JZVideoPlayerVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view;
      // The field is called view but is typed as TextView. Whatever carries R.id.view in the
      // layout must be a TextView for this assignment to succeed.
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      // All thirteen children exist at this point. The root cast requires the bound view to be a
      // CoordinatorLayout.
      return new ActivityVideoRatateBinding((CoordinatorLayout) rootView, btClockwise, btInverse,
          endTime, llTime, prossBar, rlVideoPlayer, saveVideo, startTime, toolbar, videoPlayer, view,
          viewAd, viewPlays);
    }
    // The numeric id is turned into its full resource name so the NullPointerException message
    // identifies the missing child readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
