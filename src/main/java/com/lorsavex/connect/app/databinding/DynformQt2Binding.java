/*
 * Wraps the dynform_qt2 layout: a ConstraintLayout with a question title, an AutoCompleteTextView
 * and a TextInputLayout. inflate builds the view tree and passes its root to bind. bind looks up
 * the three children in order and returns a binding holding all of them, or throws an exception
 * naming the first id not found.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DynformQt2Binding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView dynformQuestionTitle;

  /**
   * Although the field is named like a spinner, it is typed as AutoCompleteTextView, so the view
   * with this id must be that class or a subclass.
   */
  @NonNull public final AutoCompleteTextView dynformSpinner;

  /**
   * The field is filled from R.id.nationality_til, which must be a TextInputLayout in this layout.
   */
  @NonNull public final TextInputLayout nationalityTil;

  @NonNull
  public static DynformQt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynformQt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means the parent gives layout
    // parameters whether or not the view is attached.
    View root = inflater.inflate(R.layout.dynform_qt2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DynformQt2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dynformQuestionTitle, @NonNull AutoCompleteTextView dynformSpinner,
      @NonNull TextInputLayout nationalityTil) {
    this.rootView = rootView;
    this.dynformQuestionTitle = dynformQuestionTitle;
    this.dynformSpinner = dynformSpinner;
    this.nationalityTil = nationalityTil;
  }

  @NonNull
  public static DynformQt2Binding bind(@NonNull View rootView) {
    int id;
    // A missing view ends the labelled block early. Because id was set just before that lookup, it
    // identifies the missing view.
    missingId: {
      id = R.id.dynform_question_title;
      TextView dynformQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dynformQuestionTitle == null) {
        break missingId;
      }

      id = R.id.dynform_spinner;
      AutoCompleteTextView dynformSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dynformSpinner == null) {
        break missingId;
      }

      id = R.id.nationality_til;
      TextInputLayout nationalityTil = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTil == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the type getRoot returns.
      return new DynformQt2Binding((ConstraintLayout) rootView, dynformQuestionTitle, dynformSpinner,
          nationalityTil);
    }
    // Reached only through a break, when at least one required child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
