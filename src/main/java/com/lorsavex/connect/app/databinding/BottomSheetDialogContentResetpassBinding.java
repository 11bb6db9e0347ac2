/*
 * Gives typed access to the views of R.layout.bottom_sheet_dialog_content_resetpass, so callers do
 * not need findViewById. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up eight children by id in a fixed order and calls the private constructor only when
 * all of them are found; otherwise it throws NullPointerException naming the first missing id.
 * loginLayout is not looked up: it is the root LinearLayout itself, the same object getRoot()
 * returns.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every public field is final and set only by the private constructor, which only bind calls, so a
 * binding either holds every view or does not exist at all.
 */
public final class BottomSheetDialogContentResetpassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final ImageButton resetBack;

  @NonNull
  public final AppCompatButton resetBtn;

  @NonNull
  public final TextInputLayout resetEmaillayout;

  @NonNull
  public final MaterialTextView resetSubtitleExplanation;

  @NonNull
  public final TextInputEditText resetpassEmailtext;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView titleResetpass;

  private BottomSheetDialogContentResetpassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginLayout, @NonNull ShapeableImageView logo,
      @NonNull ImageButton resetBack, @NonNull AppCompatButton resetBtn,
      @NonNull TextInputLayout resetEmaillayout, @NonNull MaterialTextView resetSubtitleExplanation,
      @NonNull TextInputEditText resetpassEmailtext, @NonNull MaterialTextView textView,
      @NonNull MaterialTextView titleResetpass) {
    this.rootView = rootView;
    this.loginLayout = loginLayout;
    this.logo = logo;
    this.resetBack = resetBack;
    this.resetBtn = resetBtn;
    this.resetEmaillayout = resetEmaillayout;
    this.resetSubtitleExplanation = resetSubtitleExplanation;
    this.resetpassEmailtext = resetpassEmailtext;
    this.textView = textView;
    this.titleResetpass = titleResetpass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogContentResetpassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is unattached and the root gets no layout params from
    // its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogContentResetpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. addView below
    // does the attaching and throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_content_resetpass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogContentResetpassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout loginLayout = (LinearLayout) rootView;

      // id is set before each lookup, so a break reports the view just searched. For example, if
      // logo is found but reset_back is not, the message names reset_back and the later views are
      // never searched.
      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.reset_back;
      ImageButton resetBack = ViewBindings.findChildViewById(rootView, id);
      if (resetBack == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      AppCompatButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.reset_emaillayout;
      TextInputLayout resetEmaillayout = ViewBindings.findChildViewById(rootView, id);
      if (resetEmaillayout == null) {
        break missingId;
      }

      id = R.id.reset_subtitle_explanation;
      MaterialTextView resetSubtitleExplanation = ViewBindings.findChildViewById(rootView, id);
      if (resetSubtitleExplanation == null) {
        break missingId;
      }

      id = R.id.resetpass_emailtext;
      TextInputEditText resetpassEmailtext = ViewBindings.findChildViewById(rootView, id);
      if (resetpassEmailtext == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_resetpass;
      MaterialTextView titleResetpass = ViewBindings.findChildViewById(rootView, id);
      if (titleResetpass == null) {
        break missingId;
      }

      return new BottomSheetDialogContentResetpassBinding((LinearLayout) rootView, loginLayout,
          logo, resetBack, resetBtn, resetEmaillayout, resetSubtitleExplanation,
          resetpassEmailtext, textView, titleResetpass);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
