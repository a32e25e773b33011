/*
 * Holds typed references to the views of the activity_picture_text layout so callers can reach
 * them without doing their own id lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up nine required child views by id and either returns a binding holding
 * them or throws, naming the first id it could not find. The fields are set once in the private
 * constructor and never change, so a binding always refers to the tree it was built from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.xiaoyin.nowatermk.R;

public final class ActivityPictureTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContext;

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
  public final FrameLayout viewAd;

  @NonNull
  public final TextView viewFeed;

  @NonNull
  public final MaterialButton viewSubmit;

  /**
   * Private so that every instance comes from bind, which has already checked each child view for
   * null.
   */
  private ActivityPictureTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContext,
      @NonNull LinearLayout llBom, @NonNull RelativeLayout rlTxt,
      @NonNull RelativeLayout rlVoiceSave, @NonNull RelativeLayout rlWord,
      @NonNull Toolbar toolbar, @NonNull FrameLayout viewAd, @NonNull TextView viewFeed,
      @NonNull MaterialButton viewSubmit) {
    this.rootView = rootView;
    this.ivContext = ivContext;
    this.llBom = llBom;
    this.rlTxt = rlTxt;
    this.rlVoiceSave = rlVoiceSave;
    this.rlWord = rlWord;
    this.toolbar = toolbar;
    this.viewAd = viewAd;
    this.viewFeed = viewFeed;
    this.viewSubmit = viewSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params generated by the
    // parent, while attaching is left to the explicit addView below; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, so the
    // remaining lookups are skipped. Lookups run in field order, so if both iv_context and toolbar
    // are missing, the message names iv_context.
    missingId: {
      id = R.id.iv_context;
      ImageView ivContext = ViewBindings.findChildViewById(rootView, id);
      if (ivContext == null) {
        break missingId;
      }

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

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewFeed;
      TextView viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      id = R.id.viewSubmit;
      MaterialButton viewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmit == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPictureTextBinding((LinearLayout) rootView, ivContext, llBom, rlTxt,
          rlVoiceSave, rlWord, toolbar, viewAd, viewFeed, viewSubmit);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
