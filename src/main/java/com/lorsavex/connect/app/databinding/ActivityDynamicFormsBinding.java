/*
 * Binds the views of the activity_dynamic_forms layout to typed final fields, including one nested
 * binding for an included navigation layout. The inflate overloads create the layout and pass its
 * root to bind. bind finds 12 ids in a fixed order and wraps the botbuttons view in
 * DynformNavigationBinding. It constructs the object only when all ids are present; otherwise it
 * throws, naming the first absent id.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityDynamicFormsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts the given root to ConstraintLayout, so a
   * different root type ends in a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included layout rather than its root view, so callers reach
   * that layout's children through botbuttons.
   */
  @NonNull
  public final DynformNavigationBinding botbuttons;

  @NonNull
  public final ScrollView dynformScroll;

  @NonNull
  public final TextView exitforms;

  @NonNull
  public final LinearLayout iconContent;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout scrollcontent;

  @NonNull
  public final LinearLayout scrollcontentOut;

  @NonNull
  public final MaterialTextView sectionDescription;

  @NonNull
  public final MaterialTextView sectionTitle;

  @NonNull
  public final RelativeLayout steppercontent;

  @NonNull
  public final FrameLayout titlefragmentcontent;

  /**
   * Only bind calls this, after every lookup returned non-null, so no field of a built instance is
   * null.
   */
  private ActivityDynamicFormsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynformNavigationBinding botbuttons, @NonNull ScrollView dynformScroll,
      @NonNull TextView exitforms, @NonNull LinearLayout iconContent,
      @NonNull ProgressBar loadingSpinner, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout scrollcontent, @NonNull LinearLayout scrollcontentOut,
      @NonNull MaterialTextView sectionDescription, @NonNull MaterialTextView sectionTitle,
      @NonNull RelativeLayout steppercontent, @NonNull FrameLayout titlefragmentcontent) {
    this.rootView = rootView;
    this.botbuttons = botbuttons;
    this.dynformScroll = dynformScroll;
    this.exitforms = exitforms;
    this.iconContent = iconContent;
    this.loadingSpinner = loadingSpinner;
    this.progressBar = progressBar;
    this.scrollcontent = scrollcontent;
    this.scrollcontentOut = scrollcontentOut;
    this.sectionDescription = sectionDescription;
    this.sectionTitle = sectionTitle;
    this.steppercontent = steppercontent;
    this.titlefragmentcontent = titlefragmentcontent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which would otherwise return the parent
    // instead of the new root. parent is passed only so the root gets layout params from it.
    View root = inflater.inflate(R.layout.activity_dynamic_forms, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 12 lookups in order. If, say, exitforms is absent, only botbuttons and dynform_scroll are
   * checked before it, and the exception names exitforms even when later ids are missing too.
   */
  @NonNull
  public static ActivityDynamicFormsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.botbuttons;
      // Looked up as a plain View, since only its presence is checked here; its concrete type is
      // left to the nested binding.
      View botbuttons = ViewBindings.findChildViewById(rootView, id);
      if (botbuttons == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining ids of this layout are checked,
      // so any failure raised inside that call comes before theirs.
      DynformNavigationBinding binding_botbuttons = DynformNavigationBinding.bind(botbuttons);

      id = R.id.dynform_scroll;
      ScrollView dynformScroll = ViewBindings.findChildViewById(rootView, id);
      if (dynformScroll == null) {
        break missingId;
      }

      id = R.id.exitforms;
      TextView exitforms = ViewBindings.findChildViewById(rootView, id);
      if (exitforms == null) {
        break missingId;
      }

      id = R.id.icon_content;
      LinearLayout iconContent = ViewBindings.findChildViewById(rootView, id);
      if (iconContent == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollcontent;
      LinearLayout scrollcontent = ViewBindings.findChildViewById(rootView, id);
      if (scrollcontent == null) {
        break missingId;
      }

      id = R.id.scrollcontentOut;
      LinearLayout scrollcontentOut = ViewBindings.findChildViewById(rootView, id);
      if (scrollcontentOut == null) {
        break missingId;
      }

      id = R.id.section_description;
      MaterialTextView sectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sectionDescription == null) {
        break missingId;
      }

      id = R.id.section_title;
      MaterialTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.steppercontent;
      RelativeLayout steppercontent = ViewBindings.findChildViewById(rootView, id);
      if (steppercontent == null) {
        break missingId;
      }

      id = R.id.titlefragmentcontent;
      FrameLayout titlefragmentcontent = ViewBindings.findChildViewById(rootView, id);
      if (titlefragmentcontent == null) {
        break missingId;
      }

      // Reached only when all 12 lookups succeeded; passes the nested binding, not the raw
      // botbuttons view.
      return new ActivityDynamicFormsBinding((ConstraintLayout) rootView, binding_botbuttons,
          dynformScroll, exitforms, iconContent, loadingSpinner, progressBar, scrollcontent,
          scrollcontentOut, sectionDescription, sectionTitle, steppercontent, titlefragmentcontent);
    }
    // Converts the id left by the failing check into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so the @NonNull result of bind always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
