/*
 * Holds the seekbar and text view of a distance seekbar layout. Bind resolves both children by ID
 * before constructing the holder. ItemviewTextShadowColorBinding.bind calls this bind on the child
 * under view_shadow_dis, so its failure propagates there.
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

public final class LayoutSeekbarDistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySeekBar seekbarDis;

  @NonNull
  public final EditorTextView textLayoutSeekBarDistance;

  private LayoutSeekbarDistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySeekBar seekbarDis, @NonNull EditorTextView textLayoutSeekBarDistance) {
    this.rootView = rootView;
    this.seekbarDis = seekbarDis;
    this.textLayoutSeekBarDistance = textLayoutSeekBarDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is handled below through addView so it
    // happens only on request. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_seekbar_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarDistanceBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing and reports its ID below.
    int id;
    missingId: {
      id = R.id.seekbar_dis;
      MySeekBar seekbarDis = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDis == null) {
        break missingId;
      }

      id = R.id.text_layout_seek_bar_distance;
      EditorTextView textLayoutSeekBarDistance = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutSeekBarDistance == null) {
        break missingId;
      }

      // Both fields are set only once the seekbar and the text view have been found, and the root
      // must be a ConstraintLayout for the cast to succeed.
      return new LayoutSeekbarDistanceBinding((ConstraintLayout) rootView, seekbarDis,
          textLayoutSeekBarDistance);
    }
    // id holds the ID that was not found, so the message points at the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
