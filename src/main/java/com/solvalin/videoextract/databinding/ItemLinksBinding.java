/*
 * Binds the item_links row layout. inflate creates the row and passes it to bind, which resolves
 * tvName, tvNumber and tvTime once and keeps them in final fields. A row layout without one of
 * these ids makes bind throw a NullPointerException naming that id.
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
 * Binds R.layout.item_links: one saved link with its number and date.
 */
public final class ItemLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  private ItemLinksBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the row's own root.
    View root = inflater.inflate(R.layout.item_links, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinksBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the id that was not found out of the block.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires the top view of item_links to be a LinearLayout for this cast.
      return new ItemLinksBinding((LinearLayout) rootView, tvName, tvNumber, tvTime);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
