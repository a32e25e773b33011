/*
 * Binds the dialog_login layout, whose LinearLayout root holds a close image, two LinearLayout
 * rows, a CheckBox and two labels. The inflate overloads build the tree and pass it to bind. bind
 * resolves the six IDs in a fixed order and builds the holder only when all of them are found.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnQqLogin;

  @NonNull
  public final LinearLayout btnWxLogin;

  /**
   * Typed as a CheckBox, so its checked state can be read or set directly through this field.
   */
  @NonNull
  public final CheckBox ivChecked;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWx;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnQqLogin, @NonNull LinearLayout btnWxLogin,
      @NonNull CheckBox ivChecked, @NonNull TextView tvQq, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnQqLogin = btnQqLogin;
    this.btnWxLogin = btnWxLogin;
    this.ivChecked = ivChecked;
    this.tvQq = tvQq;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root itself rather than the parent, which
    // is what bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress. If both btn_qq_login and tv_wx are absent, the exception
      // names btn_qq_login because it is checked first.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_qq_login;
      LinearLayout btnQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQqLogin == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      LinearLayout btnWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      CheckBox ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root type throws ClassCastException, but
      // only after all six lookups have passed.
      return new DialogLoginBinding((LinearLayout) rootView, btnClose, btnQqLogin, btnWxLogin,
          ivChecked, tvQq, tvWx);
    }
    // getResourceName converts the int ID into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
