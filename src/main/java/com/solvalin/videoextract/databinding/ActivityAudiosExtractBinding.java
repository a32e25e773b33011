/*
 * Binds the views of the activity_audios_extract layout, whose root is a CoordinatorLayout, to
 * typed fields. inflate creates the tree without letting the inflater attach it, attaches it by
 * hand when asked, and passes the layout root to bind. bind looks up eleven children in a fixed
 * order and builds the object only if all exist; otherwise it throws with the resource name of the
 * first missing one.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.xiaoyin.nowatermk.R;

public final class ActivityAudiosExtractBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names are camel-cased forms of the layout ids, such as llBom for ll_bom and tvCope for
   * tv_cope, so the id to search for in the layout file can differ in spelling from the field.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView linkList;

  @NonNull
  public final LinearLayout llBom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCope;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final TextView viewDelete;

  @NonNull
  public final EditText viewEdLink;

  @NonNull
  public final TextView viewSubmitLink;

  @NonNull
  public final ImageView viewTiAudio;

  /**
   * Private, so bind is the only way to obtain an instance, and its null checks guarantee every
   * argument here is non-null.
   */
  private ActivityAudiosExtractBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView help, @NonNull ImageView linkList,
      @NonNull LinearLayout llBom, @NonNull Toolbar toolbar, @NonNull TextView tvCope,
      @NonNull FrameLayout viewAd, @NonNull TextView viewDelete, @NonNull EditText viewEdLink,
      @NonNull TextView viewSubmitLink, @NonNull ImageView viewTiAudio) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.help = help;
    this.linkList = linkList;
    this.llBom = llBom;
    this.toolbar = toolbar;
    this.tvCope = tvCope;
    this.viewAd = viewAd;
    this.viewDelete = viewDelete;
    this.viewEdLink = viewEdLink;
    this.viewSubmitLink = viewSubmitLink;
    this.viewTiAudio = viewTiAudio;
  }

  /**
   * Covariant override of ViewBinding.getRoot returning the concrete root type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityAudiosExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudiosExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the returned view is the layout root and not the parent;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_audios_extract, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudiosExtractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each lookup, so when a break leaves the block it holds the id of the
    // view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.linkList;
      ImageView linkList = ViewBindings.findChildViewById(rootView, id);
      if (linkList == null) {
        break missingId;
      }

      // The id is ll_bom, so an error here shows ll_bom, not the field name llBom, in the message.
      id = R.id.ll_bom;
      LinearLayout llBom = ViewBindings.findChildViewById(rootView, id);
      if (llBom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cope;
      TextView tvCope = ViewBindings.findChildViewById(rootView, id);
      if (tvCope == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      TextView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewEdLink;
      EditText viewEdLink = ViewBindings.findChildViewById(rootView, id);
      if (viewEdLink == null) {
        break missingId;
      }

      id = R.id.viewSubmitLink;
      TextView viewSubmitLink = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitLink == null) {
        break missingId;
      }

      id = R.id.viewTiAudio;
      ImageView viewTiAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewTiAudio == null) {
        break missingId;
      }

      // All eleven views were found; the root is cast to CoordinatorLayout only at this point, so
      // a wrong root type surfaces after the lookups.
      return new ActivityAudiosExtractBinding((CoordinatorLayout) rootView, appBarLayout, help,
          linkList, llBom, toolbar, tvCope, viewAd, viewDelete, viewEdLink, viewSubmitLink,
          viewTiAudio);
    }
    // For example, if tv_cope is missing, the five lookups before it succeed, id is R.id.tv_cope,
    // and getResourceName yields its full name, which the message then ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
