/*
 * Binds the layout_seekbar_spacing layout to typed references for its MySeekBar and EditorTextView
 * children. Both inflate overloads end in bind, which can also take a root that was inflated
 * elsewhere, and bind builds the binding only after every child lookup has found its view.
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

public final class LayoutSeekbarSpacingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySeekBar seekbarSpacing;

  @NonNull
  public final EditorTextView textLayoutSeekBarSpacing;

  /**
   * Private, so bind is the only way to create an instance, and each view it passes in has already
   * passed its null check.
   */
  private LayoutSeekbarSpacingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySeekBar seekbarSpacing, @NonNull EditorTextView textLayoutSeekBarSpacing) {
    this.rootView = rootView;
    this.seekbarSpacing = seekbarSpacing;
    this.textLayoutSeekBarSpacing = textLayoutSeekBarSpacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from it without
    // adding the view, so attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.layout_seekbar_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarSpacingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // is missing, and the exception below reports that view.
    missingId: {
      id = R.id.seekbar_spacing;
      MySeekBar seekbarSpacing = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpacing == null) {
        break missingId;
      }

      id = R.id.text_layout_seek_bar_spacing;
      EditorTextView textLayoutSeekBarSpacing = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutSeekBarSpacing == null) {
        break missingId;
      }

      return new LayoutSeekbarSpacingBinding((ConstraintLayout) rootView, seekbarSpacing,
          textLayoutSeekBarSpacing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
