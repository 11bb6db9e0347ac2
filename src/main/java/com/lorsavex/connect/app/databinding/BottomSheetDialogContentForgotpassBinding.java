/*
 * Holds direct references to the views of the forgot-password bottom sheet, so callers can reach
 * them without repeated lookups. inflate inflates the layout and passes its root to bind, and bind
 * can also be called on a view inflated elsewhere. bind finds the five required children and only
 * then calls the private constructor. The root must be a LinearLayout, and the same object is
 * exposed as loginLayout.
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
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetDialogContentForgotpassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backtologinLink;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final AppCompatButton magiclinkButton;

  @NonNull
  public final MaterialTextView resetSubtitle;

  @NonNull
  public final AppCompatButton resetpassButton;

  @NonNull
  public final MaterialTextView titleForgotpass;

  /**
   * Private, so an instance comes only from bind after all five child lookups have succeeded. Each
   * field is final and set once here.
   */
  private BottomSheetDialogContentForgotpassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backtologinLink, @NonNull LinearLayout loginLayout,
      @NonNull AppCompatButton magiclinkButton, @NonNull MaterialTextView resetSubtitle,
      @NonNull AppCompatButton resetpassButton, @NonNull MaterialTextView titleForgotpass) {
    this.rootView = rootView;
    this.backtologinLink = backtologinLink;
    this.loginLayout = loginLayout;
    this.magiclinkButton = magiclinkButton;
    this.resetSubtitle = resetSubtitle;
    this.resetpassButton = resetpassButton;
    this.titleForgotpass = titleForgotpass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogContentForgotpassBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogContentForgotpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; parent only supplies layout
    // parameters. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_content_forgotpass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogContentForgotpassBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // When a lookup fails, control breaks out of this labelled block and skips the constructor. id
    // still holds the missing view's ID, so the error path can name it.
    missingId: {
      id = R.id.backtologin_link;
      ImageButton backtologinLink = ViewBindings.findChildViewById(rootView, id);
      if (backtologinLink == null) {
        break missingId;
      }

      // The root itself is loginLayout, so it needs no lookup. If the root is not a LinearLayout,
      // this cast throws ClassCastException.
      LinearLayout loginLayout = (LinearLayout) rootView;

      id = R.id.magiclink_button;
      AppCompatButton magiclinkButton = ViewBindings.findChildViewById(rootView, id);
      if (magiclinkButton == null) {
        break missingId;
      }

      id = R.id.reset_subtitle;
      MaterialTextView resetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (resetSubtitle == null) {
        break missingId;
      }

      id = R.id.resetpass_button;
      AppCompatButton resetpassButton = ViewBindings.findChildViewById(rootView, id);
      if (resetpassButton == null) {
        break missingId;
      }

      id = R.id.title_forgotpass;
      MaterialTextView titleForgotpass = ViewBindings.findChildViewById(rootView, id);
      if (titleForgotpass == null) {
        break missingId;
      }

      return new BottomSheetDialogContentForgotpassBinding((LinearLayout) rootView,
          backtologinLink, loginLayout, magiclinkButton, resetSubtitle, resetpassButton,
          titleForgotpass);
    }
    // getResourceName gives the package:type/entry form. For example, a missing magiclink_button
    // gives a message ending in ":id/magiclink_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
