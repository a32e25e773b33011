/*
 * Binds the material editing layout from R.layout.fragment_material_edit_layout. Here the root is
 * a FrameLayout, and bind finds two required children under it: content_layout, itself a
 * FrameLayout, and reference_line_view. inflate loads the layout and defers to bind, which builds
 * the binding only when both views are present. When either is missing, bind throws a
 * NullPointerException naming it.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.ui.huawei.util.ReferenceLineView;
import com.xiaoyin.nowatermk.R;

public final class FragmentMaterialEditLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ReferenceLineView referenceLineView;

  private FragmentMaterialEditLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ReferenceLineView referenceLineView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.referenceLineView = referenceLineView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout params; attachment is done separately, once,
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_material_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it holds content_layout or
    // reference_line_view, whichever was absent first.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.reference_line_view;
      ReferenceLineView referenceLineView = ViewBindings.findChildViewById(rootView, id);
      if (referenceLineView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new FragmentMaterialEditLayoutBinding((FrameLayout) rootView, contentLayout,
          referenceLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
