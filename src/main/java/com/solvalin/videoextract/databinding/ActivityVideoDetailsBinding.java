/*
 * Wraps the views of the activity_video_details layout in one object with final, typed fields: a
 * JZVideoPlayer, a toolbar and a set of TextView and ImageView children. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up all eighteen children by ID in a
 * fixed order and constructs the binding only if each one is found. A missing child stops the
 * lookups and raises an exception naming its resource, so a binding never holds a partly filled
 * set of views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.view.JZVideoPlayer;
import com.xiaoyin.nowatermk.R;

public final class ActivityVideoDetailsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; private, read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tvFenx;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvRName;

  /**
   * Declared with the project's own player type, so bind's lookup must find that type under
   * videoPlayer.
   */
  @NonNull
  public final JZVideoPlayer videoPlayer;

  @NonNull
  public final TextView viewHbtz;

  @NonNull
  public final ImageView viewPlay;

  @NonNull
  public final TextView viewVideoAddLogo;

  @NonNull
  public final TextView viewVideoCAudio;

  @NonNull
  public final TextView viewVideoCover;

  @NonNull
  public final TextView viewVideoCutSize;

  @NonNull
  public final TextView viewVideoCutTime;

  @NonNull
  public final TextView viewVideoDao;

  @NonNull
  public final TextView viewVideoMd5;

  @NonNull
  public final TextView viewVideoMirror;

  @NonNull
  public final TextView viewVideoStep;

  @NonNull
  public final TextView viewVideoTz;

  @NonNull
  public final TextView viewVideoZip;

  /**
   * Private, so only bind creates instances, and only after all eighteen lookups returned non-null
   * views.
   */
  private ActivityVideoDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView tvFenx, @NonNull TextView tvName, @NonNull ImageView tvRName,
      @NonNull JZVideoPlayer videoPlayer, @NonNull TextView viewHbtz, @NonNull ImageView viewPlay,
      @NonNull TextView viewVideoAddLogo, @NonNull TextView viewVideoCAudio,
      @NonNull TextView viewVideoCover, @NonNull TextView viewVideoCutSize,
      @NonNull TextView viewVideoCutTime, @NonNull TextView viewVideoDao,
      @NonNull TextView viewVideoMd5, @NonNull TextView viewVideoMirror,
      @NonNull TextView viewVideoStep, @NonNull TextView viewVideoTz,
      @NonNull TextView viewVideoZip) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvFenx = tvFenx;
    this.tvName = tvName;
    this.tvRName = tvRName;
    this.videoPlayer = videoPlayer;
    this.viewHbtz = viewHbtz;
    this.viewPlay = viewPlay;
    this.viewVideoAddLogo = viewVideoAddLogo;
    this.viewVideoCAudio = viewVideoCAudio;
    this.viewVideoCover = viewVideoCover;
    this.viewVideoCutSize = viewVideoCutSize;
    this.viewVideoCutTime = viewVideoCutTime;
    this.viewVideoDao = viewVideoDao;
    this.viewVideoMd5 = viewVideoMd5;
    this.viewVideoMirror = viewVideoMirror;
    this.viewVideoStep = viewVideoStep;
    this.viewVideoTz = viewVideoTz;
    this.viewVideoZip = viewVideoZip;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment; the returned root has
   * no layout params from a container until the caller attaches it.
   */
  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. The parent, when given, only supplies layout
    // params, and attaching happens separately in addView, so bind always receives the layout's
    // own root rather than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out to report its ID.
    int id;
    // Lookups run in field order, toolbar first, and stop at the first absence. If tv_fenx and
    // tv_name were both missing, only R.id.tv_fenx would be reported, because id still holds it at
    // the break.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fenx;
      ImageView tvFenx = ViewBindings.findChildViewById(rootView, id);
      if (tvFenx == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_r_name;
      ImageView tvRName = ViewBindings.findChildViewById(rootView, id);
      if (tvRName == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // The generic lookup casts to the declared type, so if the view under videoPlayer is not a
      // JZVideoPlayer, this line fails with ClassCastException instead of reaching the null check.
      JZVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewHbtz;
      TextView viewHbtz = ViewBindings.findChildViewById(rootView, id);
      if (viewHbtz == null) {
        break missingId;
      }

      id = R.id.view_Play;
      ImageView viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.view_VideoAddLogo;
      TextView viewVideoAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoAddLogo == null) {
        break missingId;
      }

      id = R.id.viewVideoCAudio;
      TextView viewVideoCAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoCAudio == null) {
        break missingId;
      }

      id = R.id.view_video_cover;
      TextView viewVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoCover == null) {
        break missingId;
      }

      id = R.id.view_VideoCutSize;
      TextView viewVideoCutSize = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoCutSize == null) {
        break missingId;
      }

      id = R.id.view_VideoCutTime;
      TextView viewVideoCutTime = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoCutTime == null) {
        break missingId;
      }

      id = R.id.viewVideoDao;
      TextView viewVideoDao = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoDao == null) {
        break missingId;
      }

      id = R.id.view_VideoMd5;
      TextView viewVideoMd5 = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoMd5 == null) {
        break missingId;
      }

      id = R.id.viewVideoMirror;
      TextView viewVideoMirror = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoMirror == null) {
        break missingId;
      }

      id = R.id.view_VideoStep;
      TextView viewVideoStep = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoStep == null) {
        break missingId;
      }

      id = R.id.view_VideoTz;
      TextView viewVideoTz = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoTz == null) {
        break missingId;
      }

      id = R.id.viewVideoZip;
      TextView viewVideoZip = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoZip == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; the cast needs rootView itself to be a
      // LinearLayout.
      return new ActivityVideoDetailsBinding((LinearLayout) rootView, toolbar, tvFenx, tvName,
          tvRName, videoPlayer, viewHbtz, viewPlay, viewVideoAddLogo, viewVideoCAudio,
          viewVideoCover, viewVideoCutSize, viewVideoCutTime, viewVideoDao, viewVideoMd5,
          viewVideoMirror, viewVideoStep, viewVideoTz, viewVideoZip);
    }
    // Converts the ID left in id to its resource name so the exception names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
