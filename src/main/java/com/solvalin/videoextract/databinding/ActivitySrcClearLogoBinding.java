/*
 * Binds the activity_src_clear_logo layout, whose CoordinatorLayout root holds a background image,
 * a GifImageView from the pl.droidsonroids.gif library, a plain ImageView, a toolbar and a row of
 * icon and text views. inflate builds the tree, and bind resolves all eight children by id in
 * field order. bind returns a binding only when every child is present and otherwise throws a
 * NullPointerException with the first missing id's resource name.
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

import com.xiaoyin.nowatermk.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySrcClearLogoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activityBg;

  /**
   * Typed as GifImageView, so the layout element with this id must be that class or a subclass;
   * otherwise the generic lookup result fails with ClassCastException when assigned.
   */
  @NonNull
  public final GifImageView mGifImageView;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewDeldet;

  @NonNull
  public final ImageView viewDelete;

  @NonNull
  public final ImageView viewReName;

  @NonNull
  public final ImageView viewShare;

  /**
   * Private so that instances only come from bind, which has checked each child view for null
   * first.
   */
  private ActivitySrcClearLogoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activityBg, @NonNull GifImageView mGifImageView,
      @NonNull ImageView mImageView, @NonNull Toolbar toolbar, @NonNull TextView viewDeldet,
      @NonNull ImageView viewDelete, @NonNull ImageView viewReName, @NonNull ImageView viewShare) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.mGifImageView = mGifImageView;
    this.mImageView = mImageView;
    this.toolbar = toolbar;
    this.viewDeldet = viewDeldet;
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
  public static ActivitySrcClearLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySrcClearLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does so only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_src_clear_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySrcClearLogoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out with id left at that lookup. For example, if mImageView
    // and viewShare are both absent, the lookups stop at mImageView after two successful ones.
    missingId: {
      id = R.id.activity_Bg;
      ImageView activityBg = ViewBindings.findChildViewById(rootView, id);
      if (activityBg == null) {
        break missingId;
      }

      id = R.id.mGifImageView;
      GifImageView mGifImageView = ViewBindings.findChildViewById(rootView, id);
      if (mGifImageView == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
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

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new ActivitySrcClearLogoBinding((CoordinatorLayout) rootView, activityBg,
          mGifImageView, mImageView, toolbar, viewDeldet, viewDelete, viewReName, viewShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
