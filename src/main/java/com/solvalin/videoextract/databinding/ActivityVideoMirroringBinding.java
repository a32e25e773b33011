/*
 * Builds one holder for the views of the activity_video_mirroring layout. The inflate methods
 * create the view tree and pass its root to bind. bind looks up eleven required children by id
 * beneath that root and calls the private constructor only when every lookup succeeds. Callers use
 * getRoot as the content view and reach children through the public final fields, so no repeated
 * findViewById calls are needed later.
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

import com.xiaoyin.nowatermk.R;

public final class ActivityVideoMirroringBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the incoming view to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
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
  public final TextView saveVideo;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMirroring;

  @NonNull
  public final TextView tvMirroring02;

  @NonNull
  public final LinearLayout videoPlay;

  @NonNull
  public final TextView view;

  @NonNull
  public final ImageView viewPlays;

  /**
   * Private, so bind is the only path to an instance, which means every field holds a view that
   * was actually found.
   */
  private ActivityVideoMirroringBinding(@NonNull LinearLayout rootView, @NonNull TextView endTime,
      @NonNull LinearLayout llTime, @NonNull AppCompatSeekBar prossBar,
      @NonNull TextView saveVideo, @NonNull TextView startTime, @NonNull Toolbar toolbar,
      @NonNull TextView tvMirroring, @NonNull TextView tvMirroring02,
      @NonNull LinearLayout videoPlay, @NonNull TextView view, @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.saveVideo = saveVideo;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.tvMirroring = tvMirroring;
    this.tvMirroring02 = tvMirroring02;
    this.videoPlay = videoPlay;
    this.view = view;
    this.viewPlays = viewPlays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMirroringBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams from a container; use
    // the three-argument form when the view will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMirroringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the inflater still uses parent to build the root's
    // LayoutParams, and adding it by hand below keeps the returned view equal to the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_video_mirroring, parent, false);
    // Attaching requires a non-null parent; attachToParent true with parent null throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws even though the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMirroringBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    // Each step stores id before searching, so a break carries exactly the failing id; later ids
    // are never checked, so with several missing views only the first in this order is reported.
    missingId: {
      id = R.id.endTime;
      // findChildViewById is generic, so its result is cast to TextView at this assignment; a view
      // with this id of another class throws ClassCastException rather than yielding null.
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

      id = R.id.tvMirroring;
      TextView tvMirroring = ViewBindings.findChildViewById(rootView, id);
      if (tvMirroring == null) {
        break missingId;
      }

      id = R.id.tvMirroring02;
      TextView tvMirroring02 = ViewBindings.findChildViewById(rootView, id);
      if (tvMirroring02 == null) {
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

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityVideoMirroringBinding((LinearLayout) rootView, endTime, llTime, prossBar,
          saveVideo, startTime, toolbar, tvMirroring, tvMirroring02, videoPlay, view, viewPlays);
    }
    // getResourceName turns the integer id into "package:id/entry" form, e.g. a missing endTime is
    // reported as "…:id/endTime" instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
