/*
 * Binds the item_work_video layout: a LinearLayout root holding an ImageView, two
 * AppCompatTextViews and six TextViews, each kept as a final public field. The inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up the nine children in a fixed order, from iv_icon to viewShare, and
 * constructs the binding only after all are found, so no field is null on a returned instance. A
 * missing child stops the lookups and raises an exception naming its resource ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ItemWorkVideoBinding implements ViewBinding {
  /**
   * Kept private; only getRoot exposes it, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as AppCompatTextView, not TextView, so the view under this ID must be an
   * AppCompatTextView or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView viewDelete;

  @NonNull
  public final TextView viewReName;

  @NonNull
  public final TextView viewShare;

  private ItemWorkVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvCheck, @NonNull TextView tvData, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvTime,
      @NonNull TextView viewDelete, @NonNull TextView viewReName, @NonNull TextView viewShare) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCheck = tvCheck;
    this.tvData = tvData;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.viewDelete = viewDelete;
    this.viewReName = viewReName;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and handled by addView below. Inflation can still use
    // parent to build layout params, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.item_work_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      // The generic lookup returns whatever type it is assigned to, so a view of another class
      // under this ID shows up as a ClassCastException rather than as a missing view.
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      return new ItemWorkVideoBinding((LinearLayout) rootView, ivIcon, tvCheck, tvData, tvName,
          tvSize, tvTime, viewDelete, viewReName, viewShare);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null; for example
    // R.id.tvSize, if the first four views were found but tvSize was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
