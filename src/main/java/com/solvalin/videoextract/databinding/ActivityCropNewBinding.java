/*
 * Binds the activity_crop_new layout, rooted in a ConstraintLayout, to thirteen typed fields:
 * image buttons, text labels, a seek bar, a RecyclerView, layout containers and a CropView.
 * inflate creates the tree, optionally attaches it to a parent, and passes its root to bind. bind
 * looks up twelve children by id in a fixed order and builds the binding only if each is found.
 * One field, rootview, is not looked up: it is the root view itself, so getRoot and rootview
 * return the same object.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.ui.huawei.util.CropView;
import com.xiaoyin.nowatermk.R;

public final class ActivityCropNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as the public rootview field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backCropVideo;

  @NonNull
  public final ImageView containCropVideo;

  @NonNull
  public final CropView imageCropView;

  @NonNull
  public final ImageView playbtn;

  @NonNull
  public final RelativeLayout preview;

  @NonNull
  public final RecyclerView recyclerviewCropVideo;

  @NonNull
  public final TextView resetCropVideo;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than by an id
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView rotateCropVideo;

  @NonNull
  public final TextView seekTotal;

  @NonNull
  public final TextView starttime;

  @NonNull
  public final SeekBar videoseekbar;

  @NonNull
  public final LinearLayout viewpreview;

  /**
   * Takes the root twice, once as rootView and once as rootview, both set to the same view by
   * bind.
   */
  private ActivityCropNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backCropVideo, @NonNull ImageView containCropVideo,
      @NonNull CropView imageCropView, @NonNull ImageView playbtn,
      @NonNull RelativeLayout preview, @NonNull RecyclerView recyclerviewCropVideo,
      @NonNull TextView resetCropVideo, @NonNull ConstraintLayout rootview,
      @NonNull TextView rotateCropVideo, @NonNull TextView seekTotal, @NonNull TextView starttime,
      @NonNull SeekBar videoseekbar, @NonNull LinearLayout viewpreview) {
    this.rootView = rootView;
    this.backCropVideo = backCropVideo;
    this.containCropVideo = containCropVideo;
    this.imageCropView = imageCropView;
    this.playbtn = playbtn;
    this.preview = preview;
    this.recyclerviewCropVideo = recyclerviewCropVideo;
    this.resetCropVideo = resetCropVideo;
    this.rootview = rootview;
    this.rotateCropVideo = rotateCropVideo;
    this.seekTotal = seekTotal;
    this.starttime = starttime;
    this.videoseekbar = videoseekbar;
    this.viewpreview = viewpreview;
  }

  /**
   * Narrows the return type to ConstraintLayout for callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects; parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_crop_new, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step records the id before its lookup, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.back_crop_video;
      ImageView backCropVideo = ViewBindings.findChildViewById(rootView, id);
      if (backCropVideo == null) {
        break missingId;
      }

      id = R.id.contain_crop_video;
      ImageView containCropVideo = ViewBindings.findChildViewById(rootView, id);
      if (containCropVideo == null) {
        break missingId;
      }

      id = R.id.image_crop_view;
      CropView imageCropView = ViewBindings.findChildViewById(rootView, id);
      if (imageCropView == null) {
        break missingId;
      }

      id = R.id.playbtn;
      ImageView playbtn = ViewBindings.findChildViewById(rootView, id);
      if (playbtn == null) {
        break missingId;
      }

      id = R.id.preview;
      RelativeLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.recyclerview_crop_video;
      RecyclerView recyclerviewCropVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCropVideo == null) {
        break missingId;
      }

      id = R.id.reset_crop_video;
      TextView resetCropVideo = ViewBindings.findChildViewById(rootView, id);
      if (resetCropVideo == null) {
        break missingId;
      }

      // This cast runs after the first seven lookups and before the rest: if those seven views
      // exist but the root is not a ConstraintLayout, a ClassCastException is thrown here even
      // when later views are also missing. It does not change id, so a later failure still reports
      // its own id.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.rotate_crop_video;
      TextView rotateCropVideo = ViewBindings.findChildViewById(rootView, id);
      if (rotateCropVideo == null) {
        break missingId;
      }

      id = R.id.seek_total;
      TextView seekTotal = ViewBindings.findChildViewById(rootView, id);
      if (seekTotal == null) {
        break missingId;
      }

      id = R.id.starttime;
      TextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      id = R.id.videoseekbar;
      SeekBar videoseekbar = ViewBindings.findChildViewById(rootView, id);
      if (videoseekbar == null) {
        break missingId;
      }

      id = R.id.viewpreview;
      LinearLayout viewpreview = ViewBindings.findChildViewById(rootView, id);
      if (viewpreview == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; this cast yields the same object already
      // held in rootview.
      return new ActivityCropNewBinding((ConstraintLayout) rootView, backCropVideo, containCropVideo,
          imageCropView, playbtn, preview, recyclerviewCropVideo, resetCropVideo, rootview,
          rotateCropVideo, seekTotal, starttime, videoseekbar, viewpreview);
    }
    // For example, if starttime is missing, the lookups through seek_total succeed, id is
    // R.id.starttime, and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
