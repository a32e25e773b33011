/*
 * Wraps the activity_person_list layout, a CoordinatorLayout root with seven required
 * RelativeLayout or FrameLayout children and one included title block, in typed final fields. The
 * inflate overloads inflate the layout and pass the root to bind. bind checks the ids in field
 * order and stops at the first missing one with a NullPointerException naming it. The title block
 * is held as its own LayoutTitleBinding, built by binding the found view, so callers reach its
 * inner views through viewTitle.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivityPersonListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final RelativeLayout viewFk;

  @NonNull
  public final RelativeLayout viewQx;

  @NonNull
  public final RelativeLayout viewTc;

  /**
   * Not a view but a nested binding for the view with id view_title. Its own root and children are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBinding viewTitle;

  @NonNull
  public final RelativeLayout viewYh;

  @NonNull
  public final RelativeLayout viewYs;

  @NonNull
  public final RelativeLayout viewZx;

  private ActivityPersonListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout viewAd, @NonNull RelativeLayout viewFk, @NonNull RelativeLayout viewQx,
      @NonNull RelativeLayout viewTc, @NonNull LayoutTitleBinding viewTitle,
      @NonNull RelativeLayout viewYh, @NonNull RelativeLayout viewYs,
      @NonNull RelativeLayout viewZx) {
    this.rootView = rootView;
    this.viewAd = viewAd;
    this.viewFk = viewFk;
    this.viewQx = viewQx;
    this.viewTc = viewTc;
    this.viewTitle = viewTitle;
    this.viewYh = viewYh;
    this.viewYs = viewYs;
    this.viewZx = viewZx;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only, since attach is false. addView attaches when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewFk;
      RelativeLayout viewFk = ViewBindings.findChildViewById(rootView, id);
      if (viewFk == null) {
        break missingId;
      }

      id = R.id.viewQx;
      RelativeLayout viewQx = ViewBindings.findChildViewById(rootView, id);
      if (viewQx == null) {
        break missingId;
      }

      id = R.id.viewTc;
      RelativeLayout viewTc = ViewBindings.findChildViewById(rootView, id);
      if (viewTc == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here. Its type and contents
      // are left to LayoutTitleBinding.bind.
      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs before the viewYh, viewYs and viewZx lookups, so anything this call throws surfaces
      // first. Nothing here catches it.
      LayoutTitleBinding binding_viewTitle = LayoutTitleBinding.bind(viewTitle);

      id = R.id.viewYh;
      RelativeLayout viewYh = ViewBindings.findChildViewById(rootView, id);
      if (viewYh == null) {
        break missingId;
      }

      id = R.id.viewYs;
      RelativeLayout viewYs = ViewBindings.findChildViewById(rootView, id);
      if (viewYs == null) {
        break missingId;
      }

      id = R.id.viewZx;
      RelativeLayout viewZx = ViewBindings.findChildViewById(rootView, id);
      if (viewZx == null) {
        break missingId;
      }

      // binding_viewTitle, not the raw view, goes into the constructor. rootView must be a
      // CoordinatorLayout or the cast throws.
      return new ActivityPersonListBinding((CoordinatorLayout) rootView, viewAd, viewFk, viewQx,
          viewTc, binding_viewTitle, viewYh, viewYs, viewZx);
    }
    // id names the lookup that failed. For example, if view_title is absent, the message names
    // R.id.view_title and LayoutTitleBinding.bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
