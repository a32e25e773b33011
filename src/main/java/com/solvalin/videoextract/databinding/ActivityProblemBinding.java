/*
 * Wraps the activity_problem layout, whose only required child is an included title layout exposed
 * as its own LayoutTitleBinding. inflate builds the tree and passes it to bind, which finds the
 * include's root by id and binds it separately.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivityProblemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutTitleBinding viewTitle;

  private ActivityProblemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutTitleBinding viewTitle) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_title;
      // Looked up as a plain View because its children are resolved by LayoutTitleBinding.bind,
      // not by this class.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_viewTitle = LayoutTitleBinding.bind(viewTitle);

      return new ActivityProblemBinding((CoordinatorLayout) rootView, binding_viewTitle);
    }
    // Reached only when view_title is absent, so id is always R.id.view_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
