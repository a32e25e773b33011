/*
 * Binds the activity_video_list layout to typed, non-null references for its five required
 * children: two ImageView buttons, a RecyclerView, a Toolbar and a FrameLayout. Inflating hands
 * the root to bind, which finds each child by ID. bind then either returns a complete binding or
 * throws a NullPointerException that names the first absent child, so the RecyclerView field can
 * be used without a null check.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnPaixu;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RecyclerView mVideoRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewBannerContainer;

  private ActivityVideoListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnPaixu, @NonNull ImageView btnSearch,
      @NonNull RecyclerView mVideoRecyclerView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout viewBannerContainer) {
    // Called only from bind, after all five lookups returned non-null.
    this.rootView = rootView;
    this.btnPaixu = btnPaixu;
    this.btnSearch = btnSearch;
    this.mVideoRecyclerView = mVideoRecyclerView;
    this.toolbar = toolbar;
    this.viewBannerContainer = viewBannerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned detached, and its own layout
    // attributes have no parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView and not by the inflater, so the value passed to bind is
    // always the layout root; true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_paixu;
      ImageView btnPaixu = ViewBindings.findChildViewById(rootView, id);
      if (btnPaixu == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.mVideoRecyclerView;
      RecyclerView mVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewBannerContainer;
      FrameLayout viewBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerContainer == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityVideoListBinding((CoordinatorLayout) rootView, btnPaixu, btnSearch,
          mVideoRecyclerView, toolbar, viewBannerContainer);
    }
    // Example: if btn_paixu and btn_search are found and mVideoRecyclerView is absent, id still
    // holds R.id.mVideoRecyclerView, whose name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
