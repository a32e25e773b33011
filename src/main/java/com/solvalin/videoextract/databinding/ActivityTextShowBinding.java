/*
 * Collects the views of the text-show layout, rooted at a LinearLayout, into one object with
 * public final fields. The inflate overloads build the view tree and pass it to bind. bind looks
 * up seven required children in a fixed order and throws a NullPointerException naming the first
 * one that is absent, so no instance is built with a missing view.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivityTextShowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root view to LinearLayout before it is stored
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBom;

  @NonNull
  public final RelativeLayout rlTxt;

  @NonNull
  public final RelativeLayout rlVoiceSave;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView viewDeldet;

  @NonNull
  public final TextView viewFeed;

  /**
   * Reached only from bind, once all seven lookups have succeeded.
   */
  private ActivityTextShowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBom,
      @NonNull RelativeLayout rlTxt, @NonNull RelativeLayout rlVoiceSave,
      @NonNull RelativeLayout rlWord, @NonNull Toolbar toolbar, @NonNull ImageView viewDeldet,
      @NonNull TextView viewFeed) {
    this.rootView = rootView;
    this.llBom = llBom;
    this.rlTxt = rlTxt;
    this.rlVoiceSave = rlVoiceSave;
    this.rlWord = rlWord;
    this.toolbar = toolbar;
    this.viewDeldet = viewDeldet;
    this.viewFeed = viewFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not applied to any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand below keeps the returned view equal to
    // the layout's own root, since attaching during inflate would make the call return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_text_show, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each failed lookup leaves the labeled block early with id pointing at that view, so later
    // ids are never checked and the constructor below is skipped.
    missingId: {
      id = R.id.ll_bom;
      LinearLayout llBom = ViewBindings.findChildViewById(rootView, id);
      if (llBom == null) {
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

      id = R.id.viewDeldet;
      ImageView viewDeldet = ViewBindings.findChildViewById(rootView, id);
      if (viewDeldet == null) {
        break missingId;
      }

      id = R.id.viewFeed;
      TextView viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, the cast throws ClassCastException after all children
      // were already found.
      return new ActivityTextShowBinding((LinearLayout) rootView, llBom, rlTxt, rlVoiceSave,
          rlWord, toolbar, viewDeldet, viewFeed);
    }
    // getResourceName turns the numeric id into its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
