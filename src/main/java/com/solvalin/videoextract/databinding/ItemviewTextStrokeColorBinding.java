/*
 * Binds the views of a stroke-settings item layout: a custom nested scroll view, a RecyclerView,
 * and included thickness and transparency seekbar layouts wrapped in their own bindings. Inflate
 * creates the tree and bind resolves each child in a fixed order, constructing the holder only
 * once all four are found.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.ui.huawei.util.CustomNestedScrollView;
import com.xiaoyin.nowatermk.R;

public final class ItemviewTextStrokeColorBinding implements ViewBinding {
  /**
   * Bind obtains this by casting the passed view, so only a ConstraintLayout root is accepted.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNestedScrollView customScrollview;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final LayoutSeekbarThicknessBinding viewThickness;

  @NonNull
  public final LayoutTransSeekbarBinding viewTrans;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ItemviewTextStrokeColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNestedScrollView customScrollview, @NonNull RecyclerView recycleview,
      @NonNull LayoutSeekbarThicknessBinding viewThickness,
      @NonNull LayoutTransSeekbarBinding viewTrans) {
    this.rootView = rootView;
    this.customScrollview = customScrollview;
    this.recycleview = recycleview;
    this.viewThickness = viewThickness;
    this.viewTrans = viewTrans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewTextStrokeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewTextStrokeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params
    // here, and the view is added explicitly afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.itemview_text_stroke_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewTextStrokeColorBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing and reports its ID below.
    int id;
    missingId: {
      id = R.id.custom_scrollview;
      CustomNestedScrollView customScrollview = ViewBindings.findChildViewById(rootView, id);
      if (customScrollview == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.view_thickness;
      View viewThickness = ViewBindings.findChildViewById(rootView, id);
      if (viewThickness == null) {
        break missingId;
      }
      // If a view inside the included layout is missing, this nested bind throws first, with the
      // ID from that layout.
      LayoutSeekbarThicknessBinding binding_viewThickness = LayoutSeekbarThicknessBinding.bind(viewThickness);

      id = R.id.view_trans;
      View viewTrans = ViewBindings.findChildViewById(rootView, id);
      if (viewTrans == null) {
        break missingId;
      }
      LayoutTransSeekbarBinding binding_viewTrans = LayoutTransSeekbarBinding.bind(viewTrans);

      return new ItemviewTextStrokeColorBinding((ConstraintLayout) rootView, customScrollview,
          recycleview, binding_viewThickness, binding_viewTrans);
    }
    // Reached only through a break, when id is the first ID that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
