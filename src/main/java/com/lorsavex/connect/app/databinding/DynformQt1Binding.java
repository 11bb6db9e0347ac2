/*
 * Wraps the dynform_qt1 layout: a ConstraintLayout root with an EditText, a question title and a
 * Material TextInputLayout. The inflate overloads create the view tree and then call bind. bind
 * finds each child by id and builds the binding only if all of them are present; otherwise it
 * throws an exception that names the missing id.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DynformQt1Binding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final EditText contentQt1;

  @NonNull public final TextView dynformQuestionTitle;

  /**
   * Here R.id.dynform_questionshort must be a TextInputLayout. DynformQt3Binding and
   * DynformQt4Binding read the same id as a TextInputEditText, and each binding checks only its
   * own layout.
   */
  @NonNull public final TextInputLayout dynformQuestionshort;

  @NonNull
  public static DynformQt1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynformQt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynform_qt1, parent, false);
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

  /**
   * The constructor is private, so bind is the only way to get an instance, and that guarantees
   * all fields are non-null.
   */
  private DynformQt1Binding(@NonNull ConstraintLayout rootView, @NonNull EditText contentQt1,
      @NonNull TextView dynformQuestionTitle, @NonNull TextInputLayout dynformQuestionshort) {
    this.rootView = rootView;
    this.contentQt1 = contentQt1;
    this.dynformQuestionTitle = dynformQuestionTitle;
    this.dynformQuestionshort = dynformQuestionshort;
  }

  @NonNull
  public static DynformQt1Binding bind(@NonNull View rootView) {
    int id;
    // The first lookup is content_qt1, so if it is missing, that is the id reported, whatever
    // state the other views are in.
    missingId: {
      id = R.id.content_qt1;
      EditText contentQt1 = ViewBindings.findChildViewById(rootView, id);
      if (contentQt1 == null) {
        break missingId;
      }

      id = R.id.dynform_question_title;
      TextView dynformQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dynformQuestionTitle == null) {
        break missingId;
      }

      id = R.id.dynform_questionshort;
      // findChildViewById is generic, so this assignment casts the result; a view with this id of
      // the wrong type fails here with a ClassCastException.
      TextInputLayout dynformQuestionshort = ViewBindings.findChildViewById(rootView, id);
      if (dynformQuestionshort == null) {
        break missingId;
      }

      return new DynformQt1Binding((ConstraintLayout) rootView, contentQt1, dynformQuestionTitle,
          dynformQuestionshort);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
