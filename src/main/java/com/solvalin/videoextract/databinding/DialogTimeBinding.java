/*
 * Holds typed references to the dialog_time layout's views: a LinearLayout root, three
 * EasyPickerView children and two TextViews. Both inflate overloads end in bind, and callers can
 * also call bind directly. bind looks up each child id and throws with the name of the first one
 * absent. The private constructor runs only after every lookup succeeded, so all public fields are
 * non-null.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.view.EasyPickerView;
import com.xiaoyin.nowatermk.R;

public final class DialogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyPickerView epv1;

  @NonNull
  public final EasyPickerView epv2;

  @NonNull
  public final EasyPickerView epv3;

  @NonNull
  public final TextView viewCancel;

  @NonNull
  public final TextView viewConfirm;

  private DialogTimeBinding(@NonNull LinearLayout rootView, @NonNull EasyPickerView epv1,
      @NonNull EasyPickerView epv2, @NonNull EasyPickerView epv3, @NonNull TextView viewCancel,
      @NonNull TextView viewConfirm) {
    this.rootView = rootView;
    this.epv1 = epv1;
    this.epv2 = epv2;
    this.epv3 = epv3;
    this.viewCancel = viewCancel;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards lets parent supply the root's
    // layout params while attachment stays optional; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the failing one; with epv_1
      // present and epv_2 absent, the message names epv_2.
      id = R.id.epv_1;
      EasyPickerView epv1 = ViewBindings.findChildViewById(rootView, id);
      if (epv1 == null) {
        break missingId;
      }

      id = R.id.epv_2;
      EasyPickerView epv2 = ViewBindings.findChildViewById(rootView, id);
      if (epv2 == null) {
        break missingId;
      }

      id = R.id.epv_3;
      EasyPickerView epv3 = ViewBindings.findChildViewById(rootView, id);
      if (epv3 == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      TextView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      return new DialogTimeBinding((LinearLayout) rootView, epv1, epv2, epv3, viewCancel,
          viewConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
