/*
 * Binds a style item layout made of a RecyclerView and one included transparency seekbar layout.
 * Bind checks both children in order and throws a NullPointerException naming the first missing
 * ID. Either inflate overload funnels into bind.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ItemviewTextStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final LayoutTransSeekbarBinding viewSeekbarStyle;

  private ItemviewTextStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull LayoutTransSeekbarBinding viewSeekbarStyle) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.viewSeekbarStyle = viewSeekbarStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by addView, so attachToParent
    // true with a null parent fails.
    View root = inflater.inflate(R.layout.itemview_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewTextStyleBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing and reports its ID below.
    int id;
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.view_seekbar_style;
      View viewSeekbarStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekbarStyle == null) {
        break missingId;
      }
      // The found child is rebound through LayoutTransSeekbarBinding.bind, which applies its own
      // missing-view check.
      LayoutTransSeekbarBinding binding_viewSeekbarStyle = LayoutTransSeekbarBinding.bind(viewSeekbarStyle);

      return new ItemviewTextStyleBinding((ConstraintLayout) rootView, recycleview,
          binding_viewSeekbarStyle);
    }
    // Converts the failed ID into its full resource name so the exception shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
