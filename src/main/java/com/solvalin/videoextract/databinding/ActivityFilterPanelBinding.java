/*
 * Binds the views of the activity_filter_panel layout to typed final fields: the same eleven views
 * as the effect panel binding, plus sbItems, a FilterSeekBar. Both inflate overloads build the
 * layout and pass its root to bind, which resolves the twelve ids one after another. bind builds
 * an instance only when all twelve are present. A missing id stops the sequence at that point and
 * becomes a NullPointerException naming the resource, so later ids are not checked and no partly
 * filled binding is returned.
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

import com.solvalin.videoextract.ui.huawei.seekbar.FilterSeekBar;
import com.solvalin.videoextract.ui.huawei.tab.TabTopLayout;
import com.xiaoyin.nowatermk.R;

public final class ActivityFilterPanelBinding implements ViewBinding {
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
  public final FilterSeekBar sbItems;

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

  /**
   * Argument order must match the call at the end of bind, where sbItems sits between rlPic and
   * startTime. Several parameters share a type, so a swap would still compile.
   */
  private ActivityFilterPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView endTime,
      @NonNull LinearLayout llTime, @NonNull AppCompatSeekBar prossBar,
      @NonNull RecyclerView rlPic, @NonNull FilterSeekBar sbItems, @NonNull TextView startTime,
      @NonNull TabTopLayout tabTopLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout videoPlay, @NonNull TextView view, @NonNull TextView viewConfirm,
      @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.rlPic = rlPic;
    this.sbItems = sbItems;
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
  public static ActivityFilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filter_panel, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterPanelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing required view can be reported by name.
    int id;
    // Any break leaves the block with id set to the lookup that failed. Success returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.endTime;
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

      id = R.id.sb_items;
      // Resolved to the custom FilterSeekBar type; a plain seek bar under sb_items would fail the
      // assignment with ClassCastException.
      FilterSeekBar sbItems = ViewBindings.findChildViewById(rootView, id);
      if (sbItems == null) {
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

      return new ActivityFilterPanelBinding((LinearLayout) rootView, endTime, llTime, prossBar,
          rlPic, sbItems, startTime, tabTopLayout, toolbar, videoPlay, view, viewConfirm,
          viewPlays);
    }
    // For example, if sb_items and toolbar are both absent, sb_items is checked fifth and breaks
    // first, so only it is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
