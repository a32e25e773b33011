/*
 * Binds the adapter_curve_speed_item layout, a ConstraintLayout root with six child views, to
 * public final fields. The inflate overloads build the tree and always finish in bind; bind can
 * also wrap a view that was inflated elsewhere. Lookups run in a fixed order, and the first
 * missing ID ends binding with an exception naming it. An instance therefore exists only when all
 * six views were found.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class AdapterCurveSpeedItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot and typed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDownloadViewCurveSpeed;

  @NonNull
  public final ImageFilterView itemImageViewCurveSpeed;

  @NonNull
  public final TextView itemNameCurveSpeed;

  @NonNull
  public final ProgressBar itemProgressCurveSpeed;

  @NonNull
  public final View itemSelectViewCurveSpeed;

  /**
   * Found by ID like the other views but typed LinearLayoutCompat, so the layout must declare this
   * ID on a view of that class or a subclass. Otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rlItemEditViewCurveSpeed;

  private AdapterCurveSpeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemDownloadViewCurveSpeed,
      @NonNull ImageFilterView itemImageViewCurveSpeed, @NonNull TextView itemNameCurveSpeed,
      @NonNull ProgressBar itemProgressCurveSpeed, @NonNull View itemSelectViewCurveSpeed,
      @NonNull LinearLayoutCompat rlItemEditViewCurveSpeed) {
    this.rootView = rootView;
    this.itemDownloadViewCurveSpeed = itemDownloadViewCurveSpeed;
    this.itemImageViewCurveSpeed = itemImageViewCurveSpeed;
    this.itemNameCurveSpeed = itemNameCurveSpeed;
    this.itemProgressCurveSpeed = itemProgressCurveSpeed;
    this.itemSelectViewCurveSpeed = itemSelectViewCurveSpeed;
    this.rlItemEditViewCurveSpeed = rlItemEditViewCurveSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCurveSpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCurveSpeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, which keeps root as the layout's
    // own top view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_curve_speed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCurveSpeedItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if rl_item_edit_view_curve_speed is absent, the
    // first five lookups succeed, id holds that last ID at the break, and the message names it.
    missingId: {
      id = R.id.item_download_view_curve_speed;
      ImageView itemDownloadViewCurveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadViewCurveSpeed == null) {
        break missingId;
      }

      id = R.id.item_image_view_curve_speed;
      ImageFilterView itemImageViewCurveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemImageViewCurveSpeed == null) {
        break missingId;
      }

      id = R.id.item_name_curve_speed;
      TextView itemNameCurveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemNameCurveSpeed == null) {
        break missingId;
      }

      id = R.id.item_progress_curve_speed;
      ProgressBar itemProgressCurveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressCurveSpeed == null) {
        break missingId;
      }

      id = R.id.item_select_view_curve_speed;
      View itemSelectViewCurveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectViewCurveSpeed == null) {
        break missingId;
      }

      id = R.id.rl_item_edit_view_curve_speed;
      LinearLayoutCompat rlItemEditViewCurveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlItemEditViewCurveSpeed == null) {
        break missingId;
      }

      // The root cast is the last step, so a missing child is reported before a wrong root type
      // could raise ClassCastException.
      return new AdapterCurveSpeedItemBinding((ConstraintLayout) rootView,
          itemDownloadViewCurveSpeed, itemImageViewCurveSpeed, itemNameCurveSpeed,
          itemProgressCurveSpeed, itemSelectViewCurveSpeed, rlItemEditViewCurveSpeed);
    }
    // getResourceName converts the int ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
