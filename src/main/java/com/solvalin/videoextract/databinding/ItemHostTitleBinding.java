/*
 * Binds the item_host_title tab layout. inflate creates the views and passes the root to bind,
 * which resolves tvTitle and the view child once and keeps them in final fields. A child that is
 * not found makes bind throw a NullPointerException naming its id.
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
 * Binds R.layout.item_host_title: one hot-list source tab, its title and the underline.
 */
public final class ItemHostTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ItemHostTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML layout params of the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so that the layout's own root comes back for bind.
    View root = inflater.inflate(R.layout.item_host_title, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the id of the view that was not found.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Looked up as a plain View, so any widget with this id will do.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast requires item_host_title's top view to be a LinearLayout.
      return new ItemHostTitleBinding((LinearLayout) rootView, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
