/*
 * Binds item_edit_view, whose content is inflated straight into a caller-supplied parent, so the
 * binding's root is that parent and not a view of its own. The single inflate method attaches the
 * layout's children to the parent and then binds them. bind finds an ImageView, a RangeSlider and
 * a TextView by id, and throws a NullPointerException naming the first one it cannot find.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.view.RangeSlider;
import com.xiaoyin.nowatermk.R;

public final class ItemEditViewBinding implements ViewBinding {
  /**
   * This holds whichever view was passed to bind, which is the parent when the binding comes from
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imB;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView tvTip;

  private ItemEditViewBinding(@NonNull View rootView, @NonNull ImageView imB,
      @NonNull RangeSlider rangeSlider, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imB = imB;
    this.rangeSlider = rangeSlider;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent or with attach set to false, because the layout's views
   * can only be placed into an existing container.
   */
  @NonNull
  public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, so they are found when
    // bind searches parent's children.
    inflater.inflate(R.layout.item_edit_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemEditViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.im_b;
      ImageView imB = ViewBindings.findChildViewById(rootView, id);
      if (imB == null) {
        break missingId;
      }

      id = R.id.range_slider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView is stored uncast as a View, so any container that holds these three ids can be
      // bound.
      return new ItemEditViewBinding(rootView, imB, rangeSlider, tvTip);
    }
    // This is reached only after a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
