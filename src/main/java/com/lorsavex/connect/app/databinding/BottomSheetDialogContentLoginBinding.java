/*
 * Gives typed references to the nine child views of the login bottom sheet, including the password
 * field's layout and edit text, the login button and the forgot-password text. inflate inflates
 * the layout and hands the root to bind, and bind can also be used on a view inflated elsewhere.
 * bind resolves each child in a fixed order and builds the binding only once all of them are
 * found, so no bound child field is null. The root LinearLayout has no separate field and is
 * reached only through getRoot.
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

public final class BottomSheetDialogContentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backtologinLink;

  @NonNull
  public final MaterialTextView forgotPass;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final TextInputEditText loginEdittext;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextInputLayout passwordLogin;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView titleLogin;

  /**
   * Reached only from bind, after each of the nine lookups has returned a non-null view.
   */
  private BottomSheetDialogContentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backtologinLink, @NonNull MaterialTextView forgotPass,
      @NonNull AppCompatButton login, @NonNull TextInputEditText loginEdittext,
      @NonNull ShapeableImageView logo, @NonNull TextInputLayout passwordLogin,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView textView,
      @NonNull MaterialTextView titleLogin) {
    this.rootView = rootView;
    this.backtologinLink = backtologinLink;
    this.forgotPass = forgotPass;
    this.login = login;
    this.loginEdittext = loginEdittext;
    this.logo = logo;
    this.passwordLogin = passwordLogin;
    this.subtitle = subtitle;
    this.textView = textView;
    this.titleLogin = titleLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, which was cast to LinearLayout when the binding
    // was built.
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: nothing is attached, and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A non-null parent is used only to
    // build layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_content_login, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogContentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order below. The first failure breaks out with id set to that view's ID
    // and never reaches the constructor.
    missingId: {
      id = R.id.backtologin_link;
      ImageButton backtologinLink = ViewBindings.findChildViewById(rootView, id);
      if (backtologinLink == null) {
        break missingId;
      }

      id = R.id.forgot_pass;
      MaterialTextView forgotPass = ViewBindings.findChildViewById(rootView, id);
      if (forgotPass == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_edittext;
      TextInputEditText loginEdittext = ViewBindings.findChildViewById(rootView, id);
      if (loginEdittext == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_login;
      TextInputLayout passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_login;
      MaterialTextView titleLogin = ViewBindings.findChildViewById(rootView, id);
      if (titleLogin == null) {
        break missingId;
      }

      // The root is cast only after all nine views are found. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new BottomSheetDialogContentLoginBinding((LinearLayout) rootView, backtologinLink,
          forgotPass, login, loginEdittext, logo, passwordLogin, subtitle, textView, titleLogin);
    }
    // Example: if backtologin_link is present but forgot_pass is absent, id holds R.id.forgot_pass
    // and the message ends with ":id/forgot_pass".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
