/*
 * Binds the views of the activity_video_add_audio layout to typed public fields so that callers
 * reach each view without repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated root to bind. Both paths end in bind, which
 * looks up sixteen child views in a fixed order and hands them, with the root, to the private
 * constructor. An instance is built only when every lookup succeeds and the root is a
 * CoordinatorLayout, so each field of a returned binding is non-null. The object holds no state
 * beyond these final references.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * The constructor is private, so bind is the only way to create an instance, and every field is
 * assigned exactly once.
 */
public final class ActivityVideoAddAudioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView imAddAudio;

  @NonNull
  public final ImageView imAudioSet;

  @NonNull
  public final LinearLayout llMu;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final TextView saveVideoAddAuido;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final TextView view;

  @NonNull
  public final CheckBox viewCheck;

  @NonNull
  public final ImageView viewHt;

  @NonNull
  public final ImageView viewPlays;

  /**
   * Stores the references exactly as given; the non-null guarantee comes from the checks in bind,
   * not from anything done here.
   */
  private ActivityVideoAddAudioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView audioName, @NonNull TextView endTime, @NonNull TextView imAddAudio,
      @NonNull ImageView imAudioSet, @NonNull LinearLayout llMu, @NonNull LinearLayout llText,
      @NonNull LinearLayout llTime, @NonNull AppCompatSeekBar prossBar,
      @NonNull TextView saveVideoAddAuido, @NonNull TextView startTime, @NonNull Toolbar toolbar,
      @NonNull VideoView videoPlayer, @NonNull TextView view, @NonNull CheckBox viewCheck,
      @NonNull ImageView viewHt, @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.endTime = endTime;
    this.imAddAudio = imAddAudio;
    this.imAudioSet = imAudioSet;
    this.llMu = llMu;
    this.llText = llText;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.saveVideoAddAuido = saveVideoAddAuido;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
    this.view = view;
    this.viewCheck = viewCheck;
    this.viewHt = viewHt;
    this.viewPlays = viewPlays;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The return type is narrowed from View to CoordinatorLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityVideoAddAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, which is the usual form for an activity's content view;
    // without a parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAddAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so parent is used only
    // to build the root's LayoutParams and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_video_add_audio, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent with true makes this
      // call throw NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown
    // while root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAddAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.audioName;
      // findChildViewById searches the views under rootView, and its generic result is cast on
      // assignment, so a view with this id but a different class fails here with
      // ClassCastException.
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.imAddAudio;
      TextView imAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (imAddAudio == null) {
        break missingId;
      }

      id = R.id.imAudioSet;
      ImageView imAudioSet = ViewBindings.findChildViewById(rootView, id);
      if (imAudioSet == null) {
        break missingId;
      }

      id = R.id.ll_mu;
      LinearLayout llMu = ViewBindings.findChildViewById(rootView, id);
      if (llMu == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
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

      id = R.id.saveVideoAddAuido;
      TextView saveVideoAddAuido = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoAddAuido == null) {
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

      id = R.id.viewCheck;
      CheckBox viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.viewHt;
      ImageView viewHt = ViewBindings.findChildViewById(rootView, id);
      if (viewHt == null) {
        break missingId;
      }

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the cast throws
      // ClassCastException when the view passed to bind is not a CoordinatorLayout.
      return new ActivityVideoAddAudioBinding((CoordinatorLayout) rootView, audioName, endTime,
          imAddAudio, imAudioSet, llMu, llText, llTime, prossBar, saveVideoAddAuido, startTime,
          toolbar, videoPlayer, view, viewCheck, viewHt, viewPlays);
    }
    // Example: if audioName through llTime are found but prossBar is not, id still holds
    // R.id.prossBar and getResourceName returns the full name in the form package:id/prossBar.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; one missing view fails the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
