/*
 * Wraps the panel_keyboard_edit layout and exposes only its ConstraintLayout root, because no
 * child views are looked up. Both inflate overloads end in bind, which checks the root for null
 * and casts it.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiaoyin.nowatermk.R;

public final class PanelKeyboardEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PanelKeyboardEditBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelKeyboardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelKeyboardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_keyboard_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelKeyboardEditBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is the only failure checked
    // here. A root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PanelKeyboardEditBinding((ConstraintLayout) rootView);
  }
}
