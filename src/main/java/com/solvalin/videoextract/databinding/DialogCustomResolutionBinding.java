/*
 * Binds the custom resolution dialog layout: a LinearLayout root holding a close image, two
 * EditTexts for height and width, and a confirm TextView. Each inflate overload funnels into bind,
 * which finds the four children in order and throws a NullPointerException with the resource name
 * of the first one missing. All fields are final and assigned once, so a binding never carries a
 * null view.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class DialogCustomResolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText edtH;

  @NonNull
  public final EditText edtW;

  @NonNull
  public final TextView tvQd;

  /**
   * Private, so instances exist only once bind has checked every child.
   */
  private DialogCustomResolutionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull EditText edtH, @NonNull EditText edtW,
      @NonNull TextView tvQd) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.edtH = edtH;
    this.edtW = edtW;
    this.tvQd = tvQd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the inflater does not attach the root, which
    // leaves that to the next step.
    View root = inflater.inflate(R.layout.dialog_custom_resolution, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomResolutionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The lookups run in a fixed order and stop at the first gap. For example, if btn_close and
    // edt_h resolve but edt_w does not, id remains R.id.edt_w and that name reaches the message.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edt_h;
      EditText edtH = ViewBindings.findChildViewById(rootView, id);
      if (edtH == null) {
        break missingId;
      }

      id = R.id.edt_w;
      EditText edtW = ViewBindings.findChildViewById(rootView, id);
      if (edtW == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new DialogCustomResolutionBinding((LinearLayout) rootView, btnClose, edtH, edtW,
          tvQd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
