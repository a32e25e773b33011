/*
 * Gives typed access to the views of the activity_video_extract layout, so callers avoid repeated
 * id lookups. An instance comes from inflate, which inflates the layout detached and passes its
 * root to bind, or from calling bind on a root inflated elsewhere. bind fetches thirty-two
 * required children by id in a fixed order. The first one that is absent ends the search with a
 * NullPointerException naming its id, and only a complete set reaches the private constructor. The
 * constructor stores them, then fetches linearImg and linearSave straight from the root, and bind
 * never checks those two.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.view.JZVideoPlayer;
import com.xiaoyin.nowatermk.R;

/**
 * Instances are built only through bind, so every field except linearImg and linearSave has been
 * checked as present before construction. The class keeps no state beyond these view references.
 */
public final class ActivityVideoExtractBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, returned by getRoot. bind casts it to CoordinatorLayout,
   * so a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView linkList;

  @NonNull
  public final LinearLayout llBom;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView saveSrc;

  @NonNull
  public final TextView saveToText;

  @NonNull
  public final TextView saveToVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCope;

  @NonNull
  public final JZVideoPlayer videoPlayer;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final CheckBox viewCheck;

  @NonNull
  public final TextView viewCopyLinks;

  @NonNull
  public final TextView viewCopyTitle;

  @NonNull
  public final TextView viewCopyTitleImg;

  @NonNull
  public final ImageView viewCover;

  @NonNull
  public final ImageView viewCoverImg;

  @NonNull
  public final TextView viewCoverSave;

  @NonNull
  public final TextView viewCoverSaveImg;

  @NonNull
  public final TextView viewDelete;

  @NonNull
  public final EditText viewEdLink;

  @NonNull
  public final TextView viewEdLinkMore;

  @NonNull
  public final TextView viewEdLinkMoreImg;

  @NonNull
  public final LinearLayout viewImg;

  @NonNull
  public final LinearLayout viewMore;

  @NonNull
  public final TextView viewSubmitLink;

  @NonNull
  public final TextView viewSubmitLinkMore;

  @NonNull
  public final TextView viewSubmitLinkMoreImg;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final TextView viewTitleImg;

  @NonNull
  public final LinearLayout viewTop;

  @NonNull
  public final SwitchCompat viewswitch;

  /**
   * Unlike the fields above, this and linearSave are not passed in by bind but looked up in the
   * constructor, so bind does not fail when their ids are absent.
   */
  @NonNull
  public final LinearLayout linearImg;

  @NonNull
  public final LinearLayout linearSave;

  /**
   * Receives views that bind has already found, in the same order as its lookups. It only stores
   * them, apart from the two findViewById calls at its end.
   */
  private ActivityVideoExtractBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView help,
      @NonNull ImageView linkList, @NonNull LinearLayout llBom, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView saveSrc, @NonNull TextView saveToText, @NonNull TextView saveToVideo,
      @NonNull Toolbar toolbar, @NonNull TextView tvCope, @NonNull JZVideoPlayer videoPlayer,
      @NonNull FrameLayout viewAd, @NonNull CheckBox viewCheck, @NonNull TextView viewCopyLinks,
      @NonNull TextView viewCopyTitle, @NonNull TextView viewCopyTitleImg,
      @NonNull ImageView viewCover, @NonNull ImageView viewCoverImg,
      @NonNull TextView viewCoverSave, @NonNull TextView viewCoverSaveImg,
      @NonNull TextView viewDelete, @NonNull EditText viewEdLink, @NonNull TextView viewEdLinkMore,
      @NonNull TextView viewEdLinkMoreImg, @NonNull LinearLayout viewImg,
      @NonNull LinearLayout viewMore, @NonNull TextView viewSubmitLink,
      @NonNull TextView viewSubmitLinkMore, @NonNull TextView viewSubmitLinkMoreImg,
      @NonNull TextView viewTitle, @NonNull TextView viewTitleImg, @NonNull LinearLayout viewTop,
      @NonNull SwitchCompat viewswitch) {
    this.rootView = rootView;
    this.help = help;
    this.linkList = linkList;
    this.llBom = llBom;
    this.mRecyclerView = mRecyclerView;
    this.saveSrc = saveSrc;
    this.saveToText = saveToText;
    this.saveToVideo = saveToVideo;
    this.toolbar = toolbar;
    this.tvCope = tvCope;
    this.videoPlayer = videoPlayer;
    this.viewAd = viewAd;
    this.viewCheck = viewCheck;
    this.viewCopyLinks = viewCopyLinks;
    this.viewCopyTitle = viewCopyTitle;
    this.viewCopyTitleImg = viewCopyTitleImg;
    this.viewCover = viewCover;
    this.viewCoverImg = viewCoverImg;
    this.viewCoverSave = viewCoverSave;
    this.viewCoverSaveImg = viewCoverSaveImg;
    this.viewDelete = viewDelete;
    this.viewEdLink = viewEdLink;
    this.viewEdLinkMore = viewEdLinkMore;
    this.viewEdLinkMoreImg = viewEdLinkMoreImg;
    this.viewImg = viewImg;
    this.viewMore = viewMore;
    this.viewSubmitLink = viewSubmitLink;
    this.viewSubmitLinkMore = viewSubmitLinkMore;
    this.viewSubmitLinkMoreImg = viewSubmitLinkMoreImg;
    this.viewTitle = viewTitle;
    this.viewTitleImg = viewTitleImg;
    this.viewTop = viewTop;
    this.viewswitch = viewswitch;
    // These two are searched for from the root with findViewById, which returns null when no view
    // in the hierarchy carries the id.
    this.linearImg = rootView.findViewById(R.id.linearImg);
    this.linearSave = rootView.findViewById(R.id.linearSave);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the returned root has no
   * parent and gets no layout parameters generated from one.
   */
  @NonNull
  public static ActivityVideoExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Passing parent still lets it build layout
    // parameters suited to that parent, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_video_extract, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root, not just one from inflate. It either returns a complete
   * binding or throws, and never returns null.
   */
  @NonNull
  public static ActivityVideoExtractBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that failed. Reaching the return inside means every lookup succeeded.
    missingId: {
      // ViewBindings.findChildViewById searches below the root, and its result is assigned to the
      // declared view type. A view with the right id but another class therefore fails with a
      // ClassCastException rather than the missing-view error.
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

      // Resource ids keep the layout's spelling, such as ll_bom, while the field uses the
      // camel-case name llBom, so renaming the id in the layout means changing this reference too.
      id = R.id.ll_bom;
      LinearLayout llBom = ViewBindings.findChildViewById(rootView, id);
      if (llBom == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveSrc;
      TextView saveSrc = ViewBindings.findChildViewById(rootView, id);
      if (saveSrc == null) {
        break missingId;
      }

      id = R.id.saveToText;
      TextView saveToText = ViewBindings.findChildViewById(rootView, id);
      if (saveToText == null) {
        break missingId;
      }

      id = R.id.saveToVideo;
      TextView saveToVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveToVideo == null) {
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

      id = R.id.videoPlayer;
      // videoPlayer is typed as the project's JZVideoPlayer, so the view with this id in the
      // layout must be of that class or a subclass.
      JZVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      CheckBox viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.viewCopyLinks;
      TextView viewCopyLinks = ViewBindings.findChildViewById(rootView, id);
      if (viewCopyLinks == null) {
        break missingId;
      }

      id = R.id.viewCopyTitle;
      TextView viewCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCopyTitle == null) {
        break missingId;
      }

      id = R.id.viewCopyTitleImg;
      TextView viewCopyTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (viewCopyTitleImg == null) {
        break missingId;
      }

      id = R.id.viewCover;
      ImageView viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.viewCoverImg;
      ImageView viewCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverImg == null) {
        break missingId;
      }

      id = R.id.viewCoverSave;
      TextView viewCoverSave = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverSave == null) {
        break missingId;
      }

      id = R.id.viewCoverSaveImg;
      TextView viewCoverSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverSaveImg == null) {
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

      id = R.id.viewEdLinkMore;
      TextView viewEdLinkMore = ViewBindings.findChildViewById(rootView, id);
      if (viewEdLinkMore == null) {
        break missingId;
      }

      id = R.id.viewEdLinkMoreImg;
      TextView viewEdLinkMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (viewEdLinkMoreImg == null) {
        break missingId;
      }

      id = R.id.viewImg;
      LinearLayout viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.viewMore;
      LinearLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.viewSubmitLink;
      TextView viewSubmitLink = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitLink == null) {
        break missingId;
      }

      id = R.id.viewSubmitLinkMore;
      TextView viewSubmitLinkMore = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitLinkMore == null) {
        break missingId;
      }

      id = R.id.viewSubmitLinkMoreImg;
      TextView viewSubmitLinkMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitLinkMoreImg == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewTitleImg;
      TextView viewTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleImg == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // This is the last required lookup. Adding a view to the binding means a new lookup in this
      // chain, a new constructor parameter in the same position, and a matching field.
      id = R.id.viewswitch;
      SwitchCompat viewswitch = ViewBindings.findChildViewById(rootView, id);
      if (viewswitch == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since many arguments
      // share a type and a swap would still compile.
      return new ActivityVideoExtractBinding((CoordinatorLayout) rootView, help, linkList, llBom,
          mRecyclerView, saveSrc, saveToText, saveToVideo, toolbar, tvCope, videoPlayer, viewAd,
          viewCheck, viewCopyLinks, viewCopyTitle, viewCopyTitleImg, viewCover, viewCoverImg,
          viewCoverSave, viewCoverSaveImg, viewDelete, viewEdLink, viewEdLinkMore,
          viewEdLinkMoreImg, viewImg, viewMore, viewSubmitLink, viewSubmitLinkMore,
          viewSubmitLinkMoreImg, viewTitle, viewTitleImg, viewTop, viewswitch);
    }
    // Turns the failing numeric id into its full resource name. For example, if the toolbar lookup
    // is the first to return null, this gives a name of the form package:id/toolbar, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
