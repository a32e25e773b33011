/*
 * Gives typed access to the dialog_vip layout, whose root is a RelativeLayout holding one
 * ImageView and three TextViews. Construction goes only through bind, reached directly or via
 * inflate. bind resolves close, tv_Review, viewSubmit and viewVip in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView viewSubmit;

  @NonNull
  public final TextView viewVip;

  private DialogVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView tvReview, @NonNull TextView viewSubmit, @NonNull TextView viewVip) {
    this.rootView = rootView;
    this.close = close;
    this.tvReview = tvReview;
    this.viewSubmit = viewSubmit;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    // attachToParent with a null parent would fail at addView, so callers asking for attachment
    // must also pass the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Each id is stored before its lookup, so if this one fails the exception reports tv_Review
      // even though close was already found.
      id = R.id.tv_Review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.viewSubmit;
      TextView viewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmit == null) {
        break missingId;
      }

      id = R.id.viewVip;
      TextView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast requires the root to be a
      // RelativeLayout.
      return new DialogVipBinding((RelativeLayout) rootView, close, tvReview, viewSubmit, viewVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
