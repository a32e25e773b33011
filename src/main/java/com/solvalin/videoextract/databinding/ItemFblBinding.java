/*
 * Binds the item_fbl layout to its ConstraintLayout root and a single TextView with id item_fbl.
 * Both inflate overloads produce the tree and pass it to bind. bind checks for that one child and
 * constructs the binding only if it is present; otherwise it throws a NullPointerException with
 * the id's resource name.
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

public final class ItemFblBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemFbl;

  private ItemFblBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemFbl) {
    this.rootView = rootView;
    this.itemFbl = itemFbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFblBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFblBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the item's ConstraintLayout, which bind then casts.
    View root = inflater.inflate(R.layout.item_fbl, parent, false);
    // Callers passing attachToParent true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFblBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Only one lookup occurs, so the error path can only report item_fbl.
    missingId: {
      id = R.id.item_fbl;
      TextView itemFbl = ViewBindings.findChildViewById(rootView, id);
      if (itemFbl == null) {
        break missingId;
      }

      // A layout root other than a ConstraintLayout throws ClassCastException here.
      return new ItemFblBinding((ConstraintLayout) rootView, itemFbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
