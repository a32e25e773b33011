/*
 * Binds the text-style layout from R.layout.fragment_edit_text_style: a ConstraintLayout root
 * holding a TabTopLayout and a ViewPager2. inflate produces the view tree and passes its root to
 * bind. bind resolves tab_top_layout and then viewpager, and throws a NullPointerException with
 * the resource name of whichever is missing first. Callers get the two children through final
 * public fields and the root through getRoot.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solvalin.videoextract.ui.huawei.tab.TabTopLayout;
import com.xiaoyin.nowatermk.R;

public final class FragmentEditTextStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabTopLayout tabTopLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentEditTextStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabTopLayout tabTopLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabTopLayout = tabTopLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container layout params and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout params while leaving
    // the single addView call to the check below.
    View root = inflater.inflate(R.layout.fragment_edit_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTextStyleBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated just before each lookup, breaking out leaves it pointing at the
    // missing view, tab_top_layout being checked before viewpager.
    missingId: {
      id = R.id.tab_top_layout;
      TabTopLayout tabTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTopLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This cast only succeeds when the layout's root element is a ConstraintLayout.
      return new FragmentEditTextStyleBinding((ConstraintLayout) rootView, tabTopLayout, viewpager);
    }
    // Only reached by a break; the ID becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
