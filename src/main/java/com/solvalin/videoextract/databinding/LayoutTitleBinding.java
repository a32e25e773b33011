/*
 * Binds the layout_title layout, whose root is a RelativeLayout, to two ImageView references and
 * one TextView. Both inflate overloads end in bind, which looks up the three children by id. It
 * returns a binding only when all three are found and otherwise throws an exception that names the
 * missing id.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final ImageView btnReturn02;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnReturn,
      @NonNull ImageView btnReturn02, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.btnReturn02 = btnReturn02;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and the view is added to it in a
    // separate step only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order btn_return, btn_return_02, tv_title and stop at the first
    // null. For example, if btn_return_02 is absent, tv_title is never searched and id reports
    // btn_return_02.
    missingId: {
      id = R.id.btn_return;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_return_02;
      ImageView btnReturn02 = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn02 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with a ClassCastException, not with
      // the missing-view exception.
      return new LayoutTitleBinding((RelativeLayout) rootView, btnReturn, btnReturn02, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
