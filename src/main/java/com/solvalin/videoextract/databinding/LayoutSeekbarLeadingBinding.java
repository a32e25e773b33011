/*
 * Holds the seekbar and text view of a leading seekbar layout. Inflate creates the tree, and bind
 * looks up the two children in order. If either is absent, bind throws a NullPointerException
 * naming the first missing ID instead of returning a partly filled holder.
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

public final class LayoutSeekbarLeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySeekBar seekbarLeading;

  @NonNull
  public final EditorTextView textLayoutSeekBarLeading;

  private LayoutSeekbarLeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySeekBar seekbarLeading, @NonNull EditorTextView textLayoutSeekBarLeading) {
    this.rootView = rootView;
    this.seekbarLeading = seekbarLeading;
    this.textLayoutSeekBarLeading = textLayoutSeekBarLeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarLeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarLeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attachment happens through
    // addView when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.layout_seekbar_leading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarLeadingBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing and reports its ID below.
    int id;
    missingId: {
      id = R.id.seekbar_leading;
      MySeekBar seekbarLeading = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLeading == null) {
        break missingId;
      }

      id = R.id.text_layout_seek_bar_leading;
      EditorTextView textLayoutSeekBarLeading = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutSeekBarLeading == null) {
        break missingId;
      }

      // This is reached only after both lookups return non-null views. The root must be a
      // ConstraintLayout or the cast throws.
      return new LayoutSeekbarLeadingBinding((ConstraintLayout) rootView, seekbarLeading,
          textLayoutSeekBarLeading);
    }
    // Only a break leads here, with id set to the lookup that failed; getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
