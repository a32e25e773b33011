/*
 * Holds typed references to the views of the activity_main layout, so callers reach each child
 * through a field instead of repeated id lookups. Callers either use one of the inflate methods,
 * which create the layout and hand its root to bind, or call bind directly on a view tree inflated
 * elsewhere. bind looks up every required child by id in a fixed order, stops at the first one
 * that is absent and throws, and otherwise passes all found views to the private constructor,
 * which stores them in final fields. The root must be a LinearLayout, and getRoot returns that
 * same root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

/**
 * Instances are created only through bind, because the constructor is private; every field
 * therefore refers to a view that was actually found when the binding was built.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is assigned once in the constructor from the view bind found
   * under the matching R.id entry; the declared type (ImageView, TextView or LinearLayout) is the
   * type that lookup is assigned to, so the layout must use a compatible view class for that id.
   */
  @NonNull
  public final ImageView btnVip;

  @NonNull
  public final ImageView ivHot;

  /**
   * Filled from androidx.loader.R.id.text rather than from the app's own R class, so it is the
   * view in the layout that carries that shared text identifier.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView tvQpjc;

  @NonNull
  public final TextView tvSptq;

  @NonNull
  public final ImageView tvTitle02;

  @NonNull
  public final ImageView tvTitle03;

  /**
   * LinearLayout fields such as this one hold the container found by id, not any view inside it;
   * code that needs an inner child must look it up from this container.
   */
  @NonNull
  public final LinearLayout viewAudioCut;

  @NonNull
  public final LinearLayout viewCopywritingExtraction;

  @NonNull
  public final LinearLayout viewEffectPanel;

  @NonNull
  public final LinearLayout viewExtractAudio;

  @NonNull
  public final TextView viewHbtz;

  @NonNull
  public final LinearLayout viewHot;

  @NonNull
  public final LinearLayout viewImgQsy;

  @NonNull
  public final TextView viewIntelligentCreation;

  @NonNull
  public final TextView viewIntelligentCreation01;

  @NonNull
  public final TextView viewIntelligentCreation02;

  @NonNull
  public final TextView viewIntelligentCreation03;

  @NonNull
  public final LinearLayout viewLED;

  @NonNull
  public final LinearLayout viewMergeVideo;

  @NonNull
  public final LinearLayout viewProhibitions;

  @NonNull
  public final TextView viewSegmentation;

  @NonNull
  public final ImageView viewSet;

  @NonNull
  public final TextView viewText;

  @NonNull
  public final TextView viewText02;

  @NonNull
  public final TextView viewText03;

  @NonNull
  public final TextView viewText04;

  @NonNull
  public final LinearLayout viewTripleCover;

  @NonNull
  public final TextView viewVideoAddAudio;

  @NonNull
  public final TextView viewVideoAddLogo;

  @NonNull
  public final TextView viewVideoAddText;

  @NonNull
  public final TextView viewVideoCAudio;

  @NonNull
  public final LinearLayout viewVideoClearLogo;

  @NonNull
  public final TextView viewVideoCover;

  @NonNull
  public final LinearLayout viewVideoCutSize;

  @NonNull
  public final LinearLayout viewVideoCutTime;

  @NonNull
  public final TextView viewVideoDao;

  @NonNull
  public final LinearLayout viewVideoDivision;

  @NonNull
  public final LinearLayout viewVideoDwon;

  @NonNull
  public final LinearLayout viewVideoFilterPanel;

  @NonNull
  public final TextView viewVideoGif;

  @NonNull
  public final LinearLayout viewVideoLive;

  @NonNull
  public final TextView viewVideoMerge;

  @NonNull
  public final TextView viewVideoMirror;

  @NonNull
  public final LinearLayout viewVideoPip;

  @NonNull
  public final LinearLayout viewVideoStep;

  @NonNull
  public final LinearLayout viewVideoTmd;

  @NonNull
  public final LinearLayout viewVideoTz;

  @NonNull
  public final TextView viewVideoXuan;

  @NonNull
  public final LinearLayout viewVideoZhuan;

  @NonNull
  public final LinearLayout viewVideoZip;

  /**
   * Takes the root and every child in the same order as the fields are declared and as bind passes
   * them; adding or removing a view means changing this parameter list, the assignments and the
   * call in bind together, since swapping two arguments of the same type would compile and bind
   * the wrong view.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnVip,
      @NonNull ImageView ivHot, @NonNull TextView text, @NonNull ImageView tvQpjc,
      @NonNull TextView tvSptq, @NonNull ImageView tvTitle02, @NonNull ImageView tvTitle03,
      @NonNull LinearLayout viewAudioCut, @NonNull LinearLayout viewCopywritingExtraction,
      @NonNull LinearLayout viewEffectPanel, @NonNull LinearLayout viewExtractAudio,
      @NonNull TextView viewHbtz, @NonNull LinearLayout viewHot, @NonNull LinearLayout viewImgQsy,
      @NonNull TextView viewIntelligentCreation, @NonNull TextView viewIntelligentCreation01,
      @NonNull TextView viewIntelligentCreation02, @NonNull TextView viewIntelligentCreation03,
      @NonNull LinearLayout viewLED, @NonNull LinearLayout viewMergeVideo,
      @NonNull LinearLayout viewProhibitions, @NonNull TextView viewSegmentation,
      @NonNull ImageView viewSet, @NonNull TextView viewText, @NonNull TextView viewText02,
      @NonNull TextView viewText03, @NonNull TextView viewText04,
      @NonNull LinearLayout viewTripleCover, @NonNull TextView viewVideoAddAudio,
      @NonNull TextView viewVideoAddLogo, @NonNull TextView viewVideoAddText,
      @NonNull TextView viewVideoCAudio, @NonNull LinearLayout viewVideoClearLogo,
      @NonNull TextView viewVideoCover, @NonNull LinearLayout viewVideoCutSize,
      @NonNull LinearLayout viewVideoCutTime, @NonNull TextView viewVideoDao,
      @NonNull LinearLayout viewVideoDivision, @NonNull LinearLayout viewVideoDwon,
      @NonNull LinearLayout viewVideoFilterPanel, @NonNull TextView viewVideoGif,
      @NonNull LinearLayout viewVideoLive, @NonNull TextView viewVideoMerge,
      @NonNull TextView viewVideoMirror, @NonNull LinearLayout viewVideoPip,
      @NonNull LinearLayout viewVideoStep, @NonNull LinearLayout viewVideoTmd,
      @NonNull LinearLayout viewVideoTz, @NonNull TextView viewVideoXuan,
      @NonNull LinearLayout viewVideoZhuan, @NonNull LinearLayout viewVideoZip) {
    // Plain assignments with no checks, because bind only calls this constructor after every
    // lookup returned a non-null view.
    this.rootView = rootView;
    this.btnVip = btnVip;
    this.ivHot = ivHot;
    this.text = text;
    this.tvQpjc = tvQpjc;
    this.tvSptq = tvSptq;
    this.tvTitle02 = tvTitle02;
    this.tvTitle03 = tvTitle03;
    this.viewAudioCut = viewAudioCut;
    this.viewCopywritingExtraction = viewCopywritingExtraction;
    this.viewEffectPanel = viewEffectPanel;
    this.viewExtractAudio = viewExtractAudio;
    this.viewHbtz = viewHbtz;
    this.viewHot = viewHot;
    this.viewImgQsy = viewImgQsy;
    this.viewIntelligentCreation = viewIntelligentCreation;
    this.viewIntelligentCreation01 = viewIntelligentCreation01;
    this.viewIntelligentCreation02 = viewIntelligentCreation02;
    this.viewIntelligentCreation03 = viewIntelligentCreation03;
    this.viewLED = viewLED;
    this.viewMergeVideo = viewMergeVideo;
    this.viewProhibitions = viewProhibitions;
    this.viewSegmentation = viewSegmentation;
    this.viewSet = viewSet;
    this.viewText = viewText;
    this.viewText02 = viewText02;
    this.viewText03 = viewText03;
    this.viewText04 = viewText04;
    this.viewTripleCover = viewTripleCover;
    this.viewVideoAddAudio = viewVideoAddAudio;
    this.viewVideoAddLogo = viewVideoAddLogo;
    this.viewVideoAddText = viewVideoAddText;
    this.viewVideoCAudio = viewVideoCAudio;
    this.viewVideoClearLogo = viewVideoClearLogo;
    this.viewVideoCover = viewVideoCover;
    this.viewVideoCutSize = viewVideoCutSize;
    this.viewVideoCutTime = viewVideoCutTime;
    this.viewVideoDao = viewVideoDao;
    this.viewVideoDivision = viewVideoDivision;
    this.viewVideoDwon = viewVideoDwon;
    this.viewVideoFilterPanel = viewVideoFilterPanel;
    this.viewVideoGif = viewVideoGif;
    this.viewVideoLive = viewVideoLive;
    this.viewVideoMerge = viewVideoMerge;
    this.viewVideoMirror = viewVideoMirror;
    this.viewVideoPip = viewVideoPip;
    this.viewVideoStep = viewVideoStep;
    this.viewVideoTmd = viewVideoTmd;
    this.viewVideoTz = viewVideoTz;
    this.viewVideoXuan = viewVideoXuan;
    this.viewVideoZhuan = viewVideoZhuan;
    this.viewVideoZip = viewVideoZip;
  }

  /**
   * Covariant override of the ViewBinding method, so callers get the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no layout parameters from the root element's
   * layout attributes; the caller supplies them when it adds the root somewhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater to build the root's layout parameters; it may be null only when
   * attachToParent is false, because the true branch calls addView on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, because LayoutInflater returns the parent rather than
    // the new view when it attaches; adding the view by hand below keeps root pointing at the
    // layout's own LinearLayout, which bind casts to.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the new view is already part of parent's hierarchy even
      // if bind then throws for a missing child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout containing every required id; a tree from
   * another layout fails either with the NullPointerException below or with a ClassCastException
   * at the root cast.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried; after a break it still names the view that
    // was not found, which is how the error path identifies it.
    int id;
    // Labeled block: each break jumps past the return to the error path, so the first missing view
    // ends the search and later ids are never tried. Example: if btn_vip and iv_hot are found but
    // the text id is not, id still holds androidx.loader.R.id.text when control leaves the block,
    // and the exception names that resource.
    missingId: {
      id = R.id.btn_vip;
      // findChildViewById looks among the children of rootView and their descendants; null means
      // no such id there, and a view of an incompatible class would throw ClassCastException when
      // assigned to this typed local.
      ImageView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      // The only lookup whose id comes from a library R class; the layout must give the view
      // exactly that identifier for the lookup to succeed.
      id = androidx.loader.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_qpjc;
      ImageView tvQpjc = ViewBindings.findChildViewById(rootView, id);
      if (tvQpjc == null) {
        break missingId;
      }

      id = R.id.tv_sptq;
      TextView tvSptq = ViewBindings.findChildViewById(rootView, id);
      if (tvSptq == null) {
        break missingId;
      }

      id = R.id.tv_title_02;
      ImageView tvTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle02 == null) {
        break missingId;
      }

      id = R.id.tv_title03;
      ImageView tvTitle03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle03 == null) {
        break missingId;
      }

      id = R.id.view_audio_cut;
      LinearLayout viewAudioCut = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioCut == null) {
        break missingId;
      }

      id = R.id.viewCopywritingExtraction;
      LinearLayout viewCopywritingExtraction = ViewBindings.findChildViewById(rootView, id);
      if (viewCopywritingExtraction == null) {
        break missingId;
      }

      id = R.id.viewEffectPanel;
      LinearLayout viewEffectPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewEffectPanel == null) {
        break missingId;
      }

      id = R.id.viewExtractAudio;
      LinearLayout viewExtractAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewExtractAudio == null) {
        break missingId;
      }

      id = R.id.viewHbtz;
      TextView viewHbtz = ViewBindings.findChildViewById(rootView, id);
      if (viewHbtz == null) {
        break missingId;
      }

      id = R.id.viewHot;
      LinearLayout viewHot = ViewBindings.findChildViewById(rootView, id);
      if (viewHot == null) {
        break missingId;
      }

      id = R.id.view_img_qsy;
      LinearLayout viewImgQsy = ViewBindings.findChildViewById(rootView, id);
      if (viewImgQsy == null) {
        break missingId;
      }

      id = R.id.viewIntelligentCreation;
      TextView viewIntelligentCreation = ViewBindings.findChildViewById(rootView, id);
      if (viewIntelligentCreation == null) {
        break missingId;
      }

      id = R.id.viewIntelligentCreation01;
      TextView viewIntelligentCreation01 = ViewBindings.findChildViewById(rootView, id);
      if (viewIntelligentCreation01 == null) {
        break missingId;
      }

      id = R.id.viewIntelligentCreation02;
      TextView viewIntelligentCreation02 = ViewBindings.findChildViewById(rootView, id);
      if (viewIntelligentCreation02 == null) {
        break missingId;
      }

      id = R.id.viewIntelligentCreation03;
      TextView viewIntelligentCreation03 = ViewBindings.findChildViewById(rootView, id);
      if (viewIntelligentCreation03 == null) {
        break missingId;
      }

      id = R.id.viewLED;
      LinearLayout viewLED = ViewBindings.findChildViewById(rootView, id);
      if (viewLED == null) {
        break missingId;
      }

      id = R.id.viewMergeVideo;
      LinearLayout viewMergeVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewMergeVideo == null) {
        break missingId;
      }

      id = R.id.viewProhibitions;
      LinearLayout viewProhibitions = ViewBindings.findChildViewById(rootView, id);
      if (viewProhibitions == null) {
        break missingId;
      }

      id = R.id.view_segmentation;
      TextView viewSegmentation = ViewBindings.findChildViewById(rootView, id);
      if (viewSegmentation == null) {
        break missingId;
      }

      // The id view_Set becomes the field viewSet: underscores are dropped and the following
      // letter is upper-cased, so renaming an id in the layout also renames the field callers use.
      id = R.id.view_Set;
      ImageView viewSet = ViewBindings.findChildViewById(rootView, id);
      if (viewSet == null) {
        break missingId;
      }

      id = R.id.viewText;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      id = R.id.viewText02;
      TextView viewText02 = ViewBindings.findChildViewById(rootView, id);
      if (viewText02 == null) {
        break missingId;
      }

      id = R.id.viewText03;
      TextView viewText03 = ViewBindings.findChildViewById(rootView, id);
      if (viewText03 == null) {
        break missingId;
      }

      id = R.id.viewText04;
      TextView viewText04 = ViewBindings.findChildViewById(rootView, id);
      if (viewText04 == null) {
        break missingId;
      }

      id = R.id.viewTripleCover;
      LinearLayout viewTripleCover = ViewBindings.findChildViewById(rootView, id);
      if (viewTripleCover == null) {
        break missingId;
      }

      id = R.id.view_VideoAddAudio;
      TextView viewVideoAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoAddAudio == null) {
        break missingId;
      }

      id = R.id.view_VideoAddLogo;
      TextView viewVideoAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoAddLogo == null) {
        break missingId;
      }

      id = R.id.view_VideoAddText;
      TextView viewVideoAddText = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoAddText == null) {
        break missingId;
      }

      id = R.id.viewVideoCAudio;
      TextView viewVideoCAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoCAudio == null) {
        break missingId;
      }

      id = R.id.view_VideoClearLogo;
      LinearLayout viewVideoClearLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoClearLogo == null) {
        break missingId;
      }

      id = R.id.view_video_cover;
      TextView viewVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoCover == null) {
        break missingId;
      }

      id = R.id.view_VideoCutSize;
      LinearLayout viewVideoCutSize = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoCutSize == null) {
        break missingId;
      }

      id = R.id.view_VideoCutTime;
      LinearLayout viewVideoCutTime = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoCutTime == null) {
        break missingId;
      }

      id = R.id.viewVideoDao;
      TextView viewVideoDao = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoDao == null) {
        break missingId;
      }

      id = R.id.viewVideoDivision;
      LinearLayout viewVideoDivision = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoDivision == null) {
        break missingId;
      }

      id = R.id.view_VideoDwon;
      LinearLayout viewVideoDwon = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoDwon == null) {
        break missingId;
      }

      id = R.id.view_VideoFilterPanel;
      LinearLayout viewVideoFilterPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoFilterPanel == null) {
        break missingId;
      }

      id = R.id.view_Video_gif;
      TextView viewVideoGif = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoGif == null) {
        break missingId;
      }

      id = R.id.viewVideoLive;
      LinearLayout viewVideoLive = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoLive == null) {
        break missingId;
      }

      id = R.id.view_VideoMerge;
      TextView viewVideoMerge = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoMerge == null) {
        break missingId;
      }

      id = R.id.viewVideoMirror;
      TextView viewVideoMirror = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoMirror == null) {
        break missingId;
      }

      id = R.id.view_VideoPip;
      LinearLayout viewVideoPip = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoPip == null) {
        break missingId;
      }

      id = R.id.view_VideoStep;
      LinearLayout viewVideoStep = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoStep == null) {
        break missingId;
      }

      id = R.id.view_VideoTmd;
      LinearLayout viewVideoTmd = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoTmd == null) {
        break missingId;
      }

      id = R.id.view_VideoTz;
      LinearLayout viewVideoTz = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoTz == null) {
        break missingId;
      }

      id = R.id.viewVideoXuan;
      TextView viewVideoXuan = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoXuan == null) {
        break missingId;
      }

      id = R.id.viewVideoZhuan;
      LinearLayout viewVideoZhuan = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoZhuan == null) {
        break missingId;
      }

      // Last required lookup; a new required view needs another step of this same pattern before
      // the return and a matching constructor argument.
      id = R.id.viewVideoZip;
      LinearLayout viewVideoZip = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoZip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null; the cast requires the
      // root passed to bind to be a LinearLayout and throws ClassCastException otherwise, after
      // all child lookups have already run.
      return new ActivityMainBinding((LinearLayout) rootView, btnVip, ivHot, text, tvQpjc, tvSptq,
          tvTitle02, tvTitle03, viewAudioCut, viewCopywritingExtraction, viewEffectPanel,
          viewExtractAudio, viewHbtz, viewHot, viewImgQsy, viewIntelligentCreation,
          viewIntelligentCreation01, viewIntelligentCreation02, viewIntelligentCreation03, viewLED,
          viewMergeVideo, viewProhibitions, viewSegmentation, viewSet, viewText, viewText02,
          viewText03, viewText04, viewTripleCover, viewVideoAddAudio, viewVideoAddLogo,
          viewVideoAddText, viewVideoCAudio, viewVideoClearLogo, viewVideoCover, viewVideoCutSize,
          viewVideoCutTime, viewVideoDao, viewVideoDivision, viewVideoDwon, viewVideoFilterPanel,
          viewVideoGif, viewVideoLive, viewVideoMerge, viewVideoMirror, viewVideoPip, viewVideoStep,
          viewVideoTmd, viewVideoTz, viewVideoXuan, viewVideoZhuan, viewVideoZip);
    }
    // getResourceName turns the numeric id left by the failed step into its full package:type/name
    // form, so for a missing iv_hot the message ends in id/iv_hot.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound object
    // whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
