/*
 * Binds the dynform_qt0 layout: a ConstraintLayout root holding a TextView title, a
 * TextInputLayout and a TextInputEditText. bind checks content_qt0, dynform_question_title and
 * dynform_questionshort in that order and throws naming the first one absent. A returned binding
 * therefore has all three fields set.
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

public final class DynformQt0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigning the lookup result to this type inserts a runtime cast. The lookup throws
   * ClassCastException if the view under content_qt0 is not a TextInputEditText.
   */
  @NonNull
  public final TextInputEditText contentQt0;

  @NonNull
  public final TextView dynformQuestionTitle;

  /**
   * Held as the TextInputLayout container, separate from the edit field above. The field name
   * follows the id dynform_questionshort as written.
   */
  @NonNull
  public final TextInputLayout dynformQuestionshort;

  @NonNull
  public static DynformQt0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynformQt0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to during inflation. addView below
    // does that on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dynform_qt0, parent, false);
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

  private DynformQt0Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText contentQt0, @NonNull TextView dynformQuestionTitle,
      @NonNull TextInputLayout dynformQuestionshort) {
    this.rootView = rootView;
    this.contentQt0 = contentQt0;
    this.dynformQuestionTitle = dynformQuestionTitle;
    this.dynformQuestionshort = dynformQuestionshort;
  }

  @NonNull
  public static DynformQt0Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_qt0;
      TextInputEditText contentQt0 = ViewBindings.findChildViewById(rootView, id);
      if (contentQt0 == null) {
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

      // A root that is not a ConstraintLayout throws ClassCastException here. If content_qt0 is
      // absent, no other view is checked and the message names content_qt0.
      return new DynformQt0Binding((ConstraintLayout) rootView, contentQt0, dynformQuestionTitle,
          dynformQuestionshort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
