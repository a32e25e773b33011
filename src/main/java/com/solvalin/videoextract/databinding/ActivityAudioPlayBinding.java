/*
 * Gives typed access to the views of the activity_audio_play layout. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by id and, only when every one is
 * found, passes them all to the private constructor. The resulting object keeps final references
 * to those views and the root, so callers reach widgets through fields instead of repeated id
 * lookups.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.xiaoyin.nowatermk.R;

public final class ActivityAudioPlayBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts it to CoordinatorLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once by the private constructor, which only bind calls after
   * checking every lookup for null, so none of these fields is ever null.
   */
  @NonNull
  public final RelativeLayout audioDelete;

  @NonNull
  public final RelativeLayout audioRename;

  @NonNull
  public final RelativeLayout audioShare;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final ImageView imPlay;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final Toolbar viewToolbar;

  private ActivityAudioPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout audioDelete, @NonNull RelativeLayout audioRename,
      @NonNull RelativeLayout audioShare, @NonNull TextView audioTime, @NonNull ImageView imPlay,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull SeekBar seekBar,
      @NonNull TextView totalTime, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.audioDelete = audioDelete;
    this.audioRename = audioRename;
    this.audioShare = audioShare;
    this.audioTime = audioTime;
    this.imPlay = imPlay;
    this.lottieAnimationView = lottieAnimationView;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must attach
   * the tree itself.
   */
  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the layout's root, which bind needs; passing parent still lets the root get
    // layout params built for that parent.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    // A true attachToParent requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every step stores the id before its lookup, so at a break id names exactly the view that
    // failed; checks run in field order and stop at the first gap.
    missingId: {
      id = R.id.audioDelete;
      RelativeLayout audioDelete = ViewBindings.findChildViewById(rootView, id);
      if (audioDelete == null) {
        break missingId;
      }

      id = R.id.audioRename;
      RelativeLayout audioRename = ViewBindings.findChildViewById(rootView, id);
      if (audioRename == null) {
        break missingId;
      }

      id = R.id.audioShare;
      RelativeLayout audioShare = ViewBindings.findChildViewById(rootView, id);
      if (audioShare == null) {
        break missingId;
      }

      id = R.id.audioTime;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.imPlay;
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityAudioPlayBinding((CoordinatorLayout) rootView, audioDelete, audioRename,
          audioShare, audioTime, imPlay, lottieAnimationView, seekBar, totalTime, viewToolbar);
    }
    // For example, if seekBar is absent, the first six lookups succeed, id still holds
    // R.id.seekBar, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than returning a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
