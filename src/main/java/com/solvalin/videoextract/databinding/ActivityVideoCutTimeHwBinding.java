/*
 * Binds the eleven views of the activity_video_cut_time_hw layout, whose root is a LinearLayout,
 * to final typed fields. inflate creates the tree and passes its root to bind; bind looks up each
 * id in a fixed order and builds the object only when all are present. VideoCropView and
 * VideoTrackView come from a separate ui package, so their classes must match the views with those
 * ids or bind fails at assignment.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.ui.huawei.util.VideoCropView;
import com.solvalin.videoextract.ui.huawei.util.VideoTrackView;
import com.xiaoyin.nowatermk.R;

public final class ActivityVideoCutTimeHwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final VideoCropView mVideoCropView;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout videoPlay;

  @NonNull
  public final VideoTrackView videoTrackView;

  @NonNull
  public final TextView view;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final ImageView viewPlays;

  /**
   * Private so that instances come only from bind, after every view has been verified non-null.
   */
  private ActivityVideoCutTimeHwBinding(@NonNull LinearLayout rootView, @NonNull TextView endTime,
      @NonNull LinearLayout llTime, @NonNull VideoCropView mVideoCropView,
      @NonNull AppCompatSeekBar prossBar, @NonNull TextView startTime, @NonNull Toolbar toolbar,
      @NonNull LinearLayout videoPlay, @NonNull VideoTrackView videoTrackView, @NonNull TextView view,
      @NonNull TextView viewConfirm, @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.llTime = llTime;
    this.mVideoCropView = mVideoCropView;
    this.prossBar = prossBar;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.videoPlay = videoPlay;
    this.videoTrackView = videoTrackView;
    this.view = view;
    this.viewConfirm = viewConfirm;
    this.viewPlays = viewPlays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCutTimeHwBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutTimeHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root, which bind needs; a true flag would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_video_cut_time_hw, parent, false);
    // Attaching afterwards requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutTimeHwBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so a break leaves it pointing at the missing view.
    int id;
    // Checks run in declaration order; the first null breaks out and no later id is examined.
    missingId: {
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

      id = R.id.mVideoCropView;
      VideoCropView mVideoCropView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoCropView == null) {
        break missingId;
      }

      id = R.id.prossBar;
      AppCompatSeekBar prossBar = ViewBindings.findChildViewById(rootView, id);
      if (prossBar == null) {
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

      id = R.id.videoPlay;
      LinearLayout videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.videoTrackView;
      VideoTrackView videoTrackView = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackView == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root element type throws ClassCastException
      // here.
      return new ActivityVideoCutTimeHwBinding((LinearLayout) rootView, endTime, llTime,
          mVideoCropView, prossBar, startTime, toolbar, videoPlay, videoTrackView, view,
          viewConfirm, viewPlays);
    }
    // Example: if every view up to prossBar is found but start_time's lookup R.id.startTime
    // returns null, id equals R.id.startTime and getResourceName gives a name of the form
    // package:id/startTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying that name, so the method never returns a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
