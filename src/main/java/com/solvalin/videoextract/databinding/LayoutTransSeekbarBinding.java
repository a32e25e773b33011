/*
 * Binds the layout_trans_seekbar layout to typed references for its EditorTextView name label and
 * its MySeekBar under a ConstraintLayout root. The inflate overloads create the view tree and pass
 * it to bind. Callers can also call bind directly on an existing root. bind produces a binding
 * only when both children are found.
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

public final class LayoutTransSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditorTextView nameLayoutTransSeekbar;

  @NonNull
  public final MySeekBar seekbar;

  private LayoutTransSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditorTextView nameLayoutTransSeekbar, @NonNull MySeekBar seekbar) {
    this.rootView = rootView;
    this.nameLayoutTransSeekbar = nameLayoutTransSeekbar;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but the inflater adds nothing, so attaching depends only
    // on attachToParent.
    View root = inflater.inflate(R.layout.layout_trans_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransSeekbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The name label is looked up before the seek bar. If both are missing, the name label is
      // the one reported, because the search stops at the first null.
      id = R.id.name_layout_trans_seekbar;
      EditorTextView nameLayoutTransSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (nameLayoutTransSeekbar == null) {
        break missingId;
      }

      id = R.id.seekbar;
      MySeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      return new LayoutTransSeekbarBinding((ConstraintLayout) rootView, nameLayoutTransSeekbar,
          seekbar);
    }
    // The numeric id is turned into its package:type/entry resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
