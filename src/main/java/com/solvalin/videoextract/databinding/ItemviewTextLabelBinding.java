/*
 * Binds the itemview_text_label layout: a ConstraintLayout root with a RecyclerView, a MySeekBar
 * and an EditorTextView. Instances come from inflate, which inflates the layout and passes its
 * root on, or from bind directly. bind resolves recycleview, seekbar and tv_trans_label in that
 * order and constructs the binding only when all three are present, so none of its fields is null.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.ui.huawei.seekbar.MySeekBar;
import com.solvalin.videoextract.ui.huawei.util.EditorTextView;
import com.xiaoyin.nowatermk.R;

public final class ItemviewTextLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final MySeekBar seekbar;

  @NonNull
  public final EditorTextView tvTransLabel;

  private ItemviewTextLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull MySeekBar seekbar,
      @NonNull EditorTextView tvTransLabel) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.seekbar = seekbar;
    this.tvTransLabel = tvTransLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewTextLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewTextLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_text_label, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException. The binding still wraps the inflated root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewTextLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.seekbar;
      MySeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // Checked last, so when several views are missing, the exception names recycleview or
      // seekbar ahead of this one.
      id = R.id.tv_trans_label;
      EditorTextView tvTransLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root class throws a
      // ClassCastException here, after every child lookup has succeeded.
      return new ItemviewTextLabelBinding((ConstraintLayout) rootView, recycleview, seekbar,
          tvTransLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
