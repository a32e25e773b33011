/*
 * Binds the activity_work_file_list layout, whose RelativeLayout root contains an app bar, a
 * toolbar, a RecyclerView and a MaterialButton. Both inflate overloads end in bind, which resolves
 * the four children in declaration order. It constructs the object only when none is missing, and
 * otherwise throws with the missing id's resource name.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.xiaoyin.nowatermk.R;

public final class ActivityWorkFileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout llTitle;

  @NonNull
  public final RecyclerView mVideoRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton viewSubmitLink;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityWorkFileListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout llTitle, @NonNull RecyclerView mVideoRecyclerView,
      @NonNull Toolbar toolbar, @NonNull MaterialButton viewSubmitLink) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.mVideoRecyclerView = mVideoRecyclerView;
    this.toolbar = toolbar;
    this.viewSubmitLink = viewSubmitLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is returned detached and attached
    // below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkFileListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_title;
      // Typed as AppBarLayout; if the view with this id is some other class, the assignment throws
      // ClassCastException.
      AppBarLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mVideoRecyclerView;
      RecyclerView mVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewSubmitLink;
      MaterialButton viewSubmitLink = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitLink == null) {
        break missingId;
      }

      // Reached only once all four lookups return non-null; the root itself must be a
      // RelativeLayout.
      return new ActivityWorkFileListBinding((RelativeLayout) rootView, llTitle, mVideoRecyclerView,
          toolbar, viewSubmitLink);
    }
    // If, say, the first three children exist but viewSubmitLink does not, id is
    // R.id.viewSubmitLink here, and the message ends with id/viewSubmitLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
