/*
 * Gives typed access to the item_video_pic layout: a LinearLayout root with a LinearLayout child
 * and a RelativeLayout child. inflate creates the tree and passes the root to bind. bind requires
 * both ids, checking ll_video_pic before rl_video_pic, and throws naming the first one it cannot
 * find.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ItemVideoPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVideoPic;

  @NonNull
  public final RelativeLayout rlVideoPic;

  private ItemVideoPicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llVideoPic,
      @NonNull RelativeLayout rlVideoPic) {
    this.rootView = rootView;
    this.llVideoPic = llVideoPic;
    this.rlVideoPic = rlVideoPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is used, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The explicit addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_video_pic;
      LinearLayout llVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPic == null) {
        break missingId;
      }

      // Example: with ll_video_pic present and rl_video_pic absent, id is R.id.rl_video_pic at the
      // break, so the exception names that id.
      id = R.id.rl_video_pic;
      RelativeLayout rlVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPic == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // both children were found.
      return new ItemVideoPicBinding((LinearLayout) rootView, llVideoPic, rlVideoPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
