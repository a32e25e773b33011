/*
 * Binds the itemview_text_color layout, exposing its ConstraintLayout root, a RecyclerView, a
 * MySeekBar and an EditorTextView as final fields. inflate builds the view tree and hands its root
 * to bind. bind looks up the three children by ID in order and returns a binding only when each
 * lookup succeeds. Because the fields are typed as MySeekBar and EditorTextView, the layout must
 * declare those classes, or subclasses, under the matching IDs.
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

public final class ItemviewTextColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final MySeekBar seekbar;

  @NonNull
  public final EditorTextView textLayoutTransSeekBar;

  private ItemviewTextColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull MySeekBar seekbar,
      @NonNull EditorTextView textLayoutTransSeekBar) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.seekbar = seekbar;
    this.textLayoutTransSeekBar = textLayoutTransSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching waits for
    // addView, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.itemview_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewTextColorBinding bind(@NonNull View rootView) {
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

      id = R.id.text_layout_trans_seek_bar;
      EditorTextView textLayoutTransSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutTransSeekBar == null) {
        break missingId;
      }

      return new ItemviewTextColorBinding((ConstraintLayout) rootView, recycleview, seekbar,
          textLayoutTransSeekBar);
    }
    // Reached only when a lookup returned null, and id holds that lookup's ID; for example
    // R.id.seekbar, if recycleview was found but seekbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
