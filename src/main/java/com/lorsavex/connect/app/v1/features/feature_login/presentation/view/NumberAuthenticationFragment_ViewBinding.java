/*
 * Connects a NumberAuthenticationFragment to its inflated layout through ButterKnife. The
 * constructor looks up the phone field, the text input layout and the go button, and stores them
 * in the fragment's fields. It also wires a text watcher and a debounced click listener that call
 * the fragment's onTextChanged and onClick. unbind reverses this by clearing those fields and
 * detaching both listeners.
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
import com.google.android.material.textfield.TextInputLayout;

public class NumberAuthenticationFragment_ViewBinding implements Unbinder {
  private NumberAuthenticationFragment target;

  private View phoneEditView;
  private TextWatcher phoneEditWatcher;
  private View goButtonView;

  @UiThread
  public NumberAuthenticationFragment_ViewBinding(final NumberAuthenticationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup's description string names the field and method being bound, and ButterKnife
    // puts it in the error it raises when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.phone_edittext, "field 'phoneEdittext' and method 'onTextChanged'");
    target.phoneEdittext = Utils.castView(view, R.id.phone_edittext, "field 'phoneEdittext'", TextInputEditText.class);
    phoneEditView = view;
    // Only onTextChanged forwards anything, and it passes just the new text; the before and after
    // callbacks do nothing.
    phoneEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneEditWatcher);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.password_newpassword, "field 'textInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.go_button, "field 'goButton' and method 'onClick'");
    target.goButton = Utils.castView(view, R.id.go_button, "field 'goButton'", AppCompatButton.class);
    goButtonView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first click has
    // been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberAuthenticationFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdittext = null;
    target.textInputLayout = null;
    target.goButton = null;

    ((TextView) phoneEditView).removeTextChangedListener(phoneEditWatcher);
    phoneEditWatcher = null;
    phoneEditView = null;
    goButtonView.setOnClickListener(null);
    goButtonView = null;
  }
}
