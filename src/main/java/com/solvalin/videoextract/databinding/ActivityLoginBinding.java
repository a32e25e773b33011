/*
 * Holds typed references to the views of the login screen layout, so callers can reach each
 * button, label and the checkbox without their own lookups. Either inflate method builds the view
 * tree and passes its root to bind, which looks up each required child by id in a fixed order.
 * Bind returns a binding only when all nine children are found; otherwise it throws, naming the
 * first id that was not found.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnQqLogin;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final LinearLayout btnWxLogin;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final CheckBox viewCheck;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnQqLogin,
      @NonNull ImageView btnReturn, @NonNull LinearLayout btnWxLogin, @NonNull TextView tvAppName,
      @NonNull TextView tvQq, @NonNull TextView tvWx, @NonNull TextView tvXy,
      @NonNull TextView tvYs, @NonNull CheckBox viewCheck) {
    this.rootView = rootView;
    this.btnQqLogin = btnQqLogin;
    this.btnReturn = btnReturn;
    this.btnWxLogin = btnWxLogin;
    this.tvAppName = tvAppName;
    this.tvQq = tvQq;
    this.tvWx = tvWx;
    this.tvXy = tvXy;
    this.tvYs = tvYs;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and it has no parent to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be built for it, but the inflater
    // never attaches; attaching is done separately below. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.btn_qq_login;
      // Returns null when no descendant has this id, which ends the block early.
      LinearLayout btnQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQqLogin == null) {
        break missingId;
      }

      id = R.id.btn_return;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      LinearLayout btnWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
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

      id = R.id.tv_xy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      CheckBox viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast requires the layout's root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, btnQqLogin, btnReturn, btnWxLogin,
          tvAppName, tvQq, tvWx, tvXy, tvYs, viewCheck);
    }
    // For example, if tv_qq is absent, id is R.id.tv_qq and the message ends with its full
    // "package:id/tv_qq" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
