/*
 * Binds the views of the adapter_add_filter_item layout to typed fields, so callers reach them
 * without repeated lookups. One of the inflate methods, or bind on a view that is already
 * inflated, produces an instance, and inflate always ends by calling bind. bind looks up seven
 * child views by ID in a fixed order, stops at the first one that is missing and throws with that
 * ID's resource name. All fields are final and set once, so an instance always points into a
 * single inflated tree.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class AdapterAddFilterItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and set from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearicom;

  @NonNull
  public final RelativeLayout flItemEditView;

  @NonNull
  public final ImageView itemDownloadView;

  @NonNull
  public final ImageFilterView itemImageView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ProgressBar itemProgress;

  @NonNull
  public final View itemSelectView;

  private AdapterAddFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearicom, @NonNull RelativeLayout flItemEditView,
      @NonNull ImageView itemDownloadView, @NonNull ImageFilterView itemImageView,
      @NonNull TextView itemName, @NonNull ProgressBar itemProgress,
      @NonNull View itemSelectView) {
    this.rootView = rootView;
    this.clearicom = clearicom;
    this.flItemEditView = flItemEditView;
    this.itemDownloadView = itemDownloadView;
    this.itemImageView = itemImageView;
    this.itemName = itemName;
    this.itemProgress = itemProgress;
    this.itemSelectView = itemSelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static AdapterAddFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout's root attributes resolve against it, but attaching
    // happens separately below. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.adapter_add_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found. For example, if item_name is absent, the four earlier lookups succeed and the
    // error reports item_name's resource name.
    missingId: {
      id = R.id.clearicom;
      ImageView clearicom = ViewBindings.findChildViewById(rootView, id);
      if (clearicom == null) {
        break missingId;
      }

      id = R.id.fl_item_edit_view;
      RelativeLayout flItemEditView = ViewBindings.findChildViewById(rootView, id);
      if (flItemEditView == null) {
        break missingId;
      }

      id = R.id.item_download_view;
      ImageView itemDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadView == null) {
        break missingId;
      }

      id = R.id.item_image_view;
      ImageFilterView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_progress;
      ProgressBar itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }

      id = R.id.item_select_view;
      View itemSelectView = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new AdapterAddFilterItemBinding((ConstraintLayout) rootView, clearicom,
          flItemEditView, itemDownloadView, itemImageView, itemName, itemProgress, itemSelectView);
    }
    // Turns the numeric ID into its resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
