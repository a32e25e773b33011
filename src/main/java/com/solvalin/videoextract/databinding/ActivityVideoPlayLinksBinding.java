/*
 * Binds the activity_video_play_links layout, whose root is a CoordinatorLayout, into one object
 * with a typed, non-null field for each of its seven required children, among them a Toolbar and a
 * JZVideoPlayer. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * every child by id and creates the binding only when all seven are found. Callers then use
 * getRoot as the content view and reach the children through the public fields instead of repeated
 * id lookups.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.view.JZVideoPlayer;
import com.xiaoyin.nowatermk.R;

public final class ActivityVideoPlayLinksBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to CoordinatorLayout, and getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activityBg;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final JZVideoPlayer videoPlayer;

  @NonNull
  public final ImageView viewDelete;

  @NonNull
  public final ImageView viewReName;

  @NonNull
  public final ImageView viewShare;

  private ActivityVideoPlayLinksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activityBg, @NonNull LinearLayout linearLayout, @NonNull Toolbar toolbar,
      @NonNull JZVideoPlayer videoPlayer, @NonNull ImageView viewDelete,
      @NonNull ImageView viewReName, @NonNull ImageView viewShare) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
    this.viewDelete = viewDelete;
    this.viewReName = viewReName;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML's layout params are not resolved against any container, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it build layout params for
    // that container. Attaching is done by addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_play_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayLinksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first missing
    // child. If only the toolbar is absent, activityBg and linearLayout pass, and the error
    // reports the toolbar's resource name.
    missingId: {
      id = R.id.activityBg;
      ImageView activityBg = ViewBindings.findChildViewById(rootView, id);
      if (activityBg == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      JZVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      ImageView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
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

      // This is reached only after all seven lookups succeed. The cast throws ClassCastException
      // if the bound view is not a CoordinatorLayout.
      return new ActivityVideoPlayLinksBinding((CoordinatorLayout) rootView, activityBg,
          linearLayout, toolbar, videoPlayer, viewDelete, viewReName, viewShare);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, and the
    // failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
