/*
 * Wraps the dynform_qt5 layout: a ConstraintLayout with a TextInputEditText, a question title and
 * a TextInputLayout. inflate creates the view tree, then bind finds each child by id. A binding is
 * returned only if all three children are found; otherwise bind throws a NullPointerException
 * carrying the missing id.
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
import com.google.android.material.textfield.TextInputLayout;

public final class DynformQt5Binding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Unlike contentQt1 in DynformQt1Binding, which is a plain EditText, this field is typed as the
   * Material TextInputEditText.
   */
  @NonNull public final TextInputEditText contentQt5;

  @NonNull public final TextView dynformQuestionTitle;

  /**
   * The field has the same name and id as in DynformQt1Binding and is also a TextInputLayout
   * there.
   */
  @NonNull public final TextInputLayout dynformQuestionshort;

  @NonNull
  public static DynformQt5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynformQt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.dynform_qt5, parent, false);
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

  private DynformQt5Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText contentQt5, @NonNull TextView dynformQuestionTitle,
      @NonNull TextInputLayout dynformQuestionshort) {
    this.rootView = rootView;
    this.contentQt5 = contentQt5;
    this.dynformQuestionTitle = dynformQuestionTitle;
    this.dynformQuestionshort = dynformQuestionshort;
  }

  @NonNull
  public static DynformQt5Binding bind(@NonNull View rootView) {
    int id;
    // content_qt5 is checked first, then the title, then the text-input layout; the first one
    // absent stops the search.
    missingId: {
      id = R.id.content_qt5;
      TextInputEditText contentQt5 = ViewBindings.findChildViewById(rootView, id);
      if (contentQt5 == null) {
        break missingId;
      }

      id = R.id.dynform_question_title;
      TextView dynformQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dynformQuestionTitle == null) {
        break missingId;
      }

      id = R.id.dynform_questionshort;
      TextInputLayout dynformQuestionshort = ViewBindings.findChildViewById(rootView, id);
      if (dynformQuestionshort == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new DynformQt5Binding((ConstraintLayout) rootView, contentQt5, dynformQuestionTitle,
          dynformQuestionshort);
    }
    // The exception names the missing id, e.g. com.lorsavex.connect.app:id/content_qt5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
