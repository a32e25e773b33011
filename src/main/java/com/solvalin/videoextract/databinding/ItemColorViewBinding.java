/*
 * Binds the item_color_view layout to its ConstraintLayout root and two plain Views, one with id
 * bg_view_item_color and one with id color_view_item_color. Both inflate overloads produce the
 * tree and pass it to bind, which finds both children before it builds the binding. If either is
 * absent, bind throws with that child's resource name. getRoot returns the root typed as a
 * ConstraintLayout.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ItemColorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgViewItemColor;

  @NonNull
  public final View colorViewItemColor;

  private ItemColorViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgViewItemColor,
      @NonNull View colorViewItemColor) {
    this.rootView = rootView;
    this.bgViewItemColor = bgViewItemColor;
    this.colorViewItemColor = colorViewItemColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_color_view, parent, false);
    // This step needs a non-null parent; with attachToParent true and no parent it throws on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // The background view is looked up first, so if both are absent the error names
    // bg_view_item_color.
    missingId: {
      id = R.id.bg_view_item_color;
      View bgViewItemColor = ViewBindings.findChildViewById(rootView, id);
      if (bgViewItemColor == null) {
        break missingId;
      }

      id = R.id.color_view_item_color;
      View colorViewItemColor = ViewBindings.findChildViewById(rootView, id);
      if (colorViewItemColor == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemColorViewBinding((ConstraintLayout) rootView, bgViewItemColor,
          colorViewItemColor);
    }
    // The message carries the resource name of the missing id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
