/*
 * Binds the activity_work_video_list layout: a RelativeLayout root with a LinearLayout, an
 * AppBarLayout, a toolbar, three text views and a RecyclerView. Callers get an instance either
 * from inflate, which inflates and then binds, or directly from bind on an existing root. bind
 * checks the seven children one after another and throws on the first absent one, so every public
 * field of a returned instance is non-null.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.xiaoyin.nowatermk.R;

public final class ActivityWorkVideoListBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppBarLayout title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RecyclerView viewRecyclerView;

  /**
   * Stores the views exactly as bind resolved them; all fields are final, so none changes
   * afterward.
   */
  private ActivityWorkVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull AppBarLayout title, @NonNull Toolbar toolbar,
      @NonNull TextView tvAll, @NonNull TextView tvDel, @NonNull TextView tvNum,
      @NonNull RecyclerView viewRecyclerView) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvDel = tvDel;
    this.tvNum = tvNum;
    this.viewRecyclerView = viewRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. A supplied parent only shapes the root's layout
    // parameters unless attachToParent asks for the addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_work_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkVideoListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = androidx.loader.R.id.title;
      // A view with this id that is not an AppBarLayout fails the assignment with
      // ClassCastException.
      AppBarLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast to RelativeLayout throws ClassCastException for any
      // other root type.
      return new ActivityWorkVideoListBinding((RelativeLayout) rootView, llTitle, title, toolbar,
          tvAll, tvDel, tvNum, viewRecyclerView);
    }
    // Example: with llTitle, title and toolbar present but tv_all absent, the break leaves id at
    // R.id.tv_all. The message then names id/tv_all, and tv_del, tv_num and viewRecyclerView are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
