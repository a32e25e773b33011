/*
 * Binds the views of one shadow-settings item layout. That layout holds a custom nested scroll
 * view, a RecyclerView and four included seekbar layouts, and each included layout gets its own
 * binding. Either inflate overload builds the view tree and passes its root to bind. Bind finds
 * every required child by ID, binds the included layouts through their own bind methods, and only
 * then builds the immutable holder. A missing child stops the lookup at the first gap and surfaces
 * as a NullPointerException naming that ID, so callers get either a complete binding or none.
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

public final class ItemviewTextShadowColorBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNestedScrollView customScrollview;

  @NonNull
  public final RecyclerView recycleview;

  /**
   * The four included layouts are exposed as their own bindings rather than as plain views, so
   * their seekbars and text views are reached one level down.
   */
  @NonNull
  public final LayoutSeekbarAngleBinding viewShadowAngle;

  @NonNull
  public final LayoutSeekbarBlurBinding viewShadowBlur;

  @NonNull
  public final LayoutSeekbarDistanceBinding viewShadowDis;

  @NonNull
  public final LayoutTransSeekbarBinding viewShadowTrans;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ItemviewTextShadowColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNestedScrollView customScrollview, @NonNull RecyclerView recycleview,
      @NonNull LayoutSeekbarAngleBinding viewShadowAngle,
      @NonNull LayoutSeekbarBlurBinding viewShadowBlur,
      @NonNull LayoutSeekbarDistanceBinding viewShadowDis,
      @NonNull LayoutTransSeekbarBinding viewShadowTrans) {
    this.rootView = rootView;
    this.customScrollview = customScrollview;
    this.recycleview = recycleview;
    this.viewShadowAngle = viewShadowAngle;
    this.viewShadowBlur = viewShadowBlur;
    this.viewShadowDis = viewShadowDis;
    this.viewShadowTrans = viewShadowTrans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewTextShadowColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewTextShadowColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.itemview_text_shadow_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewTextShadowColorBinding bind(@NonNull View rootView) {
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

      id = R.id.view_shadow_angle;
      View viewShadowAngle = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowAngle == null) {
        break missingId;
      }
      // The nested bind can throw for a view missing inside the included layout, and the message
      // then names that inner ID instead.
      LayoutSeekbarAngleBinding binding_viewShadowAngle = LayoutSeekbarAngleBinding.bind(viewShadowAngle);

      id = R.id.view_shadow_blur;
      View viewShadowBlur = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBlur == null) {
        break missingId;
      }
      LayoutSeekbarBlurBinding binding_viewShadowBlur = LayoutSeekbarBlurBinding.bind(viewShadowBlur);

      id = R.id.view_shadow_dis;
      View viewShadowDis = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowDis == null) {
        break missingId;
      }
      LayoutSeekbarDistanceBinding binding_viewShadowDis = LayoutSeekbarDistanceBinding.bind(viewShadowDis);

      id = R.id.view_shadow_trans;
      View viewShadowTrans = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowTrans == null) {
        break missingId;
      }
      LayoutTransSeekbarBinding binding_viewShadowTrans = LayoutTransSeekbarBinding.bind(viewShadowTrans);

      return new ItemviewTextShadowColorBinding((ConstraintLayout) rootView, customScrollview,
          recycleview, binding_viewShadowAngle, binding_viewShadowBlur, binding_viewShadowDis,
          binding_viewShadowTrans);
    }
    // id still holds the ID whose lookup failed, and getResourceName expands it to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
