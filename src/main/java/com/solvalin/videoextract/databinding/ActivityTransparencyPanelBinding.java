/*
 * Gathers the views of the transparency panel layout into one object with public final fields: a
 * LinearLayout root and twelve required children, including two seek bars and a toolbar. The
 * inflate overloads build the view tree and pass it to bind. bind looks up each child in a fixed
 * order and builds the binding only if every lookup succeeds. If one is absent, it throws a
 * NullPointerException naming the first missing id in that order, so callers never see a binding
 * with a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.ui.huawei.seekbar.MySeekBar;
import com.xiaoyin.nowatermk.R;

public final class ActivityTransparencyPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to LinearLayout before it is stored here.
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
  public final MySeekBar sbItems;

  @NonNull
  public final TextView seekTotal;

  @NonNull
  public final TextView seekTotal0;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout videoPlay;

  /**
   * The field named view is a TextView, not the root; the root is reached only through getRoot.
   */
  @NonNull
  public final TextView view;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final ImageView viewPlays;

  /**
   * Called only from bind, after all twelve lookups have returned non-null views.
   */
  private ActivityTransparencyPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endTime, @NonNull LinearLayout llTime,
      @NonNull AppCompatSeekBar prossBar, @NonNull MySeekBar sbItems,
      @NonNull TextView seekTotal, @NonNull TextView seekTotal0, @NonNull TextView startTime,
      @NonNull Toolbar toolbar, @NonNull LinearLayout videoPlay, @NonNull TextView view,
      @NonNull TextView viewConfirm, @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.sbItems = sbItems;
    this.seekTotal = seekTotal;
    this.seekTotal0 = seekTotal0;
    this.startTime = startTime;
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
  public static ActivityTransparencyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparencyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build suitable layout parameters, while attaching
    // waits for the check below.
    View root = inflater.inflate(R.layout.activity_transparency_panel, parent, false);
    // If attachToParent is true with a null parent, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparencyPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each null result breaks to the throw below with id still naming the failed lookup; later
    // lookups and the constructor are skipped.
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

      id = R.id.sb_items;
      // The generic lookup result is cast to MySeekBar on assignment, so a view of another class
      // under sb_items throws ClassCastException here rather than breaking out.
      MySeekBar sbItems = ViewBindings.findChildViewById(rootView, id);
      if (sbItems == null) {
        break missingId;
      }

      id = R.id.seek_total;
      TextView seekTotal = ViewBindings.findChildViewById(rootView, id);
      if (seekTotal == null) {
        break missingId;
      }

      id = R.id.seek_total_0;
      TextView seekTotal0 = ViewBindings.findChildViewById(rootView, id);
      if (seekTotal0 == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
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

      // With every child present, a root that is not a LinearLayout makes this cast throw
      // ClassCastException rather than the missing-view error.
      return new ActivityTransparencyPanelBinding((LinearLayout) rootView, endTime, llTime,
          prossBar, sbItems, seekTotal, seekTotal0, startTime, toolbar, videoPlay, view, viewConfirm,
          viewPlays);
    }
    // Example: if endTime through seek_total_0 are found but startTime is missing, id equals
    // R.id.startTime here and the message carries its resource name, while toolbar and the rest go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
