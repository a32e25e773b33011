/*
 * Binds the video works layout from R.layout.fragment_work_video, exposing a RelativeLayout root,
 * a RecyclerView named viewRecyclerView and a MaterialButton named viewSubmitLink. inflate
 * produces the views and defers to bind. bind resolves the list and then the button, and ends with
 * a NullPointerException naming the first missing ID, so a built binding never holds an absent
 * view.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.xiaoyin.nowatermk.R;

public final class FragmentWorkVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final MaterialButton viewSubmitLink;

  private FragmentWorkVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView viewRecyclerView, @NonNull MaterialButton viewSubmitLink) {
    this.rootView = rootView;
    this.viewRecyclerView = viewRecyclerView;
    this.viewSubmitLink = viewSubmitLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only affects the layout params; attaching is done once, below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkVideoBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated ahead of each lookup, a break leaves it on viewRecyclerView or
    // viewSubmitLink, whichever was not found.
    missingId: {
      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSubmitLink;
      MaterialButton viewSubmitLink = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitLink == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentWorkVideoBinding((RelativeLayout) rootView, viewRecyclerView,
          viewSubmitLink);
    }
    // The integer ID is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
