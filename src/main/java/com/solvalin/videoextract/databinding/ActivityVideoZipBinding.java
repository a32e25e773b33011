/*
 * Holds typed references to the views of the activity_video_zip layout, so callers can reach them
 * without doing their own lookups. Either inflate overload creates the layout and hands its root
 * to bind, or a caller passes an already inflated root straight to bind. bind resolves all
 * thirteen required children under a CoordinatorLayout root and only then calls the private
 * constructor. A returned instance therefore has every field set, and any missing child ends the
 * call with an exception instead of a partly filled object.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivityVideoZipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete CoordinatorLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView afterZip;

  @NonNull
  public final TextView beforZip;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final AppCompatSeekBar prossStep;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final TextView view;

  @NonNull
  public final ImageView viewPlays;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * views are stored here without further checks.
   */
  private ActivityVideoZipBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView afterZip,
      @NonNull TextView beforZip, @NonNull TextView endTime, @NonNull LinearLayout llTime,
      @NonNull AppCompatSeekBar prossBar, @NonNull AppCompatSeekBar prossStep,
      @NonNull TextView saveVideo, @NonNull TextView startTime, @NonNull Toolbar toolbar,
      @NonNull TextView tvStep, @NonNull VideoView videoPlayer, @NonNull TextView view,
      @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.afterZip = afterZip;
    this.beforZip = beforZip;
    this.endTime = endTime;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.prossStep = prossStep;
    this.saveVideo = saveVideo;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.tvStep = tvStep;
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
  public static ActivityVideoZipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root comes back detached and its layout
    // attributes are not turned into parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the inflated root itself rather than the
    // parent; a non-null parent still supplies the root's layout parameters. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_video_zip, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoZipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the resource id being
    // searched for. For example, if afterZip is found but beforZip is not, id equals R.id.beforZip
    // on exit, and no later child such as endTime is looked up.
    missingId: {
      id = R.id.afterZip;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id. Its result is assigned to the declared type, so a view of another class under this id
      // throws ClassCastException here.
      TextView afterZip = ViewBindings.findChildViewById(rootView, id);
      if (afterZip == null) {
        break missingId;
      }

      id = R.id.beforZip;
      TextView beforZip = ViewBindings.findChildViewById(rootView, id);
      if (beforZip == null) {
        break missingId;
      }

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

      id = R.id.prossStep;
      AppCompatSeekBar prossStep = ViewBindings.findChildViewById(rootView, id);
      if (prossStep == null) {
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

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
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

      // Reached only when all thirteen lookups succeeded; the root itself must be a
      // CoordinatorLayout, or the cast throws ClassCastException.
      return new ActivityVideoZipBinding((CoordinatorLayout) rootView, afterZip, beforZip, endTime,
          llTime, prossBar, prossStep, saveVideo, startTime, toolbar, tvStep, videoPlayer, view,
          viewPlays);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so in the
    // beforZip example the message ends with id/beforZip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
