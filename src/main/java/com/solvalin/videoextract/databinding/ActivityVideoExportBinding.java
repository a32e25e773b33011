/*
 * Binds the activity_video_export layout. inflate builds the view tree and passes it to bind,
 * which looks up the toolbar, tvFilter, viewExport and videoPlay children by id and keeps them in
 * final fields. If a child is not found, bind throws a NullPointerException that names its id. A
 * layout that loses one of these views therefore fails when it is inflated, not later when the
 * view is used.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xiaoyin.nowatermk.R;

/** Binding for activity_video_export; every child is looked up once in bind(). */
public final class ActivityVideoExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView viewExport;

  @NonNull
  public final LinearLayout videoPlay;

  private ActivityVideoExportBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvFilter, @NonNull TextView viewExport, @NonNull LinearLayout videoPlay) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
    this.viewExport = viewExport;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned root is the layout's own top view; adding
    // it to parent is done by hand below.
    View root = inflater.inflate(R.layout.activity_video_export, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when a break leaves the block, id still names the view
    // that was not found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.viewExport;
      TextView viewExport = ViewBindings.findChildViewById(rootView, id);
      if (viewExport == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      LinearLayout videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout.
      return new ActivityVideoExportBinding((LinearLayout) rootView, toolbar, tvFilter, viewExport, videoPlay);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
