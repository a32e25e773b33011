/*
 * Binds the activity_copy_extraction layout, rooted in a LinearLayout, to five typed view fields.
 * inflate builds the tree, optionally attaches it, and passes the root to bind; bind finds each
 * child by id in order and constructs the binding only when all are present, otherwise it throws
 * naming the first missing id.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivityCopyExtractionBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAudioText;

  @NonNull
  public final ImageView btnImageText;

  @NonNull
  public final ImageView btnUrlText;

  @NonNull
  public final ImageView btnVideoText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, after every view has been found, so all fields hold non-null
   * views.
   */
  private ActivityCopyExtractionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAudioText, @NonNull ImageView btnImageText,
      @NonNull ImageView btnUrlText, @NonNull ImageView btnVideoText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAudioText = btnAudioText;
    this.btnImageText = btnImageText;
    this.btnUrlText = btnUrlText;
    this.btnVideoText = btnVideoText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyExtractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyExtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, is returned and given
    // to bind.
    View root = inflater.inflate(R.layout.activity_copy_extraction, parent, false);
    // When attachToParent is true, parent must not be null, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyExtractionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id first, so leaving the block early keeps the id of the view that failed.
    missingId: {
      id = R.id.btn_audio_text;
      ImageView btnAudioText = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioText == null) {
        break missingId;
      }

      id = R.id.btn_image_text;
      ImageView btnImageText = ViewBindings.findChildViewById(rootView, id);
      if (btnImageText == null) {
        break missingId;
      }

      id = R.id.btn_url_text;
      ImageView btnUrlText = ViewBindings.findChildViewById(rootView, id);
      if (btnUrlText == null) {
        break missingId;
      }

      id = R.id.btn_video_text;
      ImageView btnVideoText = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoText == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other layouts; the lookup only searches this layout's tree,
      // so which toolbar is found depends on the view passed in.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityCopyExtractionBinding((LinearLayout) rootView, btnAudioText, btnImageText,
          btnUrlText, btnVideoText, toolbar);
    }
    // For example, if toolbar is missing, the four image buttons are found first, id stays
    // R.id.toolbar, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
