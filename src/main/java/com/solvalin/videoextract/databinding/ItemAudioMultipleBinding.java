/*
 * Binds the item_audio_multiple layout, whose root is a RelativeLayout, to typed references for
 * its thirteen child views: an AVLoadingIndicatorView, two ImageViews, two LinearLayouts, a nested
 * RelativeLayout, five AppCompatTextViews and two plain Views. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up every child by id and calls the private constructor
 * only after all lookups succeed, so a returned binding never holds a null field. If the layout
 * lacks any of these ids, bind throws a NullPointerException that names the first absent id,
 * rather than failing later when a field is used.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;
import com.xiaoyin.nowatermk.R;

public final class ItemAudioMultipleBinding implements ViewBinding {
  /**
   * The root of the inflated row is kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final ImageView imPlay;

  @NonNull
  public final ImageView imSelect;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout rlAction;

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
  public final View view01;

  @NonNull
  public final View view02;

  @NonNull
  public final LinearLayout viewInfo;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null and
   * each field is set once for the life of the binding.
   */
  private ItemAudioMultipleBinding(@NonNull RelativeLayout rootView, @NonNull AVLoadingIndicatorView avi,
      @NonNull ImageView imPlay, @NonNull ImageView imSelect, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout rlAction, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvTime, @NonNull View view01,
      @NonNull View view02, @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.avi = avi;
    this.imPlay = imPlay;
    this.imSelect = imSelect;
    this.llBtn = llBtn;
    this.rlAction = rlAction;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.view01 = view01;
    this.view02 = view02;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's XML layout parameters
   * against; use the three-argument form when the destination parent is known.
   */
  @NonNull
  public static ItemAudioMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout
    // parameters for the root without adding it yet.
    View root = inflater.inflate(R.layout.item_audio_multiple, parent, false);
    // Attaching here rather than inside inflate keeps root pointing at the row, since inflate with
    // attach true returns the parent instead; parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioMultipleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Each found view falls through to the next lookup, and any null breaks to the error path with
    // id still naming that view. For example, if tvName is absent, id holds R.id.tvName and the
    // lookups from tvNumber onward never run.
    missingId: {
      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.im_play;
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.im_select;
      ImageView imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rl_action;
      RelativeLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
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

      id = R.id.view01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view02;
      View view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemAudioMultipleBinding((RelativeLayout) rootView, avi, imPlay, imSelect, llBtn,
          rlAction, tvDuration, tvName, tvNumber, tvSize, tvTime, view01, view02, viewInfo);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
