/*
 * Binds the item_audio_work layout, whose root is a LinearLayout, to typed references for thirteen
 * child views: three ImageViews, three TextViews, an AVLoadingIndicatorView, five
 * AppCompatTextViews and a LinearLayout. Both inflate overloads produce the row and pass it to
 * bind. bind looks up the children in a fixed order and creates the binding only when every one is
 * present. If any lookup fails, bind throws a NullPointerException naming the first missing id, so
 * a binding that exists always has all thirteen fields set.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;
import com.xiaoyin.nowatermk.R;

public final class ItemAudioWorkBinding implements ViewBinding {
  /**
   * The root row is private and returned as a LinearLayout from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imPlay;

  /**
   * The field is typed as a TextView whatever its name suggests, so the view with this id in the
   * layout must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView imgSelect;

  @NonNull
  public final ImageView ivFx;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final AVLoadingIndicatorView loadingAnimation;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView view;

  @NonNull
  public final TextView view02;

  @NonNull
  public final LinearLayout viewInfo;

  /**
   * bind supplies every argument only after all lookups have succeeded, so no field is ever null.
   */
  private ItemAudioWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imPlay,
      @NonNull TextView imgSelect, @NonNull ImageView ivFx, @NonNull ImageView ivName,
      @NonNull AVLoadingIndicatorView loadingAnimation, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvTime, @NonNull TextView view,
      @NonNull TextView view02, @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.imPlay = imPlay;
    this.imgSelect = imgSelect;
    this.ivFx = ivFx;
    this.ivName = ivName;
    this.loadingAnimation = loadingAnimation;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.view = view;
    this.view02 = view02;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout parameters go unresolved because there is no parent to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets it supply layout parameters while root stays the
    // row itself instead of the parent.
    View root = inflater.inflate(R.layout.item_audio_work, parent, false);
    // A null parent combined with attachToParent true throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // The lookups run in declaration order, and the first null breaks out with id still set to
    // that view. For example, a layout missing iv_fx stops after img_select and reports
    // R.id.iv_fx.
    missingId: {
      id = R.id.im_play;
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.img_select;
      // findChildViewById infers its return type from the assignment, so a view with this id that
      // is not a TextView fails with ClassCastException rather than through the missing-id path.
      TextView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv_fx;
      ImageView ivFx = ViewBindings.findChildViewById(rootView, id);
      if (ivFx == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      AVLoadingIndicatorView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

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

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view02;
      TextView view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemAudioWorkBinding((LinearLayout) rootView, imPlay, imgSelect, ivFx, ivName,
          loadingAnimation, tvDuration, tvName, tvNumber, tvSize, tvTime, view, view02, viewInfo);
    }
    // This runs only after a break; the resource name makes the exception message name the missing
    // id instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
