/*
 * Binds the activity_show_image_list layout: a background image, a toolbar, a ViewPager and
 * several icon and text views under a CoordinatorLayout root. inflate produces the view tree, and
 * bind fetches the seven children by id, building the binding only once all are present. The first
 * absent id ends the lookups and is reported by name in a NullPointerException.
 * ActivitySrcClearLogoBinding looks up six of the same R.id constants (activity_Bg, toolbar,
 * viewDeldet, viewDelete, viewReName, viewShare).
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.xiaoyin.nowatermk.R;

public final class ActivityShowImageListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activityBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewDeldet;

  @NonNull
  public final ImageView viewDelete;

  /**
   * The only ViewPager field; this class sets neither its adapter nor its pages.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView viewReName;

  @NonNull
  public final ImageView viewShare;

  /**
   * Arguments arrive in the same order bind looks them up, and each child is already known to be
   * non-null.
   */
  private ActivityShowImageListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activityBg, @NonNull Toolbar toolbar, @NonNull TextView viewDeldet,
      @NonNull ImageView viewDelete, @NonNull ViewPager viewPager, @NonNull ImageView viewReName,
      @NonNull ImageView viewShare) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.toolbar = toolbar;
    this.viewDeldet = viewDeldet;
    this.viewDelete = viewDelete;
    this.viewPager = viewPager;
    this.viewReName = viewReName;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflater from attaching; attachToParent alone decides the addView
    // below.
    View root = inflater.inflate(R.layout.activity_show_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id at the view that was
    // missing. For example, with viewPager absent, four lookups pass and id is R.id.viewPager.
    missingId: {
      id = R.id.activity_Bg;
      ImageView activityBg = ViewBindings.findChildViewById(rootView, id);
      if (activityBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewDeldet;
      TextView viewDeldet = ViewBindings.findChildViewById(rootView, id);
      if (viewDeldet == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      ImageView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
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

      // A root that is not a CoordinatorLayout fails here with ClassCastException rather than the
      // missing-view exception.
      return new ActivityShowImageListBinding((CoordinatorLayout) rootView, activityBg, toolbar,
          viewDeldet, viewDelete, viewPager, viewReName, viewShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
