/*
 * Gives typed access to the twelve child views of the activity_intelligent_creation layout, whose
 * root is a LinearLayout. A caller either inflates the layout with inflate, which forwards the
 * tree to bind, or binds an existing tree directly. bind resolves each id in field order and
 * stores every view in a final field. If a lookup fails, nothing is built and a
 * NullPointerException reports the missing id.
 */
package com.solvalin.videoextract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyin.nowatermk.R;

public final class ActivityIntelligentCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the btn prefix, this is typed and looked up as a TextView.
   */
  @NonNull
  public final TextView btnCope;

  @NonNull
  public final EditText edtText;

  /**
   * A LinearLayout found by id inside the tree. It is a separate object from the LinearLayout
   * stored in rootView.
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as AppCompatSeekBar, so the view with R.id.prossBar must be that class or a subclass of
   * it.
   */
  @NonNull
  public final AppCompatSeekBar prossBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCope;

  @NonNull
  public final TextView tvEdt;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewSave;

  @NonNull
  public final TextView viewText;

  /**
   * Called only from bind after all twelve lookups have succeeded.
   */
  private ActivityIntelligentCreationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCope, @NonNull EditText edtText, @NonNull LinearLayout llBottom,
      @NonNull AppCompatSeekBar prossBar, @NonNull Toolbar toolbar, @NonNull TextView tvCope,
      @NonNull TextView tvEdt, @NonNull TextView tvNumber, @NonNull TextView tvShare,
      @NonNull TextView tvTitle, @NonNull TextView viewSave, @NonNull TextView viewText) {
    this.rootView = rootView;
    this.btnCope = btnCope;
    this.edtText = edtText;
    this.llBottom = llBottom;
    this.prossBar = prossBar;
    this.toolbar = toolbar;
    this.tvCope = tvCope;
    this.tvEdt = tvEdt;
    this.tvNumber = tvNumber;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.viewSave = viewSave;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the new LinearLayout. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_intelligent_creation, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentCreationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out of this labeled block with id still naming that
    // view. The normal path ends in the return inside the block.
    missingId: {
      // The id is set before each lookup so that a failure can report it. For example, if tvCope
      // is missing, id stays at R.id.tvCope and the later lookups from tvEdt onward are skipped.
      id = R.id.btnCope;
      TextView btnCope = ViewBindings.findChildViewById(rootView, id);
      if (btnCope == null) {
        break missingId;
      }

      id = R.id.edtText;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.prossBar;
      AppCompatSeekBar prossBar = ViewBindings.findChildViewById(rootView, id);
      if (prossBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCope;
      TextView tvCope = ViewBindings.findChildViewById(rootView, id);
      if (tvCope == null) {
        break missingId;
      }

      id = R.id.tvEdt;
      TextView tvEdt = ViewBindings.findChildViewById(rootView, id);
      if (tvEdt == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSave;
      TextView viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      id = R.id.viewText;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root of the bound tree is
      // another type.
      return new ActivityIntelligentCreationBinding((LinearLayout) rootView, btnCope, edtText,
          llBottom, prossBar, toolbar, tvCope, tvEdt, tvNumber, tvShare, tvTitle, viewSave,
          viewText);
    }
    // Reached only after a break. The id left by the failed lookup is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
