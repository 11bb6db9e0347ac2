/*
 * Wraps the dynform_qt3 layout: a ConstraintLayout with a question title, a TextInputEditText and
 * a TextInputLayout. The two text-input views are held under separate ids, dynform_questionshort
 * and dynform_questionshort_layout. inflate creates the views and bind collects them. bind
 * succeeds only when all three ids resolve; otherwise it throws.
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

public final class DynformQt3Binding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView dynformQuestionTitle;

  /**
   * In this layout R.id.dynform_questionshort is a TextInputEditText. In dynform_qt1 and
   * dynform_qt5 the same id is read as a TextInputLayout, so the view types differ from layout to
   * layout.
   */
  @NonNull public final TextInputEditText dynformQuestionshort;

  /**
   * This is a separate view, found by its own id, and is not derived from the edit text above.
   */
  @NonNull public final TextInputLayout dynformQuestionshortLayout;

  @NonNull
  public static DynformQt3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynformQt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached; it is added to parent only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.dynform_qt3, parent, false);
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

  private DynformQt3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dynformQuestionTitle, @NonNull TextInputEditText dynformQuestionshort,
      @NonNull TextInputLayout dynformQuestionshortLayout) {
    this.rootView = rootView;
    this.dynformQuestionTitle = dynformQuestionTitle;
    this.dynformQuestionshort = dynformQuestionshort;
    this.dynformQuestionshortLayout = dynformQuestionshortLayout;
  }

  @NonNull
  public static DynformQt3Binding bind(@NonNull View rootView) {
    int id;
    // The order is title, then edit text, then layout. For example, if the edit text is absent,
    // the message names dynform_questionshort even if the layout is also missing.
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

      id = R.id.dynform_questionshort_layout;
      TextInputLayout dynformQuestionshortLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynformQuestionshortLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; only after all three lookups
      // succeed is an instance made.
      return new DynformQt3Binding((ConstraintLayout) rootView, dynformQuestionTitle,
          dynformQuestionshort, dynformQuestionshortLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
