/*
 * Wraps the views of the source-list screen layout in one object whose public final fields hold
 * direct references, so callers need no repeated id lookups. The inflate methods build the
 * layout's view tree and hand it to bind. bind looks up every required child in a fixed order and
 * builds the object only when all of them are found. On the first missing child it stops and
 * throws a NullPointerException naming that id, so no object is ever built with a view left unset.
 * Instances come only from bind, since the constructor is private.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivitySrcListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, typed as CoordinatorLayout because bind casts the
   * passed view to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final TextView imDeldet;

  @NonNull
  public final TextView imDeldet02;

  @NonNull
  public final ImageView imSelect;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout mSelectGroupView;

  @NonNull
  public final RecyclerView mVideoRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSelsetNumber;

  /**
   * Holds a nested binding object rather than a raw view; bind builds it from the view found under
   * view_empty.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  private ActivitySrcListBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imClose,
      @NonNull TextView imDeldet, @NonNull TextView imDeldet02, @NonNull ImageView imSelect,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout mSelectGroupView,
      @NonNull RecyclerView mVideoRecyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvAll,
      @NonNull TextView tvDel, @NonNull TextView tvNum, @NonNull TextView tvSelsetNumber,
      @NonNull EmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.imDeldet = imDeldet;
    this.imDeldet02 = imDeldet02;
    this.imSelect = imSelect;
    this.llTitle = llTitle;
    this.mSelectGroupView = mSelectGroupView;
    this.mVideoRecyclerView = mVideoRecyclerView;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvDel = tvDel;
    this.tvNum = tvNum;
    this.tvSelsetNumber = tvSelsetNumber;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySrcListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout parameters
    // against, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySrcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built; attaching is done separately
    // below with addView, so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.activity_src_list, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySrcListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A lookup that returns null breaks out of this labeled block, skipping all later lookups and
    // the constructor, and lands on the throw below with id still set to the failed lookup.
    missingId: {
      id = R.id.imClose;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.imDeldet;
      TextView imDeldet = ViewBindings.findChildViewById(rootView, id);
      if (imDeldet == null) {
        break missingId;
      }

      id = R.id.imDeldet_02;
      TextView imDeldet02 = ViewBindings.findChildViewById(rootView, id);
      if (imDeldet02 == null) {
        break missingId;
      }

      id = R.id.imSelect;
      ImageView imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mSelectGroupView;
      LinearLayout mSelectGroupView = ViewBindings.findChildViewById(rootView, id);
      if (mSelectGroupView == null) {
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

      id = R.id.tvSelsetNumber;
      TextView tvSelsetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelsetNumber == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The found view is wrapped by EmptyBinding.bind, and that result, not the view itself, goes
      // to the constructor.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even when every
      // child was found.
      return new ActivitySrcListBinding((CoordinatorLayout) rootView, imClose, imDeldet, imDeldet02,
          imSelect, llTitle, mSelectGroupView, mVideoRecyclerView, toolbar, tvAll, tvDel, tvNum,
          tvSelsetNumber, binding_viewEmpty);
    }
    // Example: if imClose through tv_del are found but tv_num is not, id still holds R.id.tv_num
    // here, so the message names that id and tvSelsetNumber and view_empty are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
