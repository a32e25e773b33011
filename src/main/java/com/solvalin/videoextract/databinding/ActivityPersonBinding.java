/*
 * Wraps the activity_person layout in typed final fields: a RelativeLayout root with twenty-one
 * required children of image, text, linear, relative and frame layout types. Callers obtain a
 * binding from an inflate overload, which inflates the layout, or from bind on a view inflated
 * elsewhere. bind queries each id once, in the same order as the fields, and stops at the first
 * one missing by throwing a NullPointerException that names it. A returned binding therefore has
 * every field non-null, and getRoot gives back the same view that was passed to bind.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivityPersonBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, narrowed to RelativeLayout by the cast there. getRoot
   * returns it without wrapping.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final TextView tvKT;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final TextView viewBuyVip;

  @NonNull
  public final LinearLayout viewLogin;

  @NonNull
  public final TextView viewName;

  @NonNull
  public final ImageView viewPersonIm;

  @NonNull
  public final RelativeLayout viewQq;

  @NonNull
  public final RelativeLayout viewShare;

  @NonNull
  public final LinearLayout viewTest;

  @NonNull
  public final RelativeLayout viewText;

  @NonNull
  public final ImageView viewTimes;

  @NonNull
  public final LinearLayout viewWorks;

  @NonNull
  public final RelativeLayout viewYpzz;

  @NonNull
  public final RelativeLayout viewZhsz;

  @NonNull
  public final RelativeLayout viewcjwt;

  /**
   * Private and assignment-only. All null checks and type narrowing happen in bind before this
   * runs.
   */
  private ActivityPersonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnReturn,
      @NonNull LinearLayout llVip, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlVip,
      @NonNull TextView tvKT, @NonNull TextView tvTitle, @NonNull TextView tvVipTime,
      @NonNull FrameLayout viewAd, @NonNull TextView viewBuyVip, @NonNull LinearLayout viewLogin,
      @NonNull TextView viewName, @NonNull ImageView viewPersonIm, @NonNull RelativeLayout viewQq,
      @NonNull RelativeLayout viewShare, @NonNull LinearLayout viewTest,
      @NonNull RelativeLayout viewText, @NonNull ImageView viewTimes,
      @NonNull LinearLayout viewWorks, @NonNull RelativeLayout viewYpzz,
      @NonNull RelativeLayout viewZhsz, @NonNull RelativeLayout viewcjwt) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.llVip = llVip;
    this.rlTitle = rlTitle;
    this.rlVip = rlVip;
    this.tvKT = tvKT;
    this.tvTitle = tvTitle;
    this.tvVipTime = tvVipTime;
    this.viewAd = viewAd;
    this.viewBuyVip = viewBuyVip;
    this.viewLogin = viewLogin;
    this.viewName = viewName;
    this.viewPersonIm = viewPersonIm;
    this.viewQq = viewQq;
    this.viewShare = viewShare;
    this.viewTest = viewTest;
    this.viewText = viewText;
    this.viewTimes = viewTimes;
    this.viewWorks = viewWorks;
    this.viewYpzz = viewYpzz;
    this.viewZhsz = viewZhsz;
    this.viewcjwt = viewcjwt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Callers typically pass this root to setContentView or add it to a container. It is the exact
    // view the children were looked up under.
    return rootView;
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The layout root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attach set to false. addView then does the
    // attaching, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The twenty-one lookups run in field order, from btn_return through viewcjwt. Each one
      // overwrites id before searching, so id always matches the lookup under way.
      id = R.id.btn_return;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.tvKT;
      TextView tvKT = ViewBindings.findChildViewById(rootView, id);
      if (tvKT == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // viewAd is declared as a FrameLayout. If the view with this id is another type, the
      // assignment from the generic lookup throws ClassCastException instead of breaking out.
      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewBuyVip;
      TextView viewBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyVip == null) {
        break missingId;
      }

      id = R.id.viewLogin;
      LinearLayout viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.viewName;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewPersonIm;
      ImageView viewPersonIm = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonIm == null) {
        break missingId;
      }

      id = R.id.viewQq;
      RelativeLayout viewQq = ViewBindings.findChildViewById(rootView, id);
      if (viewQq == null) {
        break missingId;
      }

      id = R.id.viewShare;
      RelativeLayout viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.viewTest;
      LinearLayout viewTest = ViewBindings.findChildViewById(rootView, id);
      if (viewTest == null) {
        break missingId;
      }

      id = R.id.viewText;
      RelativeLayout viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // Halfway through the list, a missing viewTimes would leave id at R.id.viewTimes. The
      // remaining four ids would then not be queried.
      id = R.id.viewTimes;
      ImageView viewTimes = ViewBindings.findChildViewById(rootView, id);
      if (viewTimes == null) {
        break missingId;
      }

      id = R.id.viewWorks;
      LinearLayout viewWorks = ViewBindings.findChildViewById(rootView, id);
      if (viewWorks == null) {
        break missingId;
      }

      id = R.id.viewYpzz;
      RelativeLayout viewYpzz = ViewBindings.findChildViewById(rootView, id);
      if (viewYpzz == null) {
        break missingId;
      }

      id = R.id.viewZhsz;
      RelativeLayout viewZhsz = ViewBindings.findChildViewById(rootView, id);
      if (viewZhsz == null) {
        break missingId;
      }

      id = R.id.viewcjwt;
      RelativeLayout viewcjwt = ViewBindings.findChildViewById(rootView, id);
      if (viewcjwt == null) {
        break missingId;
      }

      // Argument order follows the constructor. Many neighbours share a type (eight RelativeLayout
      // children, four LinearLayouts), so reordering would compile but mis-assign views. The cast
      // requires rootView to be a RelativeLayout.
      return new ActivityPersonBinding((RelativeLayout) rootView, btnReturn, llVip, rlTitle, rlVip,
          tvKT, tvTitle, tvVipTime, viewAd, viewBuyVip, viewLogin, viewName, viewPersonIm, viewQq,
          viewShare, viewTest, viewText, viewTimes, viewWorks, viewYpzz, viewZhsz, viewcjwt);
    }
    // Reached only by a break. id names the first missing view. For example, if all lookups up to
    // viewShare succeed and viewTest is absent, the message gives the resource name for
    // R.id.viewTest. An id with no resource entry makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
