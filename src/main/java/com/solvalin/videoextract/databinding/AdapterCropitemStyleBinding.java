/*
 * Binds the adapter_cropitem_style layout, a ConstraintLayout root with an image view and a text
 * view found by ID. bind looks up item_image_view and then style, and throws on the first one that
 * is absent. The root is exposed twice: through getRoot and through the rootview field.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class AdapterCropitemStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  /**
   * The same object as rootView; the two names differ only in letter case.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView style;

  private AdapterCropitemStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImageView, @NonNull ConstraintLayout rootview,
      @NonNull TextView style) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.rootview = rootview;
    this.style = style;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCropitemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCropitemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is attached only below, when
    // asked. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_cropitem_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCropitemStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      // The root is taken by a cast because findChildViewById searches only descendants. A root
      // that is not a ConstraintLayout makes this line throw ClassCastException.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.style;
      TextView style = ViewBindings.findChildViewById(rootView, id);
      if (style == null) {
        break missingId;
      }

      return new AdapterCropitemStyleBinding((ConstraintLayout) rootView, itemImageView, rootview,
          style);
    }
    // If both lookups would fail, only item_image_view is reported, because the block is left at
    // the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
