/*
 * Maps the dialog_voice layout onto fields: a LinearLayout root, two SeekBar and TextView pairs,
 * and two ImageViews. The inflate overloads create the view tree and pass it to bind. bind
 * resolves six ids in a fixed order and either builds the object with all six found or throws
 * naming the missing id. Fields are final and assigned once in the private constructor, so a
 * binding cannot be repointed at other views.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class DialogVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar bgVoiceSeek;

  @NonNull
  public final TextView bgVoiceText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final SeekBar videoSeek;

  @NonNull
  public final TextView videoSeekText;

  private DialogVoiceBinding(@NonNull LinearLayout rootView, @NonNull SeekBar bgVoiceSeek,
      @NonNull TextView bgVoiceText, @NonNull ImageView ivClose, @NonNull ImageView ivConfirm,
      @NonNull SeekBar videoSeek, @NonNull TextView videoSeekText) {
    this.rootView = rootView;
    this.bgVoiceSeek = bgVoiceSeek;
    this.bgVoiceText = bgVoiceText;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.videoSeek = videoSeek;
    this.videoSeekText = videoSeekText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must place getRoot in a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block gives one exit for every failed lookup, so the error path below is written
    // once instead of six times; control leaves it without returning only through a break.
    missingId: {
      id = R.id.bgVoiceSeek;
      SeekBar bgVoiceSeek = ViewBindings.findChildViewById(rootView, id);
      if (bgVoiceSeek == null) {
        break missingId;
      }

      id = R.id.bgVoiceText;
      TextView bgVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (bgVoiceText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.videoSeek;
      SeekBar videoSeek = ViewBindings.findChildViewById(rootView, id);
      if (videoSeek == null) {
        break missingId;
      }

      // Last check; if only videoSeekText is absent, the five earlier views are found and
      // discarded and the message names videoSeekText.
      id = R.id.videoSeekText;
      TextView videoSeekText = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekText == null) {
        break missingId;
      }

      return new DialogVoiceBinding((LinearLayout) rootView, bgVoiceSeek, bgVoiceText, ivClose,
          ivConfirm, videoSeek, videoSeekText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
