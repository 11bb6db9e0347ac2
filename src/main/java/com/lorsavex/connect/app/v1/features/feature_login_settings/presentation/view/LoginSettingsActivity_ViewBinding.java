/*
 * Binds the settings activity's view fields to views in its layout and clears them again. The
 * constructor looks up each view by id under a root view and assigns it to the matching field of
 * the activity. unbind sets every field back to null and drops the activity reference. Both run on
 * the UI thread, and unbind may be called only once per binding.
 */
package com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private LoginSettingsActivity target;

  @UiThread
  public LoginSettingsActivity_ViewBinding(LoginSettingsActivity target) {
    // Without an explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSettingsActivity_ViewBinding(LoginSettingsActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout has no view with that id. A view of
    // another type fails with an exception, and the string names the field in that error.
    target.appbar = Utils.findOptionalViewAsType(source, R.id.appbar, "field 'appbar'", ComposeView.class);
    target.loading = Utils.findOptionalViewAsType(source, R.id.loading_layout, "field 'loading'", RelativeLayout.class);
    target.form = Utils.findOptionalViewAsType(source, R.id.form, "field 'form'", ConstraintLayout.class);
    target.currentEmailInput = Utils.findOptionalViewAsType(source, R.id.current_email_input, "field 'currentEmailInput'", TextInputEditText.class);
    target.currentMobileInput = Utils.findOptionalViewAsType(source, R.id.current_mobile_input, "field 'currentMobileInput'", TextInputEditText.class);
    target.newMobile = Utils.findOptionalViewAsType(source, R.id.new_mobile, "field 'newMobile'", TextInputLayout.class);
    target.newEmailInput = Utils.findOptionalViewAsType(source, R.id.new_email_input, "field 'newEmailInput'", TextInputEditText.class);
    target.repeatNewEmailInput = Utils.findOptionalViewAsType(source, R.id.repeat_new_email_input, "field 'repeatNewEmailInput'", TextInputEditText.class);
    target.passwordEmailInput = Utils.findOptionalViewAsType(source, R.id.password_email_input, "field 'passwordEmailInput'", TextInputEditText.class);
    target.newMobileInput = Utils.findOptionalViewAsType(source, R.id.new_mobile_input, "field 'newMobileInput'", TextInputEditText.class);
    target.passwordMobileInput = Utils.findOptionalViewAsType(source, R.id.password_mobile_input, "field 'passwordMobileInput'", TextInputEditText.class);
    target.passwordMobile = Utils.findOptionalViewAsType(source, R.id.password_mobile, "field 'passwordMobile'", TextInputLayout.class);
    target.smsMobileInput = Utils.findOptionalViewAsType(source, R.id.sms_mobile_input, "field 'smsMobileInput'", TextInputEditText.class);
    target.smsMobile = Utils.findOptionalViewAsType(source, R.id.sms_mobile, "field 'smsMobile'", TextInputLayout.class);
    target.updateEmailButton = Utils.findOptionalViewAsType(source, R.id.update_email, "field 'updateEmailButton'", AppCompatButton.class);
    // This field is a MaterialButton while updateEmailButton is an AppCompatButton, so each layout
    // element must be of its field's type or a subclass.
    target.updateMobilelButton = Utils.findOptionalViewAsType(source, R.id.update_mobile, "field 'updateMobilelButton'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    LoginSettingsActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind is rejected.
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object still lives.
    target.appbar = null;
    target.loading = null;
    target.form = null;
    target.currentEmailInput = null;
    target.currentMobileInput = null;
    target.newMobile = null;
    target.newEmailInput = null;
    target.repeatNewEmailInput = null;
    target.passwordEmailInput = null;
    target.newMobileInput = null;
    target.passwordMobileInput = null;
    target.passwordMobile = null;
    target.smsMobileInput = null;
    target.smsMobile = null;
    target.updateEmailButton = null;
    target.updateMobilelButton = null;
  }
}
