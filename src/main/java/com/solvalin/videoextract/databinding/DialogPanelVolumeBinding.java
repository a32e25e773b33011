/*
 * Binds the dialog_panel_volume layout under a ConstraintLayout root. It holds an included
 * RelativeLayout, an image, a MySeekBar with a detail label and start and end labels, the layout
 * around the seek bar, and a title. Both inflate overloads feed bind, which checks the eight IDs
 * in order and returns a holder only when every one resolves. Code using the panel reads these
 * fields instead of repeating findViewById calls.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.ui.huawei.seekbar.MySeekBar;
import com.xiaoyin.nowatermk.R;

public final class DialogPanelVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout, so the element with ID include must have that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout include;

  @NonNull
  public final ImageView ivCertain;

  @NonNull
  public final MySeekBar sbItems;

  @NonNull
  public final TextView sbItemsDetail;

  /**
   * Both this field and the root are ConstraintLayouts. The root comes from the cast in bind; this
   * one comes from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout seekBarLayout;

  @NonNull
  public final TextView tvSeekEnd;

  @NonNull
  public final TextView tvSeekStart;

  @NonNull
  public final TextView tvTitle;

  private DialogPanelVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout include, @NonNull ImageView ivCertain, @NonNull MySeekBar sbItems,
      @NonNull TextView sbItemsDetail, @NonNull ConstraintLayout seekBarLayout,
      @NonNull TextView tvSeekEnd, @NonNull TextView tvSeekStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.include = include;
    this.ivCertain = ivCertain;
    this.sbItems = sbItems;
    this.sbItemsDetail = sbItemsDetail;
    this.seekBarLayout = seekBarLayout;
    this.tvSeekEnd = tvSeekEnd;
    this.tvSeekStart = tvSeekStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPanelVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent and no attaching. The caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPanelVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the panel root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_panel_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPanelVolumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There are eight lookups in field order, and id holds the one being tried. For example, a
      // layout lacking both tv_seek_end and tv_title reports tv_seek_end.
      id = R.id.include;
      RelativeLayout include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.iv_certain;
      ImageView ivCertain = ViewBindings.findChildViewById(rootView, id);
      if (ivCertain == null) {
        break missingId;
      }

      id = R.id.sb_items;
      // MySeekBar is found by ID like the platform views, so the layout must declare that class at
      // sb_items.
      MySeekBar sbItems = ViewBindings.findChildViewById(rootView, id);
      if (sbItems == null) {
        break missingId;
      }

      id = R.id.sb_items_detail;
      TextView sbItemsDetail = ViewBindings.findChildViewById(rootView, id);
      if (sbItemsDetail == null) {
        break missingId;
      }

      id = R.id.seek_bar_layout;
      ConstraintLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_seek_end;
      TextView tvSeekEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekEnd == null) {
        break missingId;
      }

      id = R.id.tv_seek_start;
      TextView tvSeekStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPanelVolumeBinding((ConstraintLayout) rootView, include, ivCertain, sbItems,
          sbItemsDetail, seekBarLayout, tvSeekEnd, tvSeekStart, tvTitle);
    }
    // Reachable only by a break. The resource name makes the message readable instead of a raw int
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
