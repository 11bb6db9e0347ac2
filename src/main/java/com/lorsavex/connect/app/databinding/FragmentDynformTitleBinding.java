/*
 * Binds the dynamic-form title layout and exposes its title, description, sections-available text,
 * start-section text and scroll container as typed, non-null fields. inflate inflates
 * R.layout.fragment_dynform_title and passes the tree to bind. bind checks five ids in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. When every lookup
 * succeeds, it casts the root to ConstraintLayout and builds the binding.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class FragmentDynformTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView formdescription;

  @NonNull
  public final TextView formtitle;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView sectionsavailable;

  @NonNull
  public final TextView startsection;

  private FragmentDynformTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView formdescription, @NonNull TextView formtitle, @NonNull ScrollView scroll,
      @NonNull TextView sectionsavailable, @NonNull TextView startsection) {
    this.rootView = rootView;
    this.formdescription = formdescription;
    this.formtitle = formtitle;
    this.scroll = scroll;
    this.sectionsavailable = sectionsavailable;
    this.startsection = startsection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynformTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynformTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment happens below, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynform_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynformTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the missing view's id. The
    // first absent view in this order is the one named; with scroll and startsection both missing,
    // scroll is reported.
    missingId: {
      id = R.id.formdescription;
      TextView formdescription = ViewBindings.findChildViewById(rootView, id);
      if (formdescription == null) {
        break missingId;
      }

      id = R.id.formtitle;
      TextView formtitle = ViewBindings.findChildViewById(rootView, id);
      if (formtitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sectionsavailable;
      TextView sectionsavailable = ViewBindings.findChildViewById(rootView, id);
      if (sectionsavailable == null) {
        break missingId;
      }

      id = R.id.startsection;
      TextView startsection = ViewBindings.findChildViewById(rootView, id);
      if (startsection == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a non-ConstraintLayout root fails
      // with ClassCastException rather than with the missing-view message.
      return new FragmentDynformTitleBinding((ConstraintLayout) rootView, formdescription,
          formtitle, scroll, sectionsavailable, startsection);
    }
    // Reached only through a break. Resolves the stored id to its resource name so that the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
