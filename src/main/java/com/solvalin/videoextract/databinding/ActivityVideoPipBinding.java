/*
 * Wraps the activity_video_pip layout, whose root is a LinearLayout, in one binding object.
 * inflate builds the tree with or without a parent and passes the root to bind. bind looks up
 * fourteen required children in a fixed order and calls the private constructor only when all are
 * present. Callers then get the root through getRoot and every child through a public final field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivityVideoPipBinding implements ViewBinding {
  /**
   * Root view; bind casts it to LinearLayout, so it must be one or binding ends with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPip;

  @NonNull
  public final TextView delPip;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVol;

  @NonNull
  public final LinearLayout videoPlay;

  @NonNull
  public final TextView view;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final ImageView viewPlays;

  @NonNull
  public final FrameLayout vol;

  /**
   * Private and called only from bind, after each of the fourteen views was checked, so every
   * field is non-null for the binding's whole life.
   */
  private ActivityVideoPipBinding(@NonNull LinearLayout rootView, @NonNull TextView addPip,
      @NonNull TextView delPip, @NonNull TextView endTime, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llTime, @NonNull AppCompatSeekBar prossBar,
      @NonNull TextView startTime, @NonNull Toolbar toolbar, @NonNull TextView tvVol,
      @NonNull LinearLayout videoPlay, @NonNull TextView view, @NonNull TextView viewConfirm,
      @NonNull ImageView viewPlays, @NonNull FrameLayout vol) {
    this.rootView = rootView;
    this.addPip = addPip;
    this.delPip = delPip;
    this.endTime = endTime;
    this.llBtn = llBtn;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.tvVol = tvVol;
    this.videoPlay = videoPlay;
    this.view = view;
    this.viewConfirm = viewConfirm;
    this.viewPlays = viewPlays;
    this.vol = vol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a parent still gives the root LayoutParams matching parent's
    // type; attaching is done by hand so the root, not parent, is returned.
    View root = inflater.inflate(R.layout.activity_video_pip, parent, false);
    // When true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root was added to parent, so a missing child throws with the view
    // already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPipBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    // On any failed lookup control jumps past the return with id still set to that lookup's
    // constant; ids later in the order are not searched.
    missingId: {
      // Resource ids with underscores map to camelCase locals: add_pip is held as addPip, del_pip
      // as delPip, tv_vol as tvVol.
      id = R.id.add_pip;
      TextView addPip = ViewBindings.findChildViewById(rootView, id);
      if (addPip == null) {
        break missingId;
      }

      id = R.id.del_pip;
      TextView delPip = ViewBindings.findChildViewById(rootView, id);
      if (delPip == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      // The generic lookup casts at assignment, so a view with this id that is not a LinearLayout
      // throws ClassCastException instead of breaking out.
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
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

      id = R.id.tv_vol;
      TextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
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

      id = R.id.vol;
      // Last lookup; vol is typed as FrameLayout, so the view with this id must be one.
      FrameLayout vol = ViewBindings.findChildViewById(rootView, id);
      if (vol == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; this is where the root cast to
      // LinearLayout happens.
      return new ActivityVideoPipBinding((LinearLayout) rootView, addPip, delPip, endTime, llBtn,
          llTime, prossBar, startTime, toolbar, tvVol, videoPlay, view, viewConfirm, viewPlays,
          vol);
    }
    // Converts the numeric id into "package:id/entry" form, e.g. a missing ll_btn is reported as
    // "…:id/ll_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the constructor from ever seeing a null child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
