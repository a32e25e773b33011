/*
 * Binds the activity_video_adjust layout. It has a CoordinatorLayout root and twenty-three
 * required children: a JZVideoPlayerVideo player, a seek bar with start and end time labels, a
 * toolbar, text and image views, and thirteen CheckBoxes. Both inflate overloads create the tree
 * and pass its root to bind. bind resolves every child by id in a fixed order, then calls the
 * private constructor with all of them. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id, so callers never see a binding with absent
 * views.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityVideoAdjustBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that class. Changing the layout's
   * top element means changing this type, the getRoot return type and the cast together.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final TextView saveCutSizeVideo;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the app's own player view type from the tools.view package. The layout element with
   * R.id.videoPlayer must be that class, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final JZVideoPlayerVideo videoPlayer;

  @NonNull
  public final TextView view;

  @NonNull
  public final ImageView viewPlays;

  /**
   * Bound from R.id.view_VideoDx, with an underscore. Some sibling ids such as R.id.viewVideoFz
   * have none, so the field names do not show which spelling the layout uses.
   */
  @NonNull
  public final CheckBox viewVideoDx;

  /**
   * Bound from R.id.viewVideoFz, an id without the underscore that most of the other CheckBox ids
   * carry.
   */
  @NonNull
  public final CheckBox viewVideoFz;

  @NonNull
  public final CheckBox viewVideoKf;

  @NonNull
  public final CheckBox viewVideoLd;

  @NonNull
  public final CheckBox viewVideoMf;

  @NonNull
  public final CheckBox viewVideoMh;

  @NonNull
  public final CheckBox viewVideoMl;

  @NonNull
  public final CheckBox viewVideoQcsy;

  @NonNull
  public final CheckBox viewVideoQtqw;

  @NonNull
  public final CheckBox viewVideoQx;

  @NonNull
  public final CheckBox viewVideoRh;

  @NonNull
  public final CheckBox viewVideoSf;

  @NonNull
  public final CheckBox viewVideoZl;

  /**
   * Private, and called only from bind once all twenty-three views are non-null. Parameter order
   * must match the argument order in bind exactly, because several neighbours share a type.
   * Swapping two CheckBox arguments would still compile but bind the wrong boxes.
   */
  private ActivityVideoAdjustBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView endTime,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llTime,
      @NonNull AppCompatSeekBar prossBar, @NonNull TextView saveCutSizeVideo,
      @NonNull TextView startTime, @NonNull Toolbar toolbar,
      @NonNull JZVideoPlayerVideo videoPlayer, @NonNull TextView view, @NonNull ImageView viewPlays,
      @NonNull CheckBox viewVideoDx, @NonNull CheckBox viewVideoFz, @NonNull CheckBox viewVideoKf,
      @NonNull CheckBox viewVideoLd, @NonNull CheckBox viewVideoMf, @NonNull CheckBox viewVideoMh,
      @NonNull CheckBox viewVideoMl, @NonNull CheckBox viewVideoQcsy,
      @NonNull CheckBox viewVideoQtqw, @NonNull CheckBox viewVideoQx, @NonNull CheckBox viewVideoRh,
      @NonNull CheckBox viewVideoSf, @NonNull CheckBox viewVideoZl) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.llBtn = llBtn;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.saveCutSizeVideo = saveCutSizeVideo;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
    this.view = view;
    this.viewPlays = viewPlays;
    this.viewVideoDx = viewVideoDx;
    this.viewVideoFz = viewVideoFz;
    this.viewVideoKf = viewVideoKf;
    this.viewVideoLd = viewVideoLd;
    this.viewVideoMf = viewVideoMf;
    this.viewVideoMh = viewVideoMh;
    this.viewVideoMl = viewVideoMl;
    this.viewVideoQcsy = viewVideoQcsy;
    this.viewVideoQtqw = viewVideoQtqw;
    this.viewVideoQx = viewVideoQx;
    this.viewVideoRh = viewVideoRh;
    this.viewVideoSf = viewVideoSf;
    this.viewVideoZl = viewVideoZl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind received, already typed as CoordinatorLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityVideoAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is used, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: parent only lends layout params, and attaching happens
    // below, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_video_adjust, parent, false);
    // A true flag with a null parent throws at addView, since nothing checks parent first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast. Each lookup is checked before the next one, and the first null ends the block with
   * id still set to that view's id.
   */
  @NonNull
  public static ActivityVideoAdjustBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id the error reports. With several views missing, only the
      // earliest in this sequence is named.
      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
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

      id = R.id.saveCutSizeVideo;
      TextView saveCutSizeVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveCutSizeVideo == null) {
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

      // The generic lookup casts to JZVideoPlayerVideo when assigning. A different class at this
      // id throws ClassCastException, not the missing-view error below.
      id = R.id.videoPlayer;
      JZVideoPlayerVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      // Thirteen CheckBox lookups follow. Their ids mix the view_ prefix (Dx, Kf, Mf, Ml, Qcsy,
      // Qtqw, Qx, Rh, Sf, Zl) with the viewVideo form (Fz, Ld, Mh).
      id = R.id.view_VideoDx;
      CheckBox viewVideoDx = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoDx == null) {
        break missingId;
      }

      id = R.id.viewVideoFz;
      CheckBox viewVideoFz = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoFz == null) {
        break missingId;
      }

      id = R.id.view_VideoKf;
      CheckBox viewVideoKf = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoKf == null) {
        break missingId;
      }

      id = R.id.viewVideoLd;
      CheckBox viewVideoLd = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoLd == null) {
        break missingId;
      }

      id = R.id.view_VideoMf;
      CheckBox viewVideoMf = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoMf == null) {
        break missingId;
      }

      id = R.id.viewVideoMh;
      CheckBox viewVideoMh = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoMh == null) {
        break missingId;
      }

      id = R.id.view_VideoMl;
      CheckBox viewVideoMl = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoMl == null) {
        break missingId;
      }

      id = R.id.view_VideoQcsy;
      CheckBox viewVideoQcsy = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoQcsy == null) {
        break missingId;
      }

      id = R.id.view_VideoQtqw;
      CheckBox viewVideoQtqw = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoQtqw == null) {
        break missingId;
      }

      id = R.id.view_VideoQx;
      CheckBox viewVideoQx = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoQx == null) {
        break missingId;
      }

      id = R.id.view_VideoRh;
      CheckBox viewVideoRh = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoRh == null) {
        break missingId;
      }

      id = R.id.view_VideoSf;
      CheckBox viewVideoSf = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoSf == null) {
        break missingId;
      }

      id = R.id.view_VideoZl;
      CheckBox viewVideoZl = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoZl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The CoordinatorLayout cast throws if the layout
      // root has another type.
      return new ActivityVideoAdjustBinding((CoordinatorLayout) rootView, endTime, llBtn, llTime,
          prossBar, saveCutSizeVideo, startTime, toolbar, videoPlayer, view, viewPlays,
          viewVideoDx, viewVideoFz, viewVideoKf, viewVideoLd, viewVideoMf, viewVideoMh, viewVideoMl,
          viewVideoQcsy, viewVideoQtqw, viewVideoQx, viewVideoRh, viewVideoSf, viewVideoZl);
    }
    // id is the value of the lookup that failed, so the message names that resource in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
