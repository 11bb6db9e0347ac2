/*
 * Wraps the dynform_qt4 layout: a ConstraintLayout with a question title and a TextInputEditText.
 * inflate creates the views and hands the root to bind. bind finds both children by id and either
 * returns a binding or throws an exception naming the first missing id.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DynformQt4Binding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView dynformQuestionTitle;

  /**
   * The view with R.id.dynform_questionshort must be a TextInputEditText here, because the generic
   * lookup result is cast to this type.
   */
  @NonNull public final TextInputEditText dynformQuestionshort;

  @NonNull
  public static DynformQt4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynformQt4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps adding the view to parent in one place, which runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dynform_qt4, parent, false);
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

  private DynformQt4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dynformQuestionTitle, @NonNull TextInputEditText dynformQuestionshort) {
    this.rootView = rootView;
    this.dynformQuestionTitle = dynformQuestionTitle;
    this.dynformQuestionshort = dynformQuestionshort;
  }

  @NonNull
  public static DynformQt4Binding bind(@NonNull View rootView) {
    int id;
    // Two lookups, title first. If both views are missing, only dynform_question_title is
    // reported.
    missingId: {
      id = R.id.dynform_question_title;
      TextView dynformQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dynformQuestionTitle == null) {
        break missingId;
      }

      id = R.id.dynform_questionshort;
      TextInputEditText dynformQuestionshort = ViewBindings.findChildViewById(rootView, id);
      if (dynformQuestionshort == null) {
        break missingId;
      }

      // All fields are non-null at this point, because each null result would already have left
      // the block.
      return new DynformQt4Binding((ConstraintLayout) rootView, dynformQuestionTitle,
          dynformQuestionshort);
    }
    // id holds whichever lookup failed last, and that is the one converted to a name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
