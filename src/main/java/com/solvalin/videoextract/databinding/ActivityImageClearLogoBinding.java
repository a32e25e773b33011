/*
 * Gives typed access to the eight views of the activity_image_clear_logo layout plus its
 * CoordinatorLayout root. inflate builds the view tree, optionally adds it to a parent, and then
 * hands it to bind. bind finds each view by id in the order the fields are declared, and it builds
 * the binding only when all eight are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.view.CutView02;
import com.xiaoyin.nowatermk.R;

public final class ActivityImageClearLogoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A custom view type from the app's tools package, held here without any calls on it.
   */
  @NonNull
  public final CutView02 cvVideo;

  @NonNull
  public final ImageView ivFx;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewReName;

  /**
   * Reached only from bind once every view is known to be non-null.
   */
  private ActivityImageClearLogoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CutView02 cvVideo, @NonNull ImageView ivFx, @NonNull ImageView mImageView,
      @NonNull RelativeLayout rlAction, @NonNull TextView saveVideo, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull TextView viewReName) {
    this.rootView = rootView;
    this.cvVideo = cvVideo;
    this.ivFx = ivFx;
    this.mImageView = mImageView;
    this.rlAction = rlAction;
    this.saveVideo = saveVideo;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewReName = viewReName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageClearLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageClearLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the new root rather than the parent. Attaching is
    // then left to the addView below.
    View root = inflater.inflate(R.layout.activity_image_clear_logo, parent, false);
    // A null parent together with attachToParent set to true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageClearLogoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the block with id set to the view that was not found. A block that completes
    // normally has already returned.
    missingId: {
      // The lookup order is cv_video, iv_fx, mImageView, rl_action, saveVideo, toolbar, tv_title,
      // viewReName. If both tv_title and viewReName were absent, only tv_title would be reported.
      id = R.id.cv_video;
      CutView02 cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.iv_fx;
      ImageView ivFx = ViewBindings.findChildViewById(rootView, id);
      if (ivFx == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.rl_action;
      RelativeLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.saveVideo;
      TextView saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewReName;
      TextView viewReName = ViewBindings.findChildViewById(rootView, id);
      if (viewReName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed tree is not a CoordinatorLayout.
      return new ActivityImageClearLogoBinding((CoordinatorLayout) rootView, cvVideo, ivFx,
          mImageView, rlAction, saveVideo, toolbar, tvTitle, viewReName);
    }
    // Converts the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
