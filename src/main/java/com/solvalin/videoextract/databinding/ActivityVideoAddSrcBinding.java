/*
 * Binds the views of the activity_video_add_src layout to typed public fields. Both inflate
 * overloads funnel into bind, which checks thirteen child views in a fixed order, including a
 * StickerView from the project's sticker package. It builds the binding through the private
 * constructor only when all of them exist, so every public field of a result is non-null. A
 * missing view stops the search at the first gap and raises an exception that names that view's
 * resource.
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

import com.solvalin.videoextract.tools.sticker.StickerView;
import com.xiaoyin.nowatermk.R;

/**
 * Instances come only from bind; the fields are final and hold references into one inflated view
 * tree.
 */
public final class ActivityVideoAddSrcBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView imAddSrc;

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

  /**
   * Typed as the project's own StickerView class, so bind requires the view with this id to be
   * that class or a subclass.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final TextView view;

  @NonNull
  public final ImageView viewPlays;

  /**
   * Assigns the parameters as given; bind has already rejected any null before this runs.
   */
  private ActivityVideoAddSrcBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView endTime, @NonNull TextView imAddSrc, @NonNull LinearLayout llBom,
      @NonNull LinearLayout llTime, @NonNull RelativeLayout mDrawView,
      @NonNull AppCompatSeekBar prossBar, @NonNull TextView saveVideoT, @NonNull TextView startTime,
      @NonNull StickerView stickerView, @NonNull Toolbar toolbar, @NonNull VideoView videoPlayer,
      @NonNull TextView view, @NonNull ImageView viewPlays) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.imAddSrc = imAddSrc;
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
    this.viewPlays = viewPlays;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root typed as CoordinatorLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static ActivityVideoAddSrcBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAddSrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, so parent supplies only LayoutParams
    // here.
    View root = inflater.inflate(R.layout.activity_video_add_src, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    // Any missing-view exception from bind surfaces after root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAddSrcBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.endTime;
      // Views are searched under rootView; a view with this id but of a class other than TextView
      // throws ClassCastException on assignment.
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.imAddSrc;
      TextView imAddSrc = ViewBindings.findChildViewById(rootView, id);
      if (imAddSrc == null) {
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
      // The generic lookup casts to StickerView, so a plain View carrying this id would fail here
      // rather than being reported as missing.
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

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      // Runs only when all thirteen views were found; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ActivityVideoAddSrcBinding((CoordinatorLayout) rootView, endTime, imAddSrc, llBom,
          llTime, mDrawView, prossBar, saveVideoT, startTime, stickerView, toolbar, videoPlayer,
          view, viewPlays);
    }
    // Example: when endTime and imAddSrc resolve but ll_bom does not, id equals R.id.ll_bom and
    // the message ends with a name of the form package:id/ll_bom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
