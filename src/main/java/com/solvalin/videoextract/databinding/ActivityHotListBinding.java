/*
 * Binds the views of the activity_hot_list layout to typed final fields under a LinearLayout root:
 * a return image, a title RecyclerView, a FrameLayout container and a ViewPager. The inflate
 * overloads create the layout and pass its root to bind. bind resolves the four ids in order and
 * either builds the binding or throws with the resource name of the first one it could not find.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.xiaoyin.nowatermk.R;

public final class ActivityHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final RecyclerView recyclerviewHotTitle;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ViewPager viewpagerHot;

  private ActivityHotListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnReturn,
      @NonNull RecyclerView recyclerviewHotTitle, @NonNull FrameLayout splashContainer,
      @NonNull ViewPager viewpagerHot) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.recyclerviewHotTitle = recyclerviewHotTitle;
    this.splashContainer = splashContainer;
    this.viewpagerHot = viewpagerHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root even when a parent is
    // given. The optional addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing required view can be reported by name.
    int id;
    // Breaking out keeps id on the failed lookup. For example, with only viewpager_hot absent, the
    // first three succeed and id ends as R.id.viewpager_hot.
    missingId: {
      id = R.id.btn_return;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.recyclerview_hot_title;
      RecyclerView recyclerviewHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHotTitle == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.viewpager_hot;
      ViewPager viewpagerHot = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerHot == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityHotListBinding((LinearLayout) rootView, btnReturn, recyclerviewHotTitle,
          splashContainer, viewpagerHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
