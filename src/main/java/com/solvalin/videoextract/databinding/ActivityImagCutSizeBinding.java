/*
 * Gives typed access to the views of the activity_imag_cut_size layout, whose root must be a
 * CoordinatorLayout. A caller can inflate the layout through inflate, which passes the new tree to
 * bind, or can pass an already inflated tree straight to bind. bind looks up seventeen views by id
 * in a fixed order and stores them, together with the root, in final fields. An instance is
 * therefore only created when every lookup succeeds. If any id is absent, the lookups stop at the
 * first gap and bind throws instead of returning.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.videoextract.tools.view.CutView;
import com.xiaoyin.nowatermk.R;

public final class ActivityImagCutSizeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the single method the ViewBinding
   * interface asks for.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Eleven radio buttons follow, from btn02 through btnFree. Each is filled in bind from the id
   * matching its name, for example btn169 from R.id.btn_16_9 and btn11 from R.id.btn_1_1.
   */
  @NonNull
  public final RadioButton btn02;

  @NonNull
  public final RadioButton btn03;

  @NonNull
  public final RadioButton btn04;

  @NonNull
  public final RadioButton btn06;

  @NonNull
  public final RadioButton btn09;

  @NonNull
  public final RadioButton btn11;

  @NonNull
  public final RadioButton btn169;

  @NonNull
  public final RadioButton btn34;

  @NonNull
  public final RadioButton btn43;

  @NonNull
  public final RadioButton btn916;

  @NonNull
  public final RadioButton btnFree;

  /**
   * A custom view type from the app's tools package. This class only stores the reference and
   * calls none of its methods.
   */
  @NonNull
  public final CutView cvVideo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroup02;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView viewImage;

  private ActivityImagCutSizeBinding(@NonNull CoordinatorLayout rootView, @NonNull RadioButton btn02,
      @NonNull RadioButton btn03, @NonNull RadioButton btn04, @NonNull RadioButton btn06,
      @NonNull RadioButton btn09, @NonNull RadioButton btn11, @NonNull RadioButton btn169,
      @NonNull RadioButton btn34, @NonNull RadioButton btn43, @NonNull RadioButton btn916,
      @NonNull RadioButton btnFree, @NonNull CutView cvVideo, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup radioGroup02, @NonNull TextView saveVideo, @NonNull Toolbar toolbar,
      @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.btn02 = btn02;
    this.btn03 = btn03;
    this.btn04 = btn04;
    this.btn06 = btn06;
    this.btn09 = btn09;
    this.btn11 = btn11;
    this.btn169 = btn169;
    this.btn34 = btn34;
    this.btn43 = btn43;
    this.btn916 = btn916;
    this.btnFree = btnFree;
    this.cvVideo = cvVideo;
    this.radioGroup = radioGroup;
    this.radioGroup02 = radioGroup02;
    this.saveVideo = saveVideo;
    this.toolbar = toolbar;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagCutSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagCutSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching is done below with addView instead, so that bind receives the new root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_imag_cut_size, parent, false);
    // Passing attachToParent as true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagCutSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the code after the block can name it. The block only finishes normally through
    // the return at its end.
    missingId: {
      // Each step assigns id before the lookup, and findChildViewById searches below rootView for
      // it. For example, if btn_02 and btn_03 are found but btn_04 is not, id is left at
      // R.id.btn_04 and no later view is looked up.
      id = R.id.btn_02;
      RadioButton btn02 = ViewBindings.findChildViewById(rootView, id);
      if (btn02 == null) {
        break missingId;
      }

      id = R.id.btn_03;
      RadioButton btn03 = ViewBindings.findChildViewById(rootView, id);
      if (btn03 == null) {
        break missingId;
      }

      id = R.id.btn_04;
      RadioButton btn04 = ViewBindings.findChildViewById(rootView, id);
      if (btn04 == null) {
        break missingId;
      }

      id = R.id.btn_06;
      RadioButton btn06 = ViewBindings.findChildViewById(rootView, id);
      if (btn06 == null) {
        break missingId;
      }

      id = R.id.btn_09;
      RadioButton btn09 = ViewBindings.findChildViewById(rootView, id);
      if (btn09 == null) {
        break missingId;
      }

      id = R.id.btn_1_1;
      RadioButton btn11 = ViewBindings.findChildViewById(rootView, id);
      if (btn11 == null) {
        break missingId;
      }

      id = R.id.btn_16_9;
      RadioButton btn169 = ViewBindings.findChildViewById(rootView, id);
      if (btn169 == null) {
        break missingId;
      }

      id = R.id.btn_3_4;
      RadioButton btn34 = ViewBindings.findChildViewById(rootView, id);
      if (btn34 == null) {
        break missingId;
      }

      id = R.id.btn_4_3;
      RadioButton btn43 = ViewBindings.findChildViewById(rootView, id);
      if (btn43 == null) {
        break missingId;
      }

      id = R.id.btn_9_16;
      RadioButton btn916 = ViewBindings.findChildViewById(rootView, id);
      if (btn916 == null) {
        break missingId;
      }

      id = R.id.btn_free;
      RadioButton btnFree = ViewBindings.findChildViewById(rootView, id);
      if (btnFree == null) {
        break missingId;
      }

      id = R.id.cv_video;
      CutView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup02;
      RadioGroup radioGroup02 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup02 == null) {
        break missingId;
      }

      id = R.id.saveVideo;
      TextView saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewImage;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a CoordinatorLayout, even
      // when all seventeen ids were found.
      return new ActivityImagCutSizeBinding((CoordinatorLayout) rootView, btn02, btn03, btn04,
          btn06, btn09, btn11, btn169, btn34, btn43, btn916, btnFree, cvVideo, radioGroup,
          radioGroup02, saveVideo, toolbar, viewImage);
    }
    // Reached only through a break. The numeric id is turned into its full resource name so the
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
