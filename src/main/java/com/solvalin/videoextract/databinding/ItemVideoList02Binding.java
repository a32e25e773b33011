/*
 * Holds typed references to five child views of the item_video_list_02 layout and to its
 * ConstraintLayout root. Both inflate overloads create the tree and pass the root to bind. bind
 * looks the children up by id in a fixed order and stops at the first id with no matching view.
 * That id becomes a readable resource name in the thrown exception, so a layout edit that drops or
 * renames any of these ids fails at bind time rather than when a field is first used.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shehuan.niv.NiceImageView;
import com.xiaoyin.nowatermk.R;

public final class ItemVideoList02Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView imgIcon;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemVideoList02Binding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView imgIcon, @NonNull ImageView imgSelect, @NonNull RelativeLayout rlIcon,
      @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgSelect = imgSelect;
    this.rlIcon = rlIcon;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoList02Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoList02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params here. The attach step below
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_list_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoList02Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_icon;
      NiceImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Example: if img_icon is found but img_select is not, id holds R.id.img_select when the
      // break runs. The exception then names img_select, and rl_icon, tvSize and tvTime are never
      // searched.
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tvSize;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemVideoList02Binding((ConstraintLayout) rootView, imgIcon, imgSelect, rlIcon,
          tvSize, tvTime);
    }
    // getResourceName turns the numeric id into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
