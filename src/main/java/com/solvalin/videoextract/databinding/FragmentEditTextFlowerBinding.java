/*
 * Binds the flower text-editing layout from R.layout.fragment_edit_text_flower, exposing its
 * ConstraintLayout root together with the loading_layout and rl_pic children. inflate inflates the
 * layout and forwards the root to bind. bind looks up loading_layout first, then rl_pic, and stops
 * with a NullPointerException carrying the resource name of the first one absent, so no binding
 * exists without both.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class FragmentEditTextFlowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final RecyclerView rlPic;

  private FragmentEditTextFlowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingLayout, @NonNull RecyclerView rlPic) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.rlPic = rlPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTextFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTextFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching it now as well would add the root
    // twice once attachToParent is honoured below.
    View root = inflater.inflate(R.layout.fragment_edit_text_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTextFlowerBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each lookup lets the code after the block report exactly which required
    // view broke out.
    missingId: {
      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentEditTextFlowerBinding((ConstraintLayout) rootView, loadingLayout, rlPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a break has fired.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
