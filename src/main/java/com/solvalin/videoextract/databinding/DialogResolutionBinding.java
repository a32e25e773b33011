/*
 * Binds the dialog_resolution layout. Under a LinearLayout root it holds a close image, a text
 * view, a LinearLayout, a RecyclerView and a label. Inflate builds the tree, and bind resolves the
 * five IDs in order, returning a holder only when all exist. Nothing here sets the RecyclerView's
 * adapter or layout manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class DialogResolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnZdy;

  @NonNull
  public final LinearLayout llZdy;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvFbl;

  private DialogResolutionBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnZdy, @NonNull LinearLayout llZdy,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvFbl) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnZdy = btnZdy;
    this.llZdy = llZdy;
    this.mRecyclerView = mRecyclerView;
    this.tvFbl = tvFbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added through addView after inflating, so parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.dialog_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResolutionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id follows each lookup. If btn_close and btn_zdy are found but ll_zdy is missing, the
      // exception names ll_zdy.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_zdy;
      TextView btnZdy = ViewBindings.findChildViewById(rootView, id);
      if (btnZdy == null) {
        break missingId;
      }

      id = R.id.ll_zdy;
      LinearLayout llZdy = ViewBindings.findChildViewById(rootView, id);
      if (llZdy == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_fbl;
      TextView tvFbl = ViewBindings.findChildViewById(rootView, id);
      if (tvFbl == null) {
        break missingId;
      }

      // Every view was checked for null before this point, which backs the @NonNull annotations on
      // the fields.
      return new DialogResolutionBinding((LinearLayout) rootView, btnClose, btnZdy, llZdy,
          mRecyclerView, tvFbl);
    }
    // getResourceName maps the stored int ID to its package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
