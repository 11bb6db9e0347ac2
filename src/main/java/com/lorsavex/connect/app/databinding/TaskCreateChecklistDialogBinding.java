/*
 * Gives typed access to the views of the checklist-creation dialog layout. inflate builds the
 * layout's view tree and passes its root to bind, which looks up the accept button, cancel button
 * and text input by id and gives them to the private constructor. Binding either yields a binding
 * whose fields are all non-null or throws an exception naming the first view it could not find.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class TaskCreateChecklistDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public static TaskCreateChecklistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCreateChecklistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters for the root; attaching is done by the
    // addView call below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.task_create_checklist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCreateChecklistDialogBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below; the return is reached only
    // when all three views were found.
    missingId: {
      id = R.id.accept_button;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      return new TaskCreateChecklistDialogBinding((FrameLayout) rootView, acceptButton, cancelButton,
          input);
    }
    // Lookups run in the order above, so if both cancel_button and input were missing, the message
    // would name cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TaskCreateChecklistDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull MaterialButton cancelButton,
      @NonNull TextInputEditText input) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.input = input;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
