/*
 * Binds the three views of the adapter_add_text_font_header layout, which has a ConstraintLayout
 * root, to public final fields. inflate builds the tree and hands it to bind. bind looks up
 * item_normal_view, item_select_view and item_style_default in that order and throws on the first
 * one that is missing.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class AdapterAddTextFontHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemNormalView;

  @NonNull
  public final View itemSelectView;

  @NonNull
  public final TextView itemStyleDefault;

  private AdapterAddTextFontHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemNormalView, @NonNull View itemSelectView,
      @NonNull TextView itemStyleDefault) {
    this.rootView = rootView;
    this.itemNormalView = itemNormalView;
    this.itemSelectView = itemSelectView;
    this.itemStyleDefault = itemStyleDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddTextFontHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddTextFontHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_add_text_font_header, parent, false);
    // Attaching happens here rather than in inflater.inflate, so bind always receives the layout's
    // own root. parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddTextFontHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it holds the ID that returned null, and the
    // code after the block turns that ID into a name.
    missingId: {
      id = R.id.item_normal_view;
      View itemNormalView = ViewBindings.findChildViewById(rootView, id);
      if (itemNormalView == null) {
        break missingId;
      }

      id = R.id.item_select_view;
      View itemSelectView = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectView == null) {
        break missingId;
      }

      id = R.id.item_style_default;
      TextView itemStyleDefault = ViewBindings.findChildViewById(rootView, id);
      if (itemStyleDefault == null) {
        break missingId;
      }

      return new AdapterAddTextFontHeaderBinding((ConstraintLayout) rootView, itemNormalView,
          itemSelectView, itemStyleDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name. For example,
    // the message ends with item_style_default's name when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
