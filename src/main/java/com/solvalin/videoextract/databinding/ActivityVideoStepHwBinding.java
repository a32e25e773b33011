/*
 * Wraps an inflated activity_video_step_hw layout, whose root is a LinearLayout, and holds a
 * typed, non-null reference to each of its nineteen named child views. Callers either use inflate,
 * which inflates the layout and hands the root to bind, or call bind on a root they already have.
 * bind looks up each id in a fixed order. It then either builds the instance through the private
 * constructor or throws, naming the first id it could not find. An instance keeps no state beyond
 * these final references to the one tree passed to bind.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.ui.huawei.seekbar.SpeedBar;
import com.solvalin.videoextract.ui.huawei.util.EditorTextView;
import com.xiaoyin.nowatermk.R;

public final class ActivityVideoStepHwBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. Only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changui;

  @NonNull
  public final EditorTextView curveSpeed;

  @NonNull
  public final View curveView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final EditorTextView generalSpeed;

  @NonNull
  public final View generalView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final FrameLayout quxian;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final SpeedBar speedbar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ConstraintLayout titleLayout;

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

  private ActivityVideoStepHwBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changui, @NonNull EditorTextView curveSpeed, @NonNull View curveView,
      @NonNull TextView endTime, @NonNull EditorTextView generalSpeed, @NonNull View generalView,
      @NonNull Guideline guideline, @NonNull LinearLayout llTime, @NonNull AppCompatSeekBar prossBar,
      @NonNull FrameLayout quxian, @NonNull RecyclerView rvSpeed, @NonNull SpeedBar speedbar,
      @NonNull TextView startTime, @NonNull ConstraintLayout titleLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout videoPlay, @NonNull TextView view, @NonNull TextView viewConfirm,
      @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.changui = changui;
    this.curveSpeed = curveSpeed;
    this.curveView = curveView;
    this.endTime = endTime;
    this.generalSpeed = generalSpeed;
    this.generalView = generalView;
    this.guideline = guideline;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.quxian = quxian;
    this.rvSpeed = rvSpeed;
    this.speedbar = speedbar;
    this.startTime = startTime;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.videoPlay = videoPlay;
    this.view = view;
    this.viewConfirm = viewConfirm;
    this.viewPlays = viewPlays;
  }

  /**
   * Returns the tree's root with its concrete LinearLayout type, using a covariant return in place
   * of ViewBinding's View-returning getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityVideoStepHwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoStepHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to LayoutInflater only so the root's layout params are built from it.
    // Attaching is always deferred to addView below, so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_video_step_hw, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because parent.addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView and either returns a fully populated binding or
   * throws; it never returns a partial one.
   */
  @NonNull
  public static ActivityVideoStepHwBinding bind(@NonNull View rootView) {
    // Assigned just before every lookup so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Labeled block: any failed lookup breaks past the return to the error path below. The checks
    // run in field order, so only the first missing id is reported even if several are absent.
    missingId: {
      id = R.id.changui;
      // ViewBindings.findChildViewById looks among rootView's children and their descendants and
      // returns null when no view has the id, which is what each check tests.
      LinearLayout changui = ViewBindings.findChildViewById(rootView, id);
      if (changui == null) {
        break missingId;
      }

      id = R.id.curve_speed;
      EditorTextView curveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (curveSpeed == null) {
        break missingId;
      }

      id = R.id.curve_view;
      View curveView = ViewBindings.findChildViewById(rootView, id);
      if (curveView == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.general_speed;
      EditorTextView generalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (generalSpeed == null) {
        break missingId;
      }

      id = R.id.general_view;
      View generalView = ViewBindings.findChildViewById(rootView, id);
      if (generalView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.quxian;
      FrameLayout quxian = ViewBindings.findChildViewById(rootView, id);
      if (quxian == null) {
        break missingId;
      }

      id = R.id.rv_speed;
      RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeed == null) {
        break missingId;
      }

      id = R.id.speedbar;
      SpeedBar speedbar = ViewBindings.findChildViewById(rootView, id);
      if (speedbar == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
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

      // rootView is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after all nineteen lookups have already succeeded.
      return new ActivityVideoStepHwBinding((LinearLayout) rootView, changui, curveSpeed, curveView,
          endTime, generalSpeed, generalView, guideline, llTime, prossBar, quxian, rvSpeed,
          speedbar, startTime, titleLayout, toolbar, videoPlay, view, viewConfirm, viewPlays);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view. For example, if only speedbar is absent, the first eleven lookups pass and
    // the message ends in id/speedbar.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
