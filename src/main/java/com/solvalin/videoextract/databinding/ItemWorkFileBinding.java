/*
 * Holds typed references to the LinearLayout root and six TextViews of the item_work_file layout,
 * so callers reach them without repeated lookups. Callers get an instance from an inflate
 * overload, which inflates the layout and hands its root to bind, or from bind on a view inflated
 * elsewhere. bind resolves every child by ID in a fixed order and calls the private constructor
 * only after all lookups succeed, so a returned object always has all seven references set. If any
 * child is missing, bind throws instead of returning.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ItemWorkFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView viewData;

  @NonNull
  public final TextView viewDelete;

  @NonNull
  public final TextView viewReName;

  @NonNull
  public final TextView viewShare;

  private ItemWorkFileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCheck,
      @NonNull TextView tvName, @NonNull TextView viewData, @NonNull TextView viewDelete,
      @NonNull TextView viewReName, @NonNull TextView viewShare) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvName = tvName;
    this.viewData = viewData;
    this.viewDelete = viewDelete;
    this.viewReName = viewReName;
    this.viewShare = viewShare;
  }

  /**
   * Returns the LinearLayout that bind received; the narrower return type spares callers a cast
   * from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent can still supply layout params, then attaches
   * explicitly. When attachToParent is true, parent must be non-null, since addView is called on
   * it.
   */
  @NonNull
  public static ItemWorkFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewData;
      TextView viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      TextView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewReName;
      TextView viewReName = ViewBindings.findChildViewById(rootView, id);
      if (viewReName == null) {
        break missingId;
      }

      id = R.id.viewShare;
      TextView viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class fails here with
      // a ClassCastException, after every child lookup has already succeeded.
      return new ItemWorkFileBinding((LinearLayout) rootView, tvCheck, tvName, viewData, viewDelete,
          viewReName, viewShare);
    }
    // Example: if tv_check is found but tv_name is not, id still holds R.id.tv_name when the block
    // is left, so the message names tv_name and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
