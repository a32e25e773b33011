/*
 * Holds the seekbar and text view of an angle seekbar layout. It can be created by inflate, or by
 * bind on an existing view. ItemviewTextShadowColorBinding.bind calls this bind on the child found
 * under view_shadow_angle, so a gap here also makes that outer bind throw.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.ui.huawei.seekbar.MySeekBar;
import com.solvalin.videoextract.ui.huawei.util.EditorTextView;
import com.xiaoyin.nowatermk.R;

public final class LayoutSeekbarAngleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySeekBar seekbarAngle;

  @NonNull
  public final EditorTextView textLayoutSeekBarAngle;

  private LayoutSeekbarAngleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySeekBar seekbarAngle, @NonNull EditorTextView textLayoutSeekBarAngle) {
    this.rootView = rootView;
    this.seekbarAngle = seekbarAngle;
    this.textLayoutSeekBarAngle = textLayoutSeekBarAngle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarAngleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarAngleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while handing over the parent gives the root parent-based layout params
    // without attaching it. addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.layout_seekbar_angle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarAngleBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing and reports its ID below.
    int id;
    missingId: {
      id = R.id.seekbar_angle;
      MySeekBar seekbarAngle = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAngle == null) {
        break missingId;
      }

      id = R.id.text_layout_seek_bar_angle;
      EditorTextView textLayoutSeekBarAngle = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutSeekBarAngle == null) {
        break missingId;
      }

      // The holder is built only after both lookups succeed, so its fields are never null.
      return new LayoutSeekbarAngleBinding((ConstraintLayout) rootView, seekbarAngle,
          textLayoutSeekBarAngle);
    }
    // id keeps the last ID tried, which is the missing one, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
