/*
 * Binds an inflated activity_video_text layout, rooted at a LinearLayout, to eleven typed child
 * references, among them an EditText and a MaterialButton. inflate creates the tree and passes its
 * root to bind. bind resolves every id in declaration order and calls the private constructor only
 * when all of them are present; otherwise it throws with the first missing name. The fields are
 * final, so the references never change after bind returns.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.xiaoyin.nowatermk.R;

public final class ActivityVideoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final LinearLayout llBom;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RelativeLayout rlTxt;

  @NonNull
  public final RelativeLayout rlVoiceSave;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final EditText viewFeed;

  @NonNull
  public final MaterialButton viewSubmit;

  /**
   * Private, so an instance can only come from bind, after every view has been confirmed non-null.
   */
  private ActivityVideoTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconVideo,
      @NonNull LinearLayout llBom, @NonNull LinearLayout llVideo, @NonNull RelativeLayout rlTxt,
      @NonNull RelativeLayout rlVoiceSave, @NonNull RelativeLayout rlWord, @NonNull Toolbar toolbar,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull EditText viewFeed,
      @NonNull MaterialButton viewSubmit) {
    this.rootView = rootView;
    this.iconVideo = iconVideo;
    this.llBom = llBom;
    this.llVideo = llVideo;
    this.rlTxt = rlTxt;
    this.rlVoiceSave = rlVoiceSave;
    this.rlWord = rlWord;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewFeed = viewFeed;
    this.viewSubmit = viewSubmit;
  }

  /**
   * Returns the object bind was given, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: no parent and no attaching, the same as calling the three-argument form
   * with null and false.
   */
  @NonNull
  public static ActivityVideoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the returned view is the layout's own root, which
    // bind needs. When attaching is requested, it happens in the next step instead and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_video_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTextBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; on a break it identifies the missing view for the
    // message below.
    int id;
    // Any failed lookup jumps past the constructor call to the error path. For example, with no
    // toolbar in the tree, the first six checks pass, the seventh breaks, and the exception names
    // id/toolbar.
    missingId: {
      id = R.id.icon_video;
      ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.ll_bom;
      LinearLayout llBom = ViewBindings.findChildViewById(rootView, id);
      if (llBom == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rl_txt;
      RelativeLayout rlTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlTxt == null) {
        break missingId;
      }

      id = R.id.rl_voice_save;
      RelativeLayout rlVoiceSave = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceSave == null) {
        break missingId;
      }

      id = R.id.rl_word;
      RelativeLayout rlWord = ViewBindings.findChildViewById(rootView, id);
      if (rlWord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewFeed;
      // The lookup's generic result is cast on assignment, so a view with this id but another
      // class throws ClassCastException here rather than yielding null.
      EditText viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      id = R.id.viewSubmit;
      MaterialButton viewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmit == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type; a different root throws
      // ClassCastException here.
      return new ActivityVideoTextBinding((LinearLayout) rootView, iconVideo, llBom, llVideo,
          rlTxt, rlVoiceSave, rlWord, toolbar, tvName, tvTime, viewFeed, viewSubmit);
    }
    // Converts the id to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
