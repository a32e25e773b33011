/*
 * Binds the item_edit_text_style layout, whose whole tree is a single ImageView. That one view is
 * both the root and the image field, so bind needs no child lookups and has no missing-id path.
 * Either inflate overload passes its result to bind.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xiaoyin.nowatermk.R;

public final class ItemEditTextStyleBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This refers to the same ImageView object as rootView.
   */
  @NonNull
  public final ImageView image;

  private ItemEditTextStyleBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTextStyleBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is the only failure bind checks explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with ClassCastException.
    ImageView image = (ImageView) rootView;

    return new ItemEditTextStyleBinding((ImageView) rootView, image);
  }
}
