/*
 * Binds the item_vip layout, with a ConstraintLayout root, a RelativeLayout and four TextViews
 * whose ids share the viewTop prefix. Each inflate overload inflates the layout and delegates to
 * bind. bind looks up the five ids in declaration order and returns an instance only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing id, so every field of
 * a returned instance is non-null.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout viewTop;

  @NonNull
  public final TextView viewTopDiscount;

  @NonNull
  public final TextView viewTopMoney;

  @NonNull
  public final TextView viewTopName;

  @NonNull
  public final TextView viewTopOriginalPrice;

  private ItemVipBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout viewTop,
      @NonNull TextView viewTopDiscount, @NonNull TextView viewTopMoney,
      @NonNull TextView viewTopName, @NonNull TextView viewTopOriginalPrice) {
    this.rootView = rootView;
    this.viewTop = viewTop;
    this.viewTopDiscount = viewTopDiscount;
    this.viewTopMoney = viewTopMoney;
    this.viewTopName = viewTopName;
    this.viewTopOriginalPrice = viewTopOriginalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the root; a non-null parent only supplies its layout params.
    // The explicit addView below needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.viewTop;
      RelativeLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Example: if viewTop is found but viewTopDiscount is not, the break leaves id as
      // R.id.viewTopDiscount. The message names it, and the remaining three text views are never
      // searched.
      id = R.id.viewTopDiscount;
      TextView viewTopDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDiscount == null) {
        break missingId;
      }

      id = R.id.viewTopMoney;
      TextView viewTopMoney = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMoney == null) {
        break missingId;
      }

      id = R.id.viewTopName;
      TextView viewTopName = ViewBindings.findChildViewById(rootView, id);
      if (viewTopName == null) {
        break missingId;
      }

      id = R.id.viewTopOriginalPrice;
      TextView viewTopOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewTopOriginalPrice == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type fails with ClassCastException
      // only after all five children were found.
      return new ItemVipBinding((ConstraintLayout) rootView, viewTop, viewTopDiscount, viewTopMoney,
          viewTopName, viewTopOriginalPrice);
    }
    // getResourceName turns the first missing id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
