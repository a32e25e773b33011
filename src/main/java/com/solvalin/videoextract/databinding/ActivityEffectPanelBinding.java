/*
 * Binds the views of the activity_effect_panel layout to typed final fields, so callers can reach
 * them without doing their own lookups. Both inflate overloads build the layout and hand its root
 * to bind. bind looks up each of the eleven child ids in a fixed order and constructs an instance
 * only when every one is found. The first missing id ends the lookup and is reported by resource
 * name in a NullPointerException, so an instance never holds a null field.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.ui.huawei.tab.TabTopLayout;
import com.xiaoyin.nowatermk.R;

public final class ActivityEffectPanelBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to LinearLayout, so the layout's
   * top element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TabTopLayout tabTopLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout videoPlay;

  @NonNull
  public final TextView view;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final ImageView viewPlays;

  private ActivityEffectPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView endTime,
      @NonNull LinearLayout llTime, @NonNull AppCompatSeekBar prossBar,
      @NonNull RecyclerView rlPic, @NonNull TextView startTime,
      @NonNull TabTopLayout tabTopLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout videoPlay, @NonNull TextView view, @NonNull TextView viewConfirm,
      @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.rlPic = rlPic;
    this.startTime = startTime;
    this.tabTopLayout = tabTopLayout;
    this.toolbar = toolbar;
    this.videoPlay = videoPlay;
    this.view = view;
    this.viewConfirm = viewConfirm;
    this.viewPlays = viewPlays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params come from it. attachToRoot is always
    // false, so inflate returns the layout root rather than parent, and any attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_effect_panel, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectPanelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing required view can be reported by name.
    int id;
    missingId: {
      id = R.id.endTime;
      // The lookup's generic result is assigned to the declared type, so a view of another class
      // under this id fails with ClassCastException instead of breaking out.
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.prossBar;
      AppCompatSeekBar prossBar = ViewBindings.findChildViewById(rootView, id);
      if (prossBar == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tab_top_layout;
      TabTopLayout tabTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTopLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      LinearLayout videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root cast described for the
      // rootView field applies here.
      return new ActivityEffectPanelBinding((LinearLayout) rootView, endTime, llTime, prossBar,
          rlPic, startTime, tabTopLayout, toolbar, videoPlay, view, viewConfirm, viewPlays);
    }
    // For example, if only toolbar is absent, the six earlier lookups succeed, id is left at
    // R.id.toolbar, and the message ends with its package:id/toolbar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
