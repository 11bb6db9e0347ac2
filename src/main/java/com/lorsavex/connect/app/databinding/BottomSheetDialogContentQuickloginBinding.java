/*
 * Binds the quick-login bottom sheet, whose views include an email TextInputLayout with its edit
 * text, a back button and a submit button. inflate produces the view tree and passes it to bind.
 * bind resolves eight children by ID and then hands them, with the root, to the private
 * constructor. Because the root is reused as loginLayout, it is cast before any lookup, so a root
 * of another class fails at once with ClassCastException.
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

public final class BottomSheetDialogContentQuickloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final ImageButton qlBack;

  @NonNull
  public final AppCompatButton qlBtn;

  @NonNull
  public final TextInputLayout qlEmaillayout;

  @NonNull
  public final TextInputEditText qlEmailtext;

  @NonNull
  public final MaterialTextView resetSubtitleExplanation;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView titleMagiclink;

  /**
   * Reached only from bind, once all eight lookups have found their views. Each field is final and
   * assigned once.
   */
  private BottomSheetDialogContentQuickloginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginLayout, @NonNull ShapeableImageView logo,
      @NonNull ImageButton qlBack, @NonNull AppCompatButton qlBtn,
      @NonNull TextInputLayout qlEmaillayout, @NonNull TextInputEditText qlEmailtext,
      @NonNull MaterialTextView resetSubtitleExplanation, @NonNull MaterialTextView textView,
      @NonNull MaterialTextView titleMagiclink) {
    this.rootView = rootView;
    this.loginLayout = loginLayout;
    this.logo = logo;
    this.qlBack = qlBack;
    this.qlBtn = qlBtn;
    this.qlEmaillayout = qlEmaillayout;
    this.qlEmailtext = qlEmailtext;
    this.resetSubtitleExplanation = resetSubtitleExplanation;
    this.textView = textView;
    this.titleMagiclink = titleMagiclink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that is also held in loginLayout.
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogContentQuickloginBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogContentQuickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_content_quicklogin, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogContentQuickloginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id left on the ID
    // that was not found.
    missingId: {
      LinearLayout loginLayout = (LinearLayout) rootView;

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ql_back;
      ImageButton qlBack = ViewBindings.findChildViewById(rootView, id);
      if (qlBack == null) {
        break missingId;
      }

      id = R.id.ql_btn;
      AppCompatButton qlBtn = ViewBindings.findChildViewById(rootView, id);
      if (qlBtn == null) {
        break missingId;
      }

      id = R.id.ql_emaillayout;
      TextInputLayout qlEmaillayout = ViewBindings.findChildViewById(rootView, id);
      if (qlEmaillayout == null) {
        break missingId;
      }

      id = R.id.ql_emailtext;
      TextInputEditText qlEmailtext = ViewBindings.findChildViewById(rootView, id);
      if (qlEmailtext == null) {
        break missingId;
      }

      id = R.id.reset_subtitle_explanation;
      MaterialTextView resetSubtitleExplanation = ViewBindings.findChildViewById(rootView, id);
      if (resetSubtitleExplanation == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_magiclink;
      MaterialTextView titleMagiclink = ViewBindings.findChildViewById(rootView, id);
      if (titleMagiclink == null) {
        break missingId;
      }

      // The root is cast again here; this cast and the earlier one see the same object, so it
      // cannot fail at this point.
      return new BottomSheetDialogContentQuickloginBinding((LinearLayout) rootView, loginLayout,
          logo, qlBack, qlBtn, qlEmaillayout, qlEmailtext, resetSubtitleExplanation, textView,
          titleMagiclink);
    }
    // Example: if logo, ql_back and the views before it are found but ql_btn is absent, id holds
    // R.id.ql_btn and the message ends in ":id/ql_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
