/*
 * Binds an inflated activity_video_wlist layout, rooted at a CoordinatorLayout, to twelve typed
 * child views plus one nested binding for the view_empty section. Creation runs inflate, then
 * bind, then the private constructor. bind checks each id in declaration order and throws, naming
 * the first missing one, if any lookup returns null. The view_empty view is not stored itself;
 * EmptyBinding.bind wraps it before construction, and callers reach that section through the
 * EmptyBinding held in viewEmpty.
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

public final class ActivityVideoWlistBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout rather than View, so getRoot can return it with that type.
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
   * Holds the binding produced for the view_empty section rather than the view found under that
   * id.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  /**
   * Reachable only from bind, which passes non-null values for every parameter.
   */
  private ActivityVideoWlistBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imClose,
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
  public static ActivityVideoWlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation but is never attached there. Passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityVideoWlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_wlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoWlistBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which id failed.
    int id;
    // A break from any check skips EmptyBinding.bind and the constructor. With several views
    // missing, only the first in this order is reported; for example, if tv_del and view_empty are
    // both absent, the message names tv_del.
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
      // Looked up as a plain View, because only its presence is checked here; its contents are
      // resolved by EmptyBinding.bind.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after all thirteen lookups succeed; anything EmptyBinding.bind throws propagates
      // out of this method unchanged.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      // The cast to CoordinatorLayout assumes the layout's root type; another root throws
      // ClassCastException here.
      return new ActivityVideoWlistBinding((CoordinatorLayout) rootView, imClose, imDeldet,
          imDeldet02, imSelect, llTitle, mSelectGroupView, mVideoRecyclerView, toolbar, tvAll,
          tvDel, tvNum, tvSelsetNumber, binding_viewEmpty);
    }
    // Builds the message from the id's full resource name so the failing view can be identified;
    // for example, a missing toolbar ends the message with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
