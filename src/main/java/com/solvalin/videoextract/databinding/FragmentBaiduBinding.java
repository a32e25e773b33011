/*
 * Binds the fragment_baidu layout: a LinearLayout root containing an ImageView, a LinearLayout and
 * a RecyclerView. inflate builds the tree and defers to bind, which resolves iv_title, ll_title
 * and recyclerview_hot in order. bind constructs the binding only when all three exist; otherwise
 * it throws a NullPointerException carrying the missing id's resource name.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class FragmentBaiduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Found by id only; the binding sets no adapter or layout manager on it, so callers must
   * configure both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerviewHot;

  private FragmentBaiduBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerviewHot) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llTitle = llTitle;
    this.recyclerviewHot = recyclerviewHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach false leaves the choice of attaching to the caller, while
    // the root still takes its layout params from the parent.
    View root = inflater.inflate(R.layout.fragment_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaiduBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_hot;
      RecyclerView recyclerviewHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHot == null) {
        break missingId;
      }

      // Only reached after all three lookups succeeded; the cast demands a LinearLayout root.
      return new FragmentBaiduBinding((LinearLayout) rootView, ivTitle, llTitle, recyclerviewHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
