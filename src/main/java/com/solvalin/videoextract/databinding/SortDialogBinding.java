/*
 * Binds the sort_dialog layout, under a LinearLayout root, to five LinearLayout containers and
 * three ImageViews. Both inflate overloads end in bind, which may also be called on an existing
 * root. bind looks up each child in a fixed order and builds the binding only if all eight are
 * found. Otherwise it throws with the resource name of the first one missing, so every public
 * field of a returned binding refers to a found view.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class SortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeImgLay;

  @NonNull
  public final LinearLayout fileDataLay;

  @NonNull
  public final LinearLayout fileTimeLay;

  @NonNull
  public final LinearLayout fileTotalLay;

  @NonNull
  public final LinearLayout sortImgLay;

  @NonNull
  public final ImageView tv01;

  @NonNull
  public final ImageView tv02;

  @NonNull
  public final ImageView tv03;

  /**
   * Private, so bind is the only caller, and it passes views that have each been found by id.
   */
  private SortDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout closeImgLay,
      @NonNull LinearLayout fileDataLay, @NonNull LinearLayout fileTimeLay,
      @NonNull LinearLayout fileTotalLay, @NonNull LinearLayout sortImgLay,
      @NonNull ImageView tv01, @NonNull ImageView tv02, @NonNull ImageView tv03) {
    this.rootView = rootView;
    this.closeImgLay = closeImgLay;
    this.fileDataLay = fileDataLay;
    this.fileTimeLay = fileTimeLay;
    this.fileTotalLay = fileTotalLay;
    this.sortImgLay = sortImgLay;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, and the view is attached separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is close_img_lay, fileData_lay, file_time_lay, fileTotal_lay, sort_img_lay, tv_01,
    // tv_02, tv_03, and id is set before each search. For example, if fileTotal_lay is absent, the
    // first three succeed, the last four are never searched, and fileTotal_lay is reported.
    missingId: {
      id = R.id.close_img_lay;
      LinearLayout closeImgLay = ViewBindings.findChildViewById(rootView, id);
      if (closeImgLay == null) {
        break missingId;
      }

      id = R.id.fileData_lay;
      LinearLayout fileDataLay = ViewBindings.findChildViewById(rootView, id);
      if (fileDataLay == null) {
        break missingId;
      }

      id = R.id.file_time_lay;
      LinearLayout fileTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (fileTimeLay == null) {
        break missingId;
      }

      id = R.id.fileTotal_lay;
      LinearLayout fileTotalLay = ViewBindings.findChildViewById(rootView, id);
      if (fileTotalLay == null) {
        break missingId;
      }

      id = R.id.sort_img_lay;
      LinearLayout sortImgLay = ViewBindings.findChildViewById(rootView, id);
      if (sortImgLay == null) {
        break missingId;
      }

      id = R.id.tv_01;
      ImageView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      ImageView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      ImageView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with a ClassCastException after all
      // eight lookups succeed.
      return new SortDialogBinding((LinearLayout) rootView, closeImgLay, fileDataLay, fileTimeLay,
          fileTotalLay, sortImgLay, tv01, tv02, tv03);
    }
    // The resource name gives the package:type/entry form of the missing id, so the message points
    // to the child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
