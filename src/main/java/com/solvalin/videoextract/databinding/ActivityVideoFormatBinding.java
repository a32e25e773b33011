/*
 * Binds the activity_video_format layout to typed, non-null references for its sixteen required
 * child views, among them a seek bar, a video player, a toolbar, time labels and several text,
 * image and relative-layout views. Both inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind finds every child by ID and then calls the private
 * constructor, or it throws a NullPointerException that names the first child it cannot find.
 * Callers therefore get either a fully populated binding or an exception. The layout's root must
 * be a CoordinatorLayout, and getRoot returns it.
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

import com.xiaoyin.nowatermk.R;

public final class ActivityVideoFormatBinding implements ViewBinding {
  /**
   * Holds the same view object that bind received, narrowed by a cast; it is private, so callers
   * reach it through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final TextView view;

  @NonNull
  public final RelativeLayout viewFormat;

  @NonNull
  public final TextView viewFormatNumber;

  @NonNull
  public final ImageView viewPlays;

  @NonNull
  public final RelativeLayout viewResolution;

  @NonNull
  public final TextView viewResolutionNumber;

  @NonNull
  public final TextView viewSaveVideo;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null; each public field is therefore set once and stays non-null.
   */
  private ActivityVideoFormatBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView endTime,
      @NonNull ImageView im1, @NonNull ImageView im2, @NonNull LinearLayout llTime,
      @NonNull AppCompatSeekBar prossBar, @NonNull RelativeLayout rlTime,
      @NonNull TextView startTime, @NonNull Toolbar toolbar, @NonNull VideoView videoPlayer,
      @NonNull TextView view, @NonNull RelativeLayout viewFormat,
      @NonNull TextView viewFormatNumber, @NonNull ImageView viewPlays,
      @NonNull RelativeLayout viewResolution, @NonNull TextView viewResolutionNumber,
      @NonNull TextView viewSaveVideo) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.im1 = im1;
    this.im2 = im2;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.rlTime = rlTime;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
    this.view = view;
    this.viewFormat = viewFormat;
    this.viewFormatNumber = viewFormatNumber;
    this.viewPlays = viewPlays;
    this.viewResolution = viewResolution;
    this.viewResolutionNumber = viewResolutionNumber;
    this.viewSaveVideo = viewSaveVideo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached but still passes parent, so the root gets layout params that
    // match that parent; attaching happens separately below, so the returned view is the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_video_format, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFormatBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    // Each lookup either breaks out of this labeled block with id still holding the ID it just
    // tried, or falls through to the next one; the return inside the block means the code after it
    // runs only when a view is missing.
    missingId: {
      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.im1;
      ImageView im1 = ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.im2;
      ImageView im2 = ViewBindings.findChildViewById(rootView, id);
      if (im2 == null) {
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
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewFormat;
      RelativeLayout viewFormat = ViewBindings.findChildViewById(rootView, id);
      if (viewFormat == null) {
        break missingId;
      }

      id = R.id.viewFormatNumber;
      TextView viewFormatNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewFormatNumber == null) {
        break missingId;
      }

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      id = R.id.viewResolution;
      RelativeLayout viewResolution = ViewBindings.findChildViewById(rootView, id);
      if (viewResolution == null) {
        break missingId;
      }

      id = R.id.viewResolutionNumber;
      TextView viewResolutionNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewResolutionNumber == null) {
        break missingId;
      }

      id = R.id.viewSaveVideo;
      TextView viewSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type fails
      // here with ClassCastException, and only after all sixteen children were found.
      return new ActivityVideoFormatBinding((CoordinatorLayout) rootView, endTime, im1, im2,
          llTime, prossBar, rlTime, startTime, toolbar, videoPlayer, view, viewFormat,
          viewFormatNumber, viewPlays, viewResolution, viewResolutionNumber, viewSaveVideo);
    }
    // Example: if endTime, im1 and im2 are found but ll_time is not, id equals R.id.ll_time here,
    // and getResourceName yields a name of the form package:id/ll_time for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
