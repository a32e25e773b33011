/*
 * Gathers the thirteen views of the activity_video_cover layout behind one object whose fields are
 * final and set once by the private constructor. inflate builds the tree, attaching it by hand
 * only on request, and forwards the root to bind. bind resolves each required id in turn and
 * either returns a complete binding or throws naming the first absent id, so no partly filled
 * binding is ever returned.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityVideoCoverBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionExport;

  @NonNull
  public final TextView btnImage;

  @NonNull
  public final TextView btnVideo;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final TextView view;

  @NonNull
  public final ImageView viewPlays;

  /**
   * Called only from bind once every lookup has succeeded.
   */
  private ActivityVideoCoverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionExport, @NonNull TextView btnImage, @NonNull TextView btnVideo,
      @NonNull TextView endTime, @NonNull ImageView ivCover, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llView, @NonNull AppCompatSeekBar prossBar,
      @NonNull TextView startTime, @NonNull Toolbar toolbar, @NonNull VideoView videoPlayer,
      @NonNull TextView view, @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.actionExport = actionExport;
    this.btnImage = btnImage;
    this.btnVideo = btnVideo;
    this.endTime = endTime;
    this.ivCover = ivCover;
    this.llTime = llTime;
    this.llView = llView;
    this.prossBar = prossBar;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
    this.view = view;
    this.viewPlays = viewPlays;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because an attaching inflate returns the parent instead of the new
    // root; parent is still passed so layout params fit it.
    View root = inflater.inflate(R.layout.activity_video_cover, parent, false);
    // parent is dereferenced here, so a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCoverBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup leaves this block early; id keeps the id being checked at that
    // moment for the error below.
    missingId: {
      id = R.id.action_export;
      TextView actionExport = ViewBindings.findChildViewById(rootView, id);
      if (actionExport == null) {
        break missingId;
      }

      id = R.id.btn_image;
      TextView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_video;
      TextView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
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

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root element is a CoordinatorLayout.
      return new ActivityVideoCoverBinding((CoordinatorLayout) rootView, actionExport, btnImage,
          btnVideo, endTime, ivCover, llTime, llView, prossBar, startTime, toolbar, videoPlayer,
          view, viewPlays);
    }
    // Example: if action_export is missing, bind stops at the first lookup and the message names
    // action_export even if btn_image and later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
