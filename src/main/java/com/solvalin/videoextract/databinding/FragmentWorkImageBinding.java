/*
 * Binds the image works layout from R.layout.fragment_work_image. The RelativeLayout root holds a
 * RecyclerView, an included view wrapped in its own EmptyBinding, and a MaterialButton. inflate
 * loads the layout and passes the root to bind. bind checks mVideoRecyclerView, view_empty and
 * viewSubmitLink in that order and throws a NullPointerException naming the first ID it cannot
 * find.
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

public final class FragmentWorkImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mVideoRecyclerView;

  /**
   * Holds a nested binding, not the raw view, so the included layout's own children are reached
   * through this field.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  @NonNull
  public final MaterialButton viewSubmitLink;

  private FragmentWorkImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mVideoRecyclerView, @NonNull EmptyBinding viewEmpty,
      @NonNull MaterialButton viewSubmitLink) {
    this.rootView = rootView;
    this.mVideoRecyclerView = mVideoRecyclerView;
    this.viewEmpty = viewEmpty;
    this.viewSubmitLink = viewSubmitLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives layout params and leaves the one
    // addView call to the attachToParent check.
    View root = inflater.inflate(R.layout.fragment_work_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports mVideoRecyclerView, view_empty or
    // viewSubmitLink, whichever was first absent.
    missingId: {
      id = R.id.mVideoRecyclerView;
      RecyclerView mVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Found as a plain View because this ID marks an included layout, whose contents are bound
      // by EmptyBinding.bind on the next step.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after view_empty has been found, so bind never receives null, and it runs before
      // the button lookup.
      EmptyBinding viewBinding = EmptyBinding.bind(viewEmpty);

      id = R.id.viewSubmitLink;
      MaterialButton viewSubmitLink = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitLink == null) {
        break missingId;
      }

      // The nested binding, not the found view, is passed to the constructor; the root must be a
      // RelativeLayout for the cast.
      return new FragmentWorkImageBinding((RelativeLayout) rootView, mVideoRecyclerView,
          viewBinding, viewSubmitLink);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
