/*
 * Binds the views of the activity_video_add_text layout to typed public fields. The set of fields
 * is the one ActivityVideoAddSrcBinding uses, with imAddText in place of imAddSrc and an added
 * FrameLayout, viewAd. Both inflate overloads inflate the layout and pass the root to bind. bind
 * checks fourteen child views in a fixed order and, only when all are present, casts the root to
 * CoordinatorLayout and builds the binding. The first missing view ends the search, and its
 * resource name is put into a thrown NullPointerException, so callers never get a binding with
 * null fields.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.sticker.StickerView;
import com.xiaoyin.nowatermk.R;

/**
 * Created only by bind, because the constructor is private; every field is final.
 */
public final class ActivityVideoAddTextBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView imAddText;

  @NonNull
  public final LinearLayout llBom;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout mDrawView;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final TextView saveVideoT;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final TextView view;

  /**
   * A FrameLayout container bound like the others; bind requires it, so a layout without viewAd
   * makes binding fail.
   */
  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final ImageView viewPlays;

  /**
   * Copies the references without checks; bind guarantees they are non-null.
   */
  private ActivityVideoAddTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView endTime, @NonNull TextView imAddText, @NonNull LinearLayout llBom,
      @NonNull LinearLayout llTime, @NonNull RelativeLayout mDrawView,
      @NonNull AppCompatSeekBar prossBar, @NonNull TextView saveVideoT, @NonNull TextView startTime,
      @NonNull StickerView stickerView, @NonNull Toolbar toolbar, @NonNull VideoView videoPlayer,
      @NonNull TextView view, @NonNull FrameLayout viewAd, @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.imAddText = imAddText;
    this.llBom = llBom;
    this.llTime = llTime;
    this.mDrawView = mDrawView;
    this.prossBar = prossBar;
    this.saveVideoT = saveVideoT;
    this.startTime = startTime;
    this.stickerView = stickerView;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
    this.view = view;
    this.viewAd = viewAd;
    this.viewPlays = viewPlays;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Typed as CoordinatorLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityVideoAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so no parent LayoutParams are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent is consulted only for LayoutParams and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_video_add_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    // A failing bind throws after root may already be attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAddTextBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.endTime;
      // Looks below rootView; a view found with this id but of another class throws
      // ClassCastException at this assignment.
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.imAddText;
      TextView imAddText = ViewBindings.findChildViewById(rootView, id);
      if (imAddText == null) {
        break missingId;
      }

      id = R.id.ll_bom;
      LinearLayout llBom = ViewBindings.findChildViewById(rootView, id);
      if (llBom == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.mDrawView;
      RelativeLayout mDrawView = ViewBindings.findChildViewById(rootView, id);
      if (mDrawView == null) {
        break missingId;
      }

      id = R.id.prossBar;
      AppCompatSeekBar prossBar = ViewBindings.findChildViewById(rootView, id);
      if (prossBar == null) {
        break missingId;
      }

      id = R.id.saveVideoT;
      TextView saveVideoT = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoT == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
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

      id = R.id.viewAd;
      // Must be a FrameLayout or a subclass, or the cast in this assignment fails.
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ActivityVideoAddTextBinding((CoordinatorLayout) rootView, endTime, imAddText,
          llBom, llTime, mDrawView, prossBar, saveVideoT, startTime, stickerView, toolbar,
          videoPlayer, view, viewAd, viewPlays);
    }
    // Example: with everything up to view found but viewAd absent, id is R.id.viewAd and the
    // thrown message ends with a name of the form package:id/viewAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
