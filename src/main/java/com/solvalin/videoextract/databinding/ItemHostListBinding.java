/*
 * Binds the item_host_list row layout. The static inflate creates the row, and bind resolves
 * tvContent, tvHot and tvNumber once, so an adapter can keep this object and skip later
 * findViewById calls. If any of the three is absent, bind throws a NullPointerException naming
 * that id.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xiaoyin.nowatermk.R;

/**
 * Binds R.layout.item_host_list: one hot-list row with its rank, title and heat.
 */
public final class ItemHostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNumber;

  private ItemHostListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvHot, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvHot = tvHot;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row's XML layout params are not applied; list rows normally use
    // the three-argument form with their parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than parent, which bind
    // needs as its root.
    View root = inflater.inflate(R.layout.item_host_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so the break target below knows which view was not found.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Assumes item_host_list's root is a LinearLayout, or this cast throws ClassCastException.
      return new ItemHostListBinding((LinearLayout) rootView, tvContent, tvHot, tvNumber);
    }
    // The id becomes its resource name, e.g. a name ending in id/tvHot, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
