/*
 * Binds the views of the activity_video_play layout, rooted in a CoordinatorLayout, into one
 * object. inflate creates the tree and passes it to bind. bind looks up fourteen required children
 * by id, one of them typed as the app's own JZVideoPlayer class, and only then builds the binding.
 * Each child is exposed as a public final field and the root through getRoot, all fixed at
 * construction.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.view.JZVideoPlayer;
import com.xiaoyin.nowatermk.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  /**
   * Declared CoordinatorLayout because bind casts the root to that class; a layout with another
   * root type throws ClassCastException there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activityBg;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as JZVideoPlayer, so the layout's view with id videoPlayer must be of that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final JZVideoPlayer videoPlayer;

  @NonNull
  public final TextView view;

  @NonNull
  public final TextView viewDeldet;

  @NonNull
  public final ImageView viewDelete;

  @NonNull
  public final ImageView viewHt;

  @NonNull
  public final ImageView viewPlays;

  @NonNull
  public final ImageView viewReName;

  @NonNull
  public final ImageView viewShare;

  /**
   * Private so that only bind, after its null checks, can create a binding; no field is reassigned
   * afterwards.
   */
  private ActivityVideoPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activityBg, @NonNull TextView endTime, @NonNull LinearLayout llTime,
      @NonNull AppCompatSeekBar prossBar, @NonNull TextView startTime, @NonNull Toolbar toolbar,
      @NonNull JZVideoPlayer videoPlayer, @NonNull TextView view, @NonNull TextView viewDeldet,
      @NonNull ImageView viewDelete, @NonNull ImageView viewHt, @NonNull ImageView viewPlays,
      @NonNull ImageView viewReName, @NonNull ImageView viewShare) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.endTime = endTime;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
    this.view = view;
    this.viewDeldet = viewDeldet;
    this.viewDelete = viewDelete;
    this.viewHt = viewHt;
    this.viewPlays = viewPlays;
    this.viewReName = viewReName;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: inflating with true would return parent, so the view is
    // inflated detached, with LayoutParams from parent, and added below.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    // Attaching requires a non-null parent; true with null makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is checked only after it may already be in parent, so a failed bind can leave the
    // view attached.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    // Lookups run in a fixed order and set id first; the first null breaks out with that id, and
    // later ids are not searched, so only one missing view is named per failure.
    missingId: {
      id = R.id.activityBg;
      // The generic lookup casts at assignment: a view with id activityBg that is not an ImageView
      // throws ClassCastException instead of breaking out.
      ImageView activityBg = ViewBindings.findChildViewById(rootView, id);
      if (activityBg == null) {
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
      // The cast to JZVideoPlayer happens here, so any layout change to this view's class must
      // keep it assignable to that type.
      JZVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewDeldet;
      // viewDeldet and viewDelete below are separate ids, with TextView and ImageView types; the
      // layout must supply both.
      TextView viewDeldet = ViewBindings.findChildViewById(rootView, id);
      if (viewDeldet == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      ImageView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewHt;
      ImageView viewHt = ViewBindings.findChildViewById(rootView, id);
      if (viewHt == null) {
        break missingId;
      }

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      id = R.id.viewReName;
      ImageView viewReName = ViewBindings.findChildViewById(rootView, id);
      if (viewReName == null) {
        break missingId;
      }

      id = R.id.viewShare;
      ImageView viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root's cast to CoordinatorLayout is
      // applied here.
      return new ActivityVideoPlayBinding((CoordinatorLayout) rootView, activityBg, endTime,
          llTime, prossBar, startTime, toolbar, videoPlayer, view, viewDeldet, viewDelete, viewHt,
          viewPlays, viewReName, viewShare);
    }
    // The id becomes its "package:id/entry" resource name, e.g. a missing viewShare is reported as
    // "…:id/viewShare".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps a layout that lacks a required child from ever producing a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
