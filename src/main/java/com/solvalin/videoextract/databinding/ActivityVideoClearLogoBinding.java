/*
 * Collects typed references to the views of the activity_video_clear_logo layout so callers can
 * reach each child without their own lookups. A caller either hands a LayoutInflater to inflate,
 * which builds the tree and passes its root to bind, or hands an existing root straight to bind.
 * bind resolves twenty-two child ids in a fixed order, stops at the first one it cannot find, and
 * otherwise passes every view to the private constructor. The resulting object never changes,
 * since each field is final and assigned once, and the root must be a CoordinatorLayout for bind's
 * cast to succeed.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.view.CutView02;
import com.solvalin.videoextract.tools.view.DragScaleView;
import com.solvalin.videoextract.tools.view.VDurationCutView;
import com.xiaoyin.nowatermk.R;

public final class ActivityVideoClearLogoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the outermost container of the
   * tree the other fields point into.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnJia;

  @NonNull
  public final ImageView btnJian;

  @NonNull
  public final VDurationCutView cutView01;

  @NonNull
  public final VDurationCutView cutView02;

  @NonNull
  public final VDurationCutView cutView03;

  /**
   * Each field's type must match the class of the view carrying that id in the layout; a mismatch
   * fails with a ClassCastException at the matching assignment in bind, not later at use.
   */
  @NonNull
  public final CutView02 cvVideo;

  @NonNull
  public final DragScaleView cvVideo01;

  @NonNull
  public final DragScaleView cvVideo02;

  @NonNull
  public final DragScaleView cvVideo03;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final RelativeLayout llCe;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final TextView view;

  @NonNull
  public final ImageView viewPlays;

  private ActivityVideoClearLogoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnJia, @NonNull ImageView btnJian, @NonNull VDurationCutView cutView01,
      @NonNull VDurationCutView cutView02, @NonNull VDurationCutView cutView03,
      @NonNull CutView02 cvVideo, @NonNull DragScaleView cvVideo01,
      @NonNull DragScaleView cvVideo02, @NonNull DragScaleView cvVideo03,
      @NonNull TextView endTime, @NonNull RelativeLayout llCe, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llTime, @NonNull AppCompatSeekBar prossBar,
      @NonNull TextView saveVideo, @NonNull TextView startTime, @NonNull Toolbar toolbar,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull VideoView videoPlayer,
      @NonNull TextView view, @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.btnJia = btnJia;
    this.btnJian = btnJian;
    this.cutView01 = cutView01;
    this.cutView02 = cutView02;
    this.cutView03 = cutView03;
    this.cvVideo = cvVideo;
    this.cvVideo01 = cvVideo01;
    this.cvVideo02 = cvVideo02;
    this.cvVideo03 = cvVideo03;
    this.endTime = endTime;
    this.llCe = llCe;
    this.llNum = llNum;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.saveVideo = saveVideo;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
    this.view = view;
    this.viewPlays = viewPlays;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoClearLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoClearLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent rather
    // than the new root, and bind would then search the wrong view; passing parent still lets the
    // inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_video_clear_logo, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoClearLogoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message below needs.
    int id;
    // Lookups run in a fixed order and the first null leaves this block, skipping the return;
    // later ids are never checked, so only one missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.btn_jia;
      // The result is cast to the local variable's type; findChildViewById searches the children
      // below rootView rather than rootView itself.
      ImageView btnJia = ViewBindings.findChildViewById(rootView, id);
      if (btnJia == null) {
        break missingId;
      }

      id = R.id.btn_jian;
      ImageView btnJian = ViewBindings.findChildViewById(rootView, id);
      if (btnJian == null) {
        break missingId;
      }

      id = R.id.cut_view_01;
      VDurationCutView cutView01 = ViewBindings.findChildViewById(rootView, id);
      if (cutView01 == null) {
        break missingId;
      }

      id = R.id.cut_view_02;
      VDurationCutView cutView02 = ViewBindings.findChildViewById(rootView, id);
      if (cutView02 == null) {
        break missingId;
      }

      id = R.id.cut_view_03;
      VDurationCutView cutView03 = ViewBindings.findChildViewById(rootView, id);
      if (cutView03 == null) {
        break missingId;
      }

      id = R.id.cv_video;
      CutView02 cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.cv_video_01;
      DragScaleView cvVideo01 = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo01 == null) {
        break missingId;
      }

      id = R.id.cv_video_02;
      DragScaleView cvVideo02 = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo02 == null) {
        break missingId;
      }

      id = R.id.cv_video_03;
      DragScaleView cvVideo03 = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo03 == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.ll_ce;
      RelativeLayout llCe = ViewBindings.findChildViewById(rootView, id);
      if (llCe == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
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

      id = R.id.saveVideo;
      TextView saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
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

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout; any other root type
      // throws ClassCastException here even when all twenty-two children were found.
      return new ActivityVideoClearLogoBinding((CoordinatorLayout) rootView, btnJia, btnJian,
          cutView01, cutView02, cutView03, cvVideo, cvVideo01, cvVideo02, cvVideo03, endTime, llCe,
          llNum, llTime, prossBar, saveVideo, startTime, toolbar, tvNumber, tvTitle, videoPlayer,
          view, viewPlays);
    }
    // Reached only through a break. Example: if btn_jia and btn_jian are found but cut_view_01 is
    // not, id still holds R.id.cut_view_01, and getResourceName yields a name of the form
    // package:id/cut_view_01.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller never receives a binding with any of its
    // @NonNull fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
