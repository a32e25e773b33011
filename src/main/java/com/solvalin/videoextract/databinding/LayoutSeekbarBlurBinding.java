/*
 * Holds the seekbar and text view of a blur seekbar layout. Bind finds both by ID in order.
 * ItemviewTextShadowColorBinding.bind uses this bind for the child under view_shadow_blur, so a
 * missing view here fails that outer bind too.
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

public final class LayoutSeekbarBlurBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySeekBar seekbarBlur;

  @NonNull
  public final EditorTextView textLayoutSeekBarBlur;

  private LayoutSeekbarBlurBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySeekBar seekbarBlur, @NonNull EditorTextView textLayoutSeekBarBlur) {
    this.rootView = rootView;
    this.seekbarBlur = seekbarBlur;
    this.textLayoutSeekBarBlur = textLayoutSeekBarBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching. It is added separately, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_seekbar_blur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarBlurBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing and reports its ID below.
    int id;
    missingId: {
      id = R.id.seekbar_blur;
      MySeekBar seekbarBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBlur == null) {
        break missingId;
      }

      id = R.id.text_layout_seek_bar_blur;
      EditorTextView textLayoutSeekBarBlur = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutSeekBarBlur == null) {
        break missingId;
      }

      // Casting the root means this layout must have a ConstraintLayout at its top.
      return new LayoutSeekbarBlurBinding((ConstraintLayout) rootView, seekbarBlur,
          textLayoutSeekBarBlur);
    }
    // Reached only through a break. The resource name of the failed ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
