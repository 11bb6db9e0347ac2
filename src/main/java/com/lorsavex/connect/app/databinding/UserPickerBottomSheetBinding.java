/*
 * Binds the user picker bottom sheet: a text field with its TextInputLayout, a progress bar, a
 * UsersList view and a ComposeView, all under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind, which looks the five children up in a fixed order and builds the
 * binding through the private constructor. A child that cannot be found stops binding with an
 * exception naming its resource.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.UsersList;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class UserPickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final UsersList usersList;

  @NonNull
  public final ComposeView usersListCompose;

  @NonNull
  public static UserPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent, if present, only lends layout parameters to the
    // root, and the addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPickerBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported by name.
    int id;
    // The edit text is looked up before its TextInputLayout, so a layout lacking both would report
    // edit_text.
    missingId: {
      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.users_list;
      // Both users_list and users_list_compose are required; a layout with only one of them fails
      // binding at the one that is missing.
      UsersList usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      id = R.id.users_list_compose;
      ComposeView usersListCompose = ViewBindings.findChildViewById(rootView, id);
      if (usersListCompose == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; passing a view of another type ends in a
      // ClassCastException.
      return new UserPickerBottomSheetBinding((ConstraintLayout) rootView, editText, progressBar,
          textInputLayout, usersList, usersListCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private UserPickerBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editText, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout textInputLayout, @NonNull UsersList usersList,
      @NonNull ComposeView usersListCompose) {
    this.rootView = rootView;
    this.editText = editText;
    this.progressBar = progressBar;
    this.textInputLayout = textInputLayout;
    this.usersList = usersList;
    this.usersListCompose = usersListCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
