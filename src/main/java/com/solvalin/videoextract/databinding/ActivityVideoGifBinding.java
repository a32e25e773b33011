/*
 * Binds the activity_video_gif layout to typed, non-null references for its twelve required child
 * views, among them a VDurationCutView, a seek bar, a video player, a toolbar, time labels, two
 * save text views and a FrameLayout. The inflate overloads turn the layout resource into a view
 * tree and pass its root to bind. bind resolves every child by ID in declaration order. It then
 * either builds the binding through the private constructor or throws a NullPointerException for
 * the first child it cannot find.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.view.VDurationCutView;
import com.xiaoyin.nowatermk.R;

public final class ActivityVideoGifBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed with the app's own VDurationCutView class, so the view under cut_view must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final VDurationCutView cutView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final TextView saveVideoAll;

  @NonNull
  public final TextView saveVideoAll02;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final TextView view;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final ImageView viewPlays;

  private ActivityVideoGifBinding(@NonNull CoordinatorLayout rootView,
      @NonNull VDurationCutView cutView, @NonNull TextView endTime, @NonNull LinearLayout llTime,
      @NonNull AppCompatSeekBar prossBar, @NonNull TextView saveVideoAll,
      @NonNull TextView saveVideoAll02, @NonNull TextView startTime, @NonNull Toolbar toolbar,
      @NonNull VideoView videoPlayer, @NonNull TextView view, @NonNull FrameLayout viewAd,
      @NonNull ImageView viewPlays) {
    // Reached only from bind after all twelve lookups succeeded, so none of these assignments
    // stores null.
    this.rootView = rootView;
    this.cutView = cutView;
    this.endTime = endTime;
    this.llTime = llTime;
    this.prossBar = prossBar;
    this.saveVideoAll = saveVideoAll;
    this.saveVideoAll02 = saveVideoAll02;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
    this.view = view;
    this.viewAd = viewAd;
    this.viewPlays = viewPlays;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is a separate addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoGifBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cut_view;
      // findChildViewById is generic and its result is cast to the assigned type, so a view with
      // this ID of another class throws ClassCastException on this line instead of returning null.
      VDurationCutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.prossBar;
      AppCompatSeekBar prossBar = ViewBindings.findChildViewById(rootView, id);
      if (prossBar == null) {
        break missingId;
      }

      id = R.id.saveVideoAll;
      TextView saveVideoAll = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoAll == null) {
        break missingId;
      }

      // The resource name saveVideoAll_02 maps to the field saveVideoAll02; the ID keeps the
      // underscore and the Java name drops it.
      id = R.id.saveVideoAll_02;
      TextView saveVideoAll02 = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoAll02 == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewPlays;
      ImageView viewPlays = ViewBindings.findChildViewById(rootView, id);
      if (viewPlays == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; this cast is the last check and runs only once every
      // child is present.
      return new ActivityVideoGifBinding((CoordinatorLayout) rootView, cutView, endTime, llTime,
          prossBar, saveVideoAll, saveVideoAll02, startTime, toolbar, videoPlayer, view, viewAd,
          viewPlays);
    }
    // Example: if cut_view, endTime and ll_time resolve but prossBar does not, id is R.id.prossBar
    // after the break, so the exception names prossBar and not any later missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
