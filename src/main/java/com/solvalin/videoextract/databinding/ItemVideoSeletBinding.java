/*
 * Exposes the ConstraintLayout root of the item_video_selet layout and seven children as public
 * final fields. Unlike the other list item bindings here, its icon field is a plain ImageView. The
 * inflate overloads build the tree and funnel it into bind. bind checks img_icon, img_select,
 * rl_icon, tvDuration, tvName, tvSize and tvTime in that order, and throws a NullPointerException
 * with the first missing id's resource name, so a constructed instance never holds a null view.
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

import com.xiaoyin.nowatermk.R;

public final class ItemVideoSeletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the lookup accepts any ImageView subclass that carries the img_icon id.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemVideoSeletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgSelect, @NonNull RelativeLayout rlIcon,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgSelect = imgSelect;
    this.rlIcon = rlIcon;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSeletBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root stays detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSeletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so that the attach can happen explicitly below. That
    // step dereferences parent and needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_selet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSeletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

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

      // Example: if the first three views are found but tvDuration is not, id holds
      // R.id.tvDuration at the break. The exception reports it, and tvName, tvSize and tvTime are
      // skipped.
      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // The cast requires the root to be a ConstraintLayout. It runs only after all seven lookups
      // succeeded, so a wrong root type gives ClassCastException rather than the missing-view
      // message.
      return new ItemVideoSeletBinding((ConstraintLayout) rootView, imgIcon, imgSelect, rlIcon,
          tvDuration, tvName, tvSize, tvTime);
    }
    // The id still held in id identifies the missing view. getResourceName converts it to
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
