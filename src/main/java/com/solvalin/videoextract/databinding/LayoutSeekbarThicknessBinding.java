/*
 * Binds the layout_seekbar_thickness layout to typed references for its MySeekBar and its
 * EditorTextView label under a ConstraintLayout root. Callers inflate it through either inflate
 * overload or hand an existing root to bind. bind checks each child and throws on the first
 * missing one, so a binding exists only when all three views are present.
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

public final class LayoutSeekbarThicknessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySeekBar seekbarThickness;

  @NonNull
  public final EditorTextView textLayoutSeekBarThickness;

  private LayoutSeekbarThicknessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySeekBar seekbarThickness, @NonNull EditorTextView textLayoutSeekBarThickness) {
    this.rootView = rootView;
    this.seekbarThickness = seekbarThickness;
    this.textLayoutSeekBarThickness = textLayoutSeekBarThickness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarThicknessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is never attached,
    // so the caller must place it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarThicknessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here, and the view is added afterwards only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_seekbar_thickness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarThicknessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, seekbar_thickness then text_layout_seek_bar_thickness, and the first
    // that returns null breaks out with its id still held. For example, a layout without the text
    // view reports text_layout_seek_bar_thickness.
    missingId: {
      id = R.id.seekbar_thickness;
      MySeekBar seekbarThickness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarThickness == null) {
        break missingId;
      }

      id = R.id.text_layout_seek_bar_thickness;
      EditorTextView textLayoutSeekBarThickness = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutSeekBarThickness == null) {
        break missingId;
      }

      return new LayoutSeekbarThicknessBinding((ConstraintLayout) rootView, seekbarThickness,
          textLayoutSeekBarThickness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
