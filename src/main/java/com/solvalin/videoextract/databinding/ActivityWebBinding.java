/*
 * Binds the activity_web layout: a LinearLayout root holding two containers, a web view and an
 * included title section that is wrapped in its own LayoutTitleBinding. inflate creates the layout
 * and forwards its root to bind, which looks up the four children in order and builds the object
 * only once all of them are present.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMu;

  @NonNull
  public final NestedScrollView llT;

  @NonNull
  public final LayoutTitleBinding viewTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMu,
      @NonNull NestedScrollView llT, @NonNull LayoutTitleBinding viewTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llMu = llMu;
    this.llT = llT;
    this.viewTitle = viewTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the root is inflated detached and is added by hand only on
    // request; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_mu;
      LinearLayout llMu = ViewBindings.findChildViewById(rootView, id);
      if (llMu == null) {
        break missingId;
      }

      id = R.id.ll_t;
      NestedScrollView llT = ViewBindings.findChildViewById(rootView, id);
      if (llT == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Fetched as a plain View and then handed to LayoutTitleBinding.bind, which does its own
      // lookups within it.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Any exception from LayoutTitleBinding.bind propagates from here, before webView is looked
      // up. Only the nested binding is stored, not the raw view.
      LayoutTitleBinding binding_viewTitle = LayoutTitleBinding.bind(viewTitle);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, llMu, llT, binding_viewTitle, webView);
    }
    // id still holds the first missing child's id; for example, it is R.id.webView if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
