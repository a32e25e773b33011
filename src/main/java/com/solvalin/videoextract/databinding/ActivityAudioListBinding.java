/*
 * Builds a typed holder for a list screen made of a RecyclerView, a Toolbar and a banner
 * FrameLayout under a CoordinatorLayout root. inflate builds R.layout.activity_audio_list and
 * calls bind. bind finds each child by id in a fixed order, then constructs the holder, or throws
 * a NullPointerException naming the first absent id.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivityAudioListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView mVideoRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewBannerContainer;

  private ActivityAudioListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView mVideoRecyclerView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout viewBannerContainer) {
    this.rootView = rootView;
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
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root that bind needs.
    // Attaching is done by hand afterwards, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each absent view breaks out of this block with id still set to that view's id, so the code
    // after the block can name it.
    missingId: {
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

      // The root cast runs only after all three children are found; a non-CoordinatorLayout root
      // throws ClassCastException here.
      return new ActivityAudioListBinding((CoordinatorLayout) rootView, mVideoRecyclerView, toolbar,
          viewBannerContainer);
    }
    // Example: if the RecyclerView and toolbar are found but viewBannerContainer is not, the
    // message ends in id/viewBannerContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
