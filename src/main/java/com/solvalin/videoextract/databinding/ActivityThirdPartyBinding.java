/*
 * Binds the third-party screen layout, whose root is a CoordinatorLayout holding a single required
 * FrameLayout named viewd. The inflate overloads create the view tree and pass it to bind. bind
 * either returns a binding with both references set or throws an exception naming the missing
 * child.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivityThirdPartyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout viewd;

  private ActivityThirdPartyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout viewd) {
    this.rootView = rootView;
    this.viewd = viewd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the inflated root, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.activity_third_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that the throw after the labeled block can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.viewd;
      FrameLayout viewd = ViewBindings.findChildViewById(rootView, id);
      if (viewd == null) {
        break missingId;
      }

      // A root of any class other than CoordinatorLayout makes this cast throw ClassCastException.
      return new ActivityThirdPartyBinding((CoordinatorLayout) rootView, viewd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
