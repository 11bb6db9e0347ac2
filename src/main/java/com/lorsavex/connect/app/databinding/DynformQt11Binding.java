/*
 * Wraps the dynform_qt11 layout: a LinearLayout with a question title, a hint TextView and a
 * RecyclerView. inflate creates the view tree and hands its root to bind. bind checks the three
 * children in a fixed order and returns a binding only when all of them exist; otherwise it
 * throws.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class DynformQt11Binding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView dynformQuestionTitle;

  /**
   * This field is filled from R.id.hint, so the layout must contain a view with that id, and it
   * must be a TextView.
   */
  @NonNull public final TextView hint;

  @NonNull public final RecyclerView recyclerviewQt11;

  @NonNull
  public static DynformQt11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynformQt11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view. Attaching happens once, just
    // below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.dynform_qt11, parent, false);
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

  private DynformQt11Binding(@NonNull LinearLayout rootView,
      @NonNull TextView dynformQuestionTitle, @NonNull TextView hint,
      @NonNull RecyclerView recyclerviewQt11) {
    this.rootView = rootView;
    this.dynformQuestionTitle = dynformQuestionTitle;
    this.hint = hint;
    this.recyclerviewQt11 = recyclerviewQt11;
  }

  @NonNull
  public static DynformQt11Binding bind(@NonNull View rootView) {
    int id;
    // Trace: if the title and hint are found but recyclerview_qt11 is missing, id is
    // R.id.recyclerview_qt11 at the break, so that name goes into the message and the two views
    // already found are dropped.
    missingId: {
      id = R.id.dynform_question_title;
      TextView dynformQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dynformQuestionTitle == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.recyclerview_qt11;
      RecyclerView recyclerviewQt11 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewQt11 == null) {
        break missingId;
      }

      // Only this line creates an instance, and it is reached only after every lookup has returned
      // a view, so the three public fields are never null.
      return new DynformQt11Binding((LinearLayout) rootView, dynformQuestionTitle, hint,
          recyclerviewQt11);
    }
    // Gives a name of the form package:id/entry, e.g. com.lorsavex.connect.app:id/hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
