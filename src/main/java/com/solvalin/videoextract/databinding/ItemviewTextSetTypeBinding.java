/*
 * Gives typed access to the itemview_text_set_type layout: a ConstraintLayout root holding a
 * CustomNestedScrollView, a RadioGroup and six RadioButtons. inflate inflates the layout and hands
 * its root to bind, and bind may also be used on a view inflated elsewhere. bind looks up eight
 * children in a fixed order, from custom_scrollview through set_type_ver_center, and calls the
 * private constructor only after every lookup succeeds, so a returned binding never holds a null
 * field. The first missing child ends the lookups and raises a NullPointerException carrying its
 * resource name.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.ui.huawei.util.CustomNestedScrollView;
import com.xiaoyin.nowatermk.R;

public final class ItemviewTextSetTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNestedScrollView customScrollview;

  /**
   * Held separately from the buttons; bind only finds views by ID and does not check that the
   * RadioButtons are children of this group.
   */
  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RadioButton setTypeBottom;

  @NonNull
  public final RadioButton setTypeHorCenter;

  @NonNull
  public final RadioButton setTypeLeft;

  @NonNull
  public final RadioButton setTypeRight;

  @NonNull
  public final RadioButton setTypeTop;

  /**
   * All six buttons are required. Removing any of them from the layout makes bind throw instead of
   * returning a partial binding.
   */
  @NonNull
  public final RadioButton setTypeVerCenter;

  private ItemviewTextSetTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNestedScrollView customScrollview, @NonNull RadioGroup rgType,
      @NonNull RadioButton setTypeBottom, @NonNull RadioButton setTypeHorCenter,
      @NonNull RadioButton setTypeLeft, @NonNull RadioButton setTypeRight,
      @NonNull RadioButton setTypeTop, @NonNull RadioButton setTypeVerCenter) {
    this.rootView = rootView;
    this.customScrollview = customScrollview;
    this.rgType = rgType;
    this.setTypeBottom = setTypeBottom;
    this.setTypeHorCenter = setTypeHorCenter;
    this.setTypeLeft = setTypeLeft;
    this.setTypeRight = setTypeRight;
    this.setTypeTop = setTypeTop;
    this.setTypeVerCenter = setTypeVerCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewTextSetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewTextSetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which is what bind
    // expects; with true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.itemview_text_set_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewTextSetTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.custom_scrollview;
      CustomNestedScrollView customScrollview = ViewBindings.findChildViewById(rootView, id);
      if (customScrollview == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.set_type_bottom;
      // Each lookup is typed by the variable it is assigned to. A view under set_type_bottom that
      // is not a RadioButton fails with a ClassCastException, not with the missing-view exception.
      RadioButton setTypeBottom = ViewBindings.findChildViewById(rootView, id);
      if (setTypeBottom == null) {
        break missingId;
      }

      id = R.id.set_type_hor_center;
      RadioButton setTypeHorCenter = ViewBindings.findChildViewById(rootView, id);
      if (setTypeHorCenter == null) {
        break missingId;
      }

      id = R.id.set_type_left;
      RadioButton setTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (setTypeLeft == null) {
        break missingId;
      }

      id = R.id.set_type_right;
      RadioButton setTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (setTypeRight == null) {
        break missingId;
      }

      id = R.id.set_type_top;
      RadioButton setTypeTop = ViewBindings.findChildViewById(rootView, id);
      if (setTypeTop == null) {
        break missingId;
      }

      id = R.id.set_type_ver_center;
      RadioButton setTypeVerCenter = ViewBindings.findChildViewById(rootView, id);
      if (setTypeVerCenter == null) {
        break missingId;
      }

      return new ItemviewTextSetTypeBinding((ConstraintLayout) rootView, customScrollview, rgType,
          setTypeBottom, setTypeHorCenter, setTypeLeft, setTypeRight, setTypeTop, setTypeVerCenter);
    }
    // id is assigned before each lookup, so here it names the first one that failed. For example,
    // with every view up to set_type_right present but set_type_top absent, the message carries
    // set_type_top's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
