/*
 * Wraps the single-view empty layout, whose root FrameLayout is also its only bound view. bind
 * does no id lookups; it checks the root for null and exposes it twice, through getRoot and
 * through the empty field.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xiaoyin.nowatermk.R;

public final class EmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout empty;

  private EmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout empty) {
    this.rootView = rootView;
    this.empty = empty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected explicitly before the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // empty and rootView are the same object; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout empty = (FrameLayout) rootView;

    return new EmptyBinding((FrameLayout) rootView, empty);
  }
}
