/*
 * Binds BottomSheetResetPassFragment to its layout. The email field gets a TextWatcher that
 * forwards only onTextChanged to onCodeTextChanged. Debouncing listeners route the reset button's
 * clicks to resetPassClick and the back control's clicks to goBack. unbind clears the two fragment
 * fields, removes the watcher and both click listeners, and throws if called again.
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

public class BottomSheetResetPassFragment_ViewBinding implements Unbinder {
  private BottomSheetResetPassFragment target;

  private View view2131362923;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher view2131362923TextWatcher;

  private View view2131362918;

  private View view2131362917;

  @UiThread
  public BottomSheetResetPassFragment_ViewBinding(final BottomSheetResetPassFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.resetpass_emailtext, "field 'resetEmailText' and method 'onCodeTextChanged'");
    target.resetEmailText = Utils.castView(view, R.id.resetpass_emailtext, "field 'resetEmailText'", TextInputEditText.class);
    view2131362923 = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks stay empty,
    // matching the fragment's single TEXT_CHANGED handler.
    view2131362923TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131362923TextWatcher);
    // Looked up as a plain View so one reference serves both the typed field and the listener kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'reset_btn' and method 'resetPassClick'");
    target.reset_btn = Utils.castView(view, R.id.reset_btn, "field 'reset_btn'", AppCompatButton.class);
    view2131362918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassClick();
      }
    });
    // The back control has no fragment field and is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.reset_back, "method 'goBack'");
    view2131362917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetResetPassFragment target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetEmailText = null;
    target.reset_btn = null;

    ((TextView) view2131362923).removeTextChangedListener(view2131362923TextWatcher);
    // The watcher was removed on the line above before its reference is dropped; once nulled, it
    // could no longer be detached.
    view2131362923TextWatcher = null;
    view2131362923 = null;
    view2131362918.setOnClickListener(null);
    view2131362918 = null;
    view2131362917.setOnClickListener(null);
    view2131362917 = null;
  }
}
