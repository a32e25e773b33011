/*
 * Binds the add-text dialog layout, a LinearLayout root holding a color seek bar, a text input
 * field, an image cancel control and a text confirm control. Both inflate overloads end in bind,
 * which looks up the four children in order and throws a NullPointerException naming the first
 * missing id. The private constructor assigns the fields once, so a binding either has every view
 * or is never created.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaoyin.nowatermk.R;

public final class DialogAddTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorSeekBar colorSlider;

  @NonNull
  public final TextInputEditText sampleText;

  /**
   * This field is an ImageView, unlike tvSure, so the child under R.id.tv_cancle must be an image
   * view for the cast in bind to succeed.
   */
  @NonNull
  public final ImageView tvCancle;

  @NonNull
  public final TextView tvSure;

  /**
   * Private; only bind calls it, after each child has been found.
   */
  private DialogAddTextBinding(@NonNull LinearLayout rootView, @NonNull ColorSeekBar colorSlider,
      @NonNull TextInputEditText sampleText, @NonNull ImageView tvCancle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.colorSlider = colorSlider;
    this.sampleText = sampleText;
    this.tvCancle = tvCancle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step so that bind
    // runs on both paths.
    View root = inflater.inflate(R.layout.dialog_add_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // For example, if colorSlider is found but sample_text is not, the block exits with id left at
    // R.id.sample_text, and that name goes into the message below.
    missingId: {
      id = R.id.colorSlider;
      ColorSeekBar colorSlider = ViewBindings.findChildViewById(rootView, id);
      if (colorSlider == null) {
        break missingId;
      }

      id = R.id.sample_text;
      TextInputEditText sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      ImageView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new DialogAddTextBinding((LinearLayout) rootView, colorSlider, sampleText, tvCancle,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
