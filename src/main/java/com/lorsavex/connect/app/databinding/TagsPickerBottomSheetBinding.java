/*
 * Binds the tag picker sheet, whose LinearLayout root contains a chip group, a create-tag button,
 * a text input layout and its edit text. The inflate overloads produce the root and pass it to
 * bind. bind looks up each child by id in a fixed order and either builds the binding with all
 * four or throws naming the first absent one. The constructor only stores references, so fields
 * never change after binding.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding class for the views in layout file 'tags_picker_bottom_sheet.xml'.
 */
public final class TagsPickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipsGroup;

  @NonNull
  public final MaterialButton createTagButton;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public static TagsPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the sheet's root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.tags_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsPickerBottomSheetBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Checks run chips_group, create_tag_button, edit_text, text_input_layout. If only the last
      // is missing, the three earlier views are found before the error names text_input_layout.
      id = R.id.chips_group;
      ChipGroup chipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipsGroup == null) {
        break missingId;
      }

      id = R.id.create_tag_button;
      MaterialButton createTagButton = ViewBindings.findChildViewById(rootView, id);
      if (createTagButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // edit_text is checked before its enclosing input layout, so if both are missing, edit_text
      // is the one reported.
      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException once every
      // lookup has passed.
      return new TagsPickerBottomSheetBinding((LinearLayout) rootView, chipsGroup, createTagButton,
          editText, textInputLayout);
    }
    // Only reached by break, with id still set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TagsPickerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipsGroup, @NonNull MaterialButton createTagButton,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.chipsGroup = chipsGroup;
    this.createTagButton = createTagButton;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root given to bind, typed as LinearLayout.
    return rootView;
  }
}
