/*
 * Holds the views of the activity_video_multiple_list layout, whose root is a CoordinatorLayout.
 * inflate produces the tree and hands it to bind. bind resolves eleven required children,
 * including two separate RecyclerViews, and builds the binding only if none is missing. The
 * returned object exposes the root through getRoot and each child as a public final field, fixed
 * once at construction.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivityVideoMultipleListBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that class; any other root type
   * throws ClassCastException at the final return.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final ImageView btnPaixu;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView mVideoRecyclerView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final RelativeLayout viewLook;

  /**
   * Only bind calls this, after checking every argument for null, so no field is ever null.
   */
  private ActivityVideoMultipleListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btSure, @NonNull ImageView btnPaixu, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView mVideoRecyclerView, @NonNull RecyclerView recyclerview,
      @NonNull Toolbar toolbar, @NonNull TextView tvHint, @NonNull TextView tvLook,
      @NonNull TextView tvNum, @NonNull TextView tvNumber, @NonNull RelativeLayout viewLook) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.btnPaixu = btnPaixu;
    this.llBottom = llBottom;
    this.mVideoRecyclerView = mVideoRecyclerView;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvLook = tvLook;
    this.tvNum = tvNum;
    this.tvNumber = tvNumber;
    this.viewLook = viewLook;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMultipleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the root then gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMultipleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded: inflating with true would return parent instead of the
    // layout root, so the view is added below and the root itself is returned.
    View root = inflater.inflate(R.layout.activity_video_multiple_list, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMultipleListBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    // Lookups run in a fixed order, and each assigns id first, so leaving the block always leaves
    // id at the lookup that failed.
    missingId: {
      id = R.id.btSure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      // Field names differ from resource ids: the lookup uses R.id.btn_paixu while the field is
      // btnPaixu, so renaming the id in the layout also changes this constant.
      id = R.id.btn_paixu;
      ImageView btnPaixu = ViewBindings.findChildViewById(rootView, id);
      if (btnPaixu == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mVideoRecyclerView;
      // The generic lookup casts on assignment, so a view with this id that is not a RecyclerView
      // throws ClassCastException here.
      RecyclerView mVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // A second, distinct id that must also resolve to a RecyclerView; both are required, and
      // losing either aborts the bind.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.viewLook;
      RelativeLayout viewLook = ViewBindings.findChildViewById(rootView, id);
      if (viewLook == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the CoordinatorLayout cast on rootView
      // happens here, after the children were found.
      return new ActivityVideoMultipleListBinding((CoordinatorLayout) rootView, btSure, btnPaixu,
          llBottom, mVideoRecyclerView, recyclerview, toolbar, tvHint, tvLook, tvNum, tvNumber,
          viewLook);
    }
    // The id is turned into its "package:id/entry" resource name, e.g. a missing tv_num appears as
    // "…:id/tv_num".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout that lacks a required child never yields a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
