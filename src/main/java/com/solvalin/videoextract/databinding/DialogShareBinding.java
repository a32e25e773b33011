/*
 * Binds the dialog_share layout: four TextViews, viewQq, viewQqFriend, viewWx and viewWxFriend,
 * under a LinearLayout root. The inflate overloads end in bind, which resolves the IDs in that
 * order and throws on the first one absent. As a result, a holder always carries four non-null
 * views.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewQq;

  @NonNull
  public final TextView viewQqFriend;

  @NonNull
  public final TextView viewWx;

  @NonNull
  public final TextView viewWxFriend;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView viewQq,
      @NonNull TextView viewQqFriend, @NonNull TextView viewWx, @NonNull TextView viewWxFriend) {
    this.rootView = rootView;
    this.viewQq = viewQq;
    this.viewQqFriend = viewQqFriend;
    this.viewWx = viewWx;
    this.viewWxFriend = viewWxFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the root view that bind expects. When attaching
    // is requested, addView follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewQq;
      TextView viewQq = ViewBindings.findChildViewById(rootView, id);
      if (viewQq == null) {
        break missingId;
      }

      id = R.id.viewQqFriend;
      TextView viewQqFriend = ViewBindings.findChildViewById(rootView, id);
      if (viewQqFriend == null) {
        break missingId;
      }

      // Reached only when viewQq and viewQqFriend were found. If viewWx is missing, the break
      // leaves id at R.id.viewWx.
      id = R.id.viewWx;
      TextView viewWx = ViewBindings.findChildViewById(rootView, id);
      if (viewWx == null) {
        break missingId;
      }

      id = R.id.viewWxFriend;
      TextView viewWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (viewWxFriend == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups, so a wrong root type is reported only once
      // every ID has resolved.
      return new DialogShareBinding((LinearLayout) rootView, viewQq, viewQqFriend, viewWx,
          viewWxFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name. For example, it ends in
    // id/viewWxFriend when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
