/*
 * Binds the proportion_item layout to typed references for a background ImageView, a proportion
 * TextView and the ConstraintLayout root, which is also exposed as layoutParent. Both inflate
 * overloads end in bind. bind looks up the two children and returns a binding only when both are
 * found.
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

public final class ProportionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * Holds the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TextView proportion;

  private ProportionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ConstraintLayout layoutParent, @NonNull TextView proportion) {
    this.rootView = rootView;
    this.background = background;
    this.layoutParent = layoutParent;
    this.proportion = proportion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProportionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProportionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation, and the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.proportion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProportionItemBinding bind(@NonNull View rootView) {
    int id;
    // background is searched first and proportion second, with id updated before each search, so a
    // break reports the first one missing.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so layoutParent and getRoot() return the same
      // view. A root of another type fails here with a ClassCastException before proportion is
      // searched.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.proportion;
      TextView proportion = ViewBindings.findChildViewById(rootView, id);
      if (proportion == null) {
        break missingId;
      }

      return new ProportionItemBinding((ConstraintLayout) rootView, background, layoutParent,
          proportion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
