/*
 * Binds the popupwindow_cutoff layout, under a LinearLayout root, to seven children: start, end
 * and total time TextViews, a LinearLayout holding a ThumbnailView, and close and confirm
 * ImageViews. Both inflate overloads end in bind, which can also take an existing root. bind looks
 * up each child by id in a fixed order and returns a binding only when all seven are found. On the
 * first miss it throws with that view's resource name, so no partly filled binding is ever built.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.view.ThumbnailView;
import com.xiaoyin.nowatermk.R;

public final class PopupwindowCutoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cutOffEndTime;

  @NonNull
  public final TextView cutOffStartTime;

  @NonNull
  public final LinearLayout cutOffThumbnailLayout;

  @NonNull
  public final ThumbnailView cutOffThumbnailView;

  @NonNull
  public final TextView cutOffTotalTime;

  @NonNull
  public final ImageView cutoffIvClose;

  @NonNull
  public final ImageView cutoffIvConfirm;

  /**
   * Private, so instances come only from bind, and each of the seven views has been checked for
   * null before it reaches here.
   */
  private PopupwindowCutoffBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cutOffEndTime, @NonNull TextView cutOffStartTime,
      @NonNull LinearLayout cutOffThumbnailLayout, @NonNull ThumbnailView cutOffThumbnailView,
      @NonNull TextView cutOffTotalTime, @NonNull ImageView cutoffIvClose,
      @NonNull ImageView cutoffIvConfirm) {
    this.rootView = rootView;
    this.cutOffEndTime = cutOffEndTime;
    this.cutOffStartTime = cutOffStartTime;
    this.cutOffThumbnailLayout = cutOffThumbnailLayout;
    this.cutOffThumbnailView = cutOffThumbnailView;
    this.cutOffTotalTime = cutOffTotalTime;
    this.cutoffIvClose = cutoffIvClose;
    this.cutoffIvConfirm = cutoffIvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCutoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and adding the view is a
    // separate step taken when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_cutoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCutoffBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id of the view being looked up, and a null result
    // breaks out with that id. For example, if cut_off_thumbnail_view is absent, the end time,
    // start time and thumbnail layout lookups succeed, and then the total time, close and confirm
    // views are never searched. id then reports cut_off_thumbnail_view.
    missingId: {
      id = R.id.cut_off_end_time;
      TextView cutOffEndTime = ViewBindings.findChildViewById(rootView, id);
      if (cutOffEndTime == null) {
        break missingId;
      }

      id = R.id.cut_off_start_time;
      TextView cutOffStartTime = ViewBindings.findChildViewById(rootView, id);
      if (cutOffStartTime == null) {
        break missingId;
      }

      id = R.id.cut_off_thumbnail_layout;
      LinearLayout cutOffThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (cutOffThumbnailLayout == null) {
        break missingId;
      }

      id = R.id.cut_off_thumbnail_view;
      ThumbnailView cutOffThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (cutOffThumbnailView == null) {
        break missingId;
      }

      id = R.id.cut_off_total_time;
      TextView cutOffTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (cutOffTotalTime == null) {
        break missingId;
      }

      id = R.id.cutoff_iv_close;
      ImageView cutoffIvClose = ViewBindings.findChildViewById(rootView, id);
      if (cutoffIvClose == null) {
        break missingId;
      }

      id = R.id.cutoff_iv_confirm;
      ImageView cutoffIvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cutoffIvConfirm == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with a ClassCastException after all
      // seven lookups have succeeded.
      return new PopupwindowCutoffBinding((LinearLayout) rootView, cutOffEndTime, cutOffStartTime,
          cutOffThumbnailLayout, cutOffThumbnailView, cutOffTotalTime, cutoffIvClose,
          cutoffIvConfirm);
    }
    // getResourceName gives the full package:type/entry name, so the thrown message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
