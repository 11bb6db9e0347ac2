/*
 * Wraps the views of the dynform_qt10 layout, a LinearLayout holding a question title and a
 * RadioGroup, in typed fields. Both inflate overloads lead into bind. bind looks up each required
 * child by id and either builds the binding or throws an exception naming the first id it could
 * not find.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class DynformQt10Binding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView dynformQuestionTitle;

  @NonNull public final RadioGroup radiobuttonsContainer;

  @NonNull
  public static DynformQt10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynformQt10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout
    // parameters. Attaching is done in the next step instead, and passing true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dynform_qt10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DynformQt10Binding(@NonNull LinearLayout rootView,
      @NonNull TextView dynformQuestionTitle, @NonNull RadioGroup radiobuttonsContainer) {
    this.rootView = rootView;
    this.dynformQuestionTitle = dynformQuestionTitle;
    this.radiobuttonsContainer = radiobuttonsContainer;
  }

  @NonNull
  public static DynformQt10Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so after a break, id still holds the id that failed
    // and the exception can name it.
    missingId: {
      id = R.id.dynform_question_title;
      TextView dynformQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dynformQuestionTitle == null) {
        break missingId;
      }

      id = R.id.radiobuttons_container;
      RadioGroup radiobuttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonsContainer == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DynformQt10Binding((LinearLayout) rootView, dynformQuestionTitle,
          radiobuttonsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
