/*
 * Binds the audio works layout from R.layout.fragment_work_audio: a RelativeLayout root with a
 * RecyclerView, mVideoRecyclerView, and a MaterialButton, viewSubmitLink. inflate loads the layout
 * and passes the root to bind. bind looks up the list first and the button second, and throws a
 * NullPointerException naming the first missing ID. A returned binding therefore always has both
 * views set.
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

public final class FragmentWorkAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mVideoRecyclerView;

  @NonNull
  public final MaterialButton viewSubmitLink;

  private FragmentWorkAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mVideoRecyclerView, @NonNull MaterialButton viewSubmitLink) {
    this.rootView = rootView;
    this.mVideoRecyclerView = mVideoRecyclerView;
    this.viewSubmitLink = viewSubmitLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; adding the root happens below, so it is never
    // attached twice.
    View root = inflater.inflate(R.layout.fragment_work_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, leaving the missing view's ID in place when a
    // break jumps past the constructor call.
    missingId: {
      id = R.id.mVideoRecyclerView;
      RecyclerView mVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSubmitLink;
      MaterialButton viewSubmitLink = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitLink == null) {
        break missingId;
      }

      // The cast depends on the layout's root being a RelativeLayout.
      return new FragmentWorkAudioBinding((RelativeLayout) rootView, mVideoRecyclerView,
          viewSubmitLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name derived from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
