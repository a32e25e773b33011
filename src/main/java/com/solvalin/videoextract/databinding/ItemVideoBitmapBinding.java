/*
 * Gives callers direct access to the single LinearLayout child of the item_video_bitmap layout
 * through a field, so they need no repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds the child by id and throws if it is absent, and it can
 * also be called on its own for a tree inflated elsewhere.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ItemVideoBitmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llVideoPic;

  private ItemVideoBitmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llVideoPic) {
    this.rootView = rootView;
    this.llVideoPic = llVideoPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root, yet a non-null parent still supplies the root's
    // layout params. Attaching is done explicitly on the next line, which dereferences parent, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBitmapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_video_pic;
      LinearLayout llVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPic == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A different root type fails
      // here with ClassCastException even though the child was found.
      return new ItemVideoBitmapBinding((ConstraintLayout) rootView, llVideoPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
