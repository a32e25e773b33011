/*
 * Binds the activity_video_result layout. inflate creates the views and passes the root to bind,
 * which finds toolbar, tvPath and videoView by id once and keeps them in final fields. Any child
 * that is not found ends bind with a NullPointerException naming its id, so the failure shows up
 * when the layout is inflated.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xiaoyin.nowatermk.R;

/** Binding for activity_video_result; every child is looked up once in bind(). */
public final class ActivityVideoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoResultBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvPath, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvPath = tvPath;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached on purpose: bind needs the layout's own root, not the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_video_result, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casting the root assumes the top element of activity_video_result is a LinearLayout.
      return new ActivityVideoResultBinding((LinearLayout) rootView, toolbar, tvPath, videoView);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
