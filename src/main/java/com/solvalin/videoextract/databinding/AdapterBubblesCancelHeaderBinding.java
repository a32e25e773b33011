/*
 * Binds the adapter_bubbles_cancel_header layout, whose RelativeLayout root holds one image view
 * found by ID. bind needs only that one lookup, and the rlHead field is the root itself.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class AdapterBubblesCancelHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final RelativeLayout rlHead;

  private AdapterBubblesCancelHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImageView, @NonNull RelativeLayout rlHead) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.rlHead = rlHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBubblesCancelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBubblesCancelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_bubbles_cancel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBubblesCancelHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below the given view, not the view itself, so the
      // root is taken by a cast instead. As a result, rlHead and getRoot return the same object.
      RelativeLayout rlHead = (RelativeLayout) rootView;

      return new AdapterBubblesCancelHeaderBinding((RelativeLayout) rootView, itemImageView,
          rlHead);
    }
    // Only item_image_view can be missing here, so that is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
