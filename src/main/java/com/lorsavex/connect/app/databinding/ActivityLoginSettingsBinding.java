/*
 * Holds typed references to the views of the login settings layout so callers reach them without
 * their own lookups. Either inflate overload inflates the layout and hands its root to bind. A
 * caller with an existing root can call bind directly. bind resolves twenty-seven child views by
 * id in a fixed order and builds the instance only if every one exists; the first absent id is
 * reported in a NullPointerException. The private constructor sets all references once as final
 * fields, so a binding never changes which views it points at.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityLoginSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ComposeView; bind only checks that this view exists and does not set its content.
   */
  @NonNull
  public final ComposeView appbar;

  @NonNull
  public final ConstraintLayout bottomviewb;

  /**
   * Each of the seven TextInputLayout fields has a TextInputEditText counterpart whose name adds
   * Input. The two are bound under separate ids, and both must be present for bind to succeed.
   */
  @NonNull
  public final TextInputLayout currentEmail;

  @NonNull
  public final TextInputEditText currentEmailInput;

  @NonNull
  public final TextInputLayout currentMobile;

  @NonNull
  public final TextInputEditText currentMobileInput;

  @NonNull
  public final ConstraintLayout form;

  /**
   * loadingLayout and loadingSpinner are separate lookups from the root, so each needs its own id
   * in the layout.
   */
  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextInputLayout newEmail;

  @NonNull
  public final TextInputEditText newEmailInput;

  @NonNull
  public final TextInputLayout newMobile;

  @NonNull
  public final TextInputEditText newMobileInput;

  @NonNull
  public final TextInputLayout passwordEmail;

  @NonNull
  public final TextInputEditText passwordEmailInput;

  @NonNull
  public final TextInputLayout passwordMobile;

  @NonNull
  public final TextInputEditText passwordMobileInput;

  @NonNull
  public final TextInputLayout repeatNewEmail;

  @NonNull
  public final TextInputEditText repeatNewEmailInput;

  @NonNull
  public final TextInputLayout smsMobile;

  @NonNull
  public final TextInputEditText smsMobileInput;

  /**
   * The four text views are bound under the ids textView through textView3, and each is typed as
   * MaterialTextView.
   */
  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView textView3;

  /**
   * The two update buttons have different types, AppCompatButton and MaterialButton; each field
   * type must fit the view class declared in the layout.
   */
  @NonNull
  public final AppCompatButton updateEmail;

  @NonNull
  public final MaterialButton updateMobile;

  /**
   * Private; only bind calls it, after every lookup has returned a view, so no argument is null.
   */
  private ActivityLoginSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView appbar, @NonNull ConstraintLayout bottomviewb,
      @NonNull TextInputLayout currentEmail, @NonNull TextInputEditText currentEmailInput,
      @NonNull TextInputLayout currentMobile, @NonNull TextInputEditText currentMobileInput,
      @NonNull ConstraintLayout form, @NonNull RelativeLayout loadingLayout,
      @NonNull ProgressBar loadingSpinner, @NonNull TextInputLayout newEmail,
      @NonNull TextInputEditText newEmailInput, @NonNull TextInputLayout newMobile,
      @NonNull TextInputEditText newMobileInput, @NonNull TextInputLayout passwordEmail,
      @NonNull TextInputEditText passwordEmailInput, @NonNull TextInputLayout passwordMobile,
      @NonNull TextInputEditText passwordMobileInput, @NonNull TextInputLayout repeatNewEmail,
      @NonNull TextInputEditText repeatNewEmailInput, @NonNull TextInputLayout smsMobile,
      @NonNull TextInputEditText smsMobileInput, @NonNull MaterialTextView textView,
      @NonNull MaterialTextView textView1, @NonNull MaterialTextView textView2,
      @NonNull MaterialTextView textView3, @NonNull AppCompatButton updateEmail,
      @NonNull MaterialButton updateMobile) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomviewb = bottomviewb;
    this.currentEmail = currentEmail;
    this.currentEmailInput = currentEmailInput;
    this.currentMobile = currentMobile;
    this.currentMobileInput = currentMobileInput;
    this.form = form;
    this.loadingLayout = loadingLayout;
    this.loadingSpinner = loadingSpinner;
    this.newEmail = newEmail;
    this.newEmailInput = newEmailInput;
    this.newMobile = newMobile;
    this.newMobileInput = newMobileInput;
    this.passwordEmail = passwordEmail;
    this.passwordEmailInput = passwordEmailInput;
    this.passwordMobile = passwordMobile;
    this.passwordMobileInput = passwordMobileInput;
    this.repeatNewEmail = repeatNewEmail;
    this.repeatNewEmailInput = repeatNewEmailInput;
    this.smsMobile = smsMobile;
    this.smsMobileInput = smsMobileInput;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.updateEmail = updateEmail;
    this.updateMobile = updateMobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's own root rather than the parent; attaching,
    // when asked for, is done below.
    View root = inflater.inflate(R.layout.activity_login_settings, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout missing any expected id fails the same way however it
    // was inflated.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path can read the id of whichever lookup
    // failed.
    int id;
    // Each null result breaks out of this block to the throw; the block ends in a return, so
    // control reaches the throw only through a break.
    missingId: {
      id = R.id.appbar;
      ComposeView appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomviewb;
      ConstraintLayout bottomviewb = ViewBindings.findChildViewById(rootView, id);
      if (bottomviewb == null) {
        break missingId;
      }

      id = R.id.current_email;
      TextInputLayout currentEmail = ViewBindings.findChildViewById(rootView, id);
      if (currentEmail == null) {
        break missingId;
      }

      id = R.id.current_email_input;
      TextInputEditText currentEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailInput == null) {
        break missingId;
      }

      id = R.id.current_mobile;
      TextInputLayout currentMobile = ViewBindings.findChildViewById(rootView, id);
      if (currentMobile == null) {
        break missingId;
      }

      id = R.id.current_mobile_input;
      TextInputEditText currentMobileInput = ViewBindings.findChildViewById(rootView, id);
      if (currentMobileInput == null) {
        break missingId;
      }

      id = R.id.form;
      ConstraintLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.new_email;
      TextInputLayout newEmail = ViewBindings.findChildViewById(rootView, id);
      if (newEmail == null) {
        break missingId;
      }

      id = R.id.new_email_input;
      TextInputEditText newEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (newEmailInput == null) {
        break missingId;
      }

      id = R.id.new_mobile;
      TextInputLayout newMobile = ViewBindings.findChildViewById(rootView, id);
      if (newMobile == null) {
        break missingId;
      }

      id = R.id.new_mobile_input;
      TextInputEditText newMobileInput = ViewBindings.findChildViewById(rootView, id);
      if (newMobileInput == null) {
        break missingId;
      }

      id = R.id.password_email;
      TextInputLayout passwordEmail = ViewBindings.findChildViewById(rootView, id);
      if (passwordEmail == null) {
        break missingId;
      }

      id = R.id.password_email_input;
      TextInputEditText passwordEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordEmailInput == null) {
        break missingId;
      }

      id = R.id.password_mobile;
      TextInputLayout passwordMobile = ViewBindings.findChildViewById(rootView, id);
      if (passwordMobile == null) {
        break missingId;
      }

      id = R.id.password_mobile_input;
      TextInputEditText passwordMobileInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordMobileInput == null) {
        break missingId;
      }

      id = R.id.repeat_new_email;
      TextInputLayout repeatNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewEmail == null) {
        break missingId;
      }

      id = R.id.repeat_new_email_input;
      TextInputEditText repeatNewEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewEmailInput == null) {
        break missingId;
      }

      id = R.id.sms_mobile;
      TextInputLayout smsMobile = ViewBindings.findChildViewById(rootView, id);
      if (smsMobile == null) {
        break missingId;
      }

      id = R.id.sms_mobile_input;
      TextInputEditText smsMobileInput = ViewBindings.findChildViewById(rootView, id);
      if (smsMobileInput == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      MaterialTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.update_email;
      AppCompatButton updateEmail = ViewBindings.findChildViewById(rootView, id);
      if (updateEmail == null) {
        break missingId;
      }

      // update_mobile must be a MaterialButton. A view of another class would pass the null check
      // but fail with a ClassCastException at this assignment, because the generic lookup is cast
      // to the declared type.
      id = R.id.update_mobile;
      MaterialButton updateMobile = ViewBindings.findChildViewById(rootView, id);
      if (updateMobile == null) {
        break missingId;
      }

      // Built only after all twenty-seven lookups succeed; the cast throws a ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityLoginSettingsBinding((RelativeLayout) rootView, appbar, bottomviewb,
          currentEmail, currentEmailInput, currentMobile, currentMobileInput, form, loadingLayout,
          loadingSpinner, newEmail, newEmailInput, newMobile, newMobileInput, passwordEmail,
          passwordEmailInput, passwordMobile, passwordMobileInput, repeatNewEmail,
          repeatNewEmailInput, smsMobile, smsMobileInput, textView, textView1, textView2, textView3,
          updateEmail, updateMobile);
    }
    // Example: if only sms_mobile is absent, the nineteen earlier lookups pass, the break leaves
    // id at R.id.sms_mobile, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException even though nothing was dereferenced,
    // so code handling a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
