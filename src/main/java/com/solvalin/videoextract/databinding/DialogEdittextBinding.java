/*
 * Binds the edit-text dialog layout: a LinearLayout root with two TextView buttons and one
 * EditText. The inflate overloads pass the inflated root to bind, which finds the three children
 * in order and throws a NullPointerException naming the first missing id. The fields are assigned
 * once through the private constructor.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class DialogEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnQd;

  @NonNull
  public final TextView btnQx;

  @NonNull
  public final EditText dialogEdit;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private DialogEdittextBinding(@NonNull LinearLayout rootView, @NonNull TextView btnQd,
      @NonNull TextView btnQx, @NonNull EditText dialogEdit) {
    this.rootView = rootView;
    this.btnQd = btnQd;
    this.btnQx = btnQx;
    this.dialogEdit = dialogEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it in the next step, and only
    // on request.
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // For example, if btn_qd is found but btn_qx is not, the block breaks with id at R.id.btn_qx,
    // and dialog_edit is never looked up.
    missingId: {
      id = R.id.btn_qd;
      TextView btnQd = ViewBindings.findChildViewById(rootView, id);
      if (btnQd == null) {
        break missingId;
      }

      id = R.id.btn_qx;
      TextView btnQx = ViewBindings.findChildViewById(rootView, id);
      if (btnQx == null) {
        break missingId;
      }

      id = R.id.dialog_edit;
      EditText dialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogEdittextBinding((LinearLayout) rootView, btnQd, btnQx, dialogEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
