/*
 * Gives typed access to the itemview_text_bold_underline layout: a ConstraintLayout root with
 * three ImageViews and a LinearLayout. Callers get it from inflate, which inflates the layout and
 * passes the root to bind, or from bind on an existing view. bind resolves the four children in
 * order (img_bold, img_italics, img_underline, italics_layout) and constructs the binding only
 * when all four are found, throwing with the missing ID otherwise.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ItemviewTextBoldUnderlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBold;

  @NonNull
  public final ImageView imgItalics;

  @NonNull
  public final ImageView imgUnderline;

  /**
   * A container rather than a leaf view. bind requires it to be a LinearLayout, and the lookup
   * fails with a ClassCastException if the layout puts another class under this ID.
   */
  @NonNull
  public final LinearLayout italicsLayout;

  private ItemviewTextBoldUnderlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBold, @NonNull ImageView imgItalics, @NonNull ImageView imgUnderline,
      @NonNull LinearLayout italicsLayout) {
    this.rootView = rootView;
    this.imgBold = imgBold;
    this.imgItalics = imgItalics;
    this.imgUnderline = imgUnderline;
    this.italicsLayout = italicsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewTextBoldUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewTextBoldUnderlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_text_bold_underline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewTextBoldUnderlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.img_bold;
      ImageView imgBold = ViewBindings.findChildViewById(rootView, id);
      if (imgBold == null) {
        break missingId;
      }

      id = R.id.img_italics;
      ImageView imgItalics = ViewBindings.findChildViewById(rootView, id);
      if (imgItalics == null) {
        break missingId;
      }

      id = R.id.img_underline;
      ImageView imgUnderline = ViewBindings.findChildViewById(rootView, id);
      if (imgUnderline == null) {
        break missingId;
      }

      id = R.id.italics_layout;
      LinearLayout italicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (italicsLayout == null) {
        break missingId;
      }

      return new ItemviewTextBoldUnderlineBinding((ConstraintLayout) rootView, imgBold, imgItalics,
          imgUnderline, italicsLayout);
    }
    // Example: if img_bold and img_italics are found but img_underline is not, id holds
    // R.id.img_underline here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
