/*
 * Binds an OtpFragment to its inflated layout through ButterKnife. Four views are stored in the
 * fragment's fields. Click listeners on the resend link, send button and back-to-login link, plus
 * a text watcher on the code field, call the matching fragment methods. The bound views are also
 * kept here so unbind can clear the fragment's fields, detach every listener and drop its own
 * references; a second unbind throws.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class OtpFragment_ViewBinding implements Unbinder {
  private OtpFragment target;

  private View resendCodesView;
  private View sendBtnView;
  private View codeTextView;
  private TextWatcher codeTextWatcher;//2131362123
  private View backToLoginView;

  @UiThread
  public OtpFragment_ViewBinding(final OtpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.resendcodes, "field 'resendCodes' and method 'resendCode'");
    target.resendCodes = Utils.castView(view, R.id.resendcodes, "field 'resendCodes'", MaterialTextView.class);
    resendCodesView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores a second tap that arrives
    // before the first has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.resendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'sendCode'");
    target.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", AppCompatButton.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.code_text, "field 'code_text' and method 'onCodeTextChanged'");
    target.code_text = Utils.castView(view, R.id.code_text, "field 'code_text'", TextInputEditText.class);
    codeTextView = view;
    // onTextChanged forwards the text and all three counts to onCodeTextChanged; the before and
    // after callbacks do nothing.
    codeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCodeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    // smssubtitle is a field with no listener, so unbind only nulls it.
    target.smssubtitle = Utils.findRequiredViewAsType(source, R.id.smssubtitle, "field 'smssubtitle'", MaterialTextView.class);
    // The back-to-login link has a click method but no field, so backToLoginView is the only
    // reference kept for detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.backtologin_link, "method 'backToLogin'");
    backToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.backToLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resendCodes = null;
    target.send_btn = null;
    target.code_text = null;
    target.smssubtitle = null;

    // Each listener is cleared before its view reference is dropped, so the views no longer hold
    // the anonymous listeners that capture target.
    resendCodesView.setOnClickListener(null);
    resendCodesView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    ((TextView) codeTextView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeTextView = null;
    backToLoginView.setOnClickListener(null);
    backToLoginView = null;
  }
}
