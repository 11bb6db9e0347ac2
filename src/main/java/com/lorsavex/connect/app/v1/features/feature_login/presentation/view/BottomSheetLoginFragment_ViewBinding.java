/*
 * Connects BottomSheetLoginFragment to its inflated layout: it looks up the password field, login
 * button, forgot-password text and back link by id, fills the fragment's three fields, and
 * attaches listeners that forward clicks to onClickLogin, forgotPassClick and backToLogin. The
 * three clickable views are kept so unbind can detach their listeners.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class BottomSheetLoginFragment_ViewBinding implements Unbinder {
  private BottomSheetLoginFragment target;

  private View view7f0a0316;

  private View view7f0a027c;

  private View view7f0a00a4;

  @UiThread
  public BottomSheetLoginFragment_ViewBinding(final BottomSheetLoginFragment target, View source) {
    this.target = target;

    View view;
    // The text field gets no listener, so it is stored only in the fragment, not here; a missing
    // id or wrong view type fails with the given description.
    target.loginEdittext = Utils.findRequiredViewAsType(source, R.id.login_edittext, "field 'loginEdittext'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClickLogin'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", AppCompatButton.class);
    view7f0a0316 = view;
    // Debounced so a burst of taps is not forwarded as several login attempts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_pass, "field 'forgotPass' and method 'forgotPassClick'");
    target.forgotPass = Utils.castView(view, R.id.forgot_pass, "field 'forgotPass'", MaterialTextView.class);
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backtologin_link, "method 'backToLogin'");
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetLoginFragment target = this.target;
    // Bindings can be cleared once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so neither the fragment nor the views keep reaching
    // each other after unbinding.
    target.loginEdittext = null;
    target.login = null;
    target.forgotPass = null;

    view7f0a0316.setOnClickListener(null);
    view7f0a0316 = null;
    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
  }
}
