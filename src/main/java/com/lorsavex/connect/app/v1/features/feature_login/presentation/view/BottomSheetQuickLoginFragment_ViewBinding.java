/*
 * Binds BottomSheetQuickLoginFragment to its layout. The email field and send button are stored on
 * the fragment, and debouncing listeners route the send button's clicks to resetPassClick and the
 * back control's clicks to onBack. unbind clears both fields and both listeners, and it succeeds
 * only once.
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

public class BottomSheetQuickLoginFragment_ViewBinding implements Unbinder {
  private BottomSheetQuickLoginFragment target;

  private View view2131362896;

  private View view2131362895;

  @UiThread
  public BottomSheetQuickLoginFragment_ViewBinding(final BottomSheetQuickLoginFragment target,
      View source) {
    this.target = target;

    View view;
    target.qlEmailText = Utils.findRequiredViewAsType(source, R.id.ql_emailtext, "field 'qlEmailText'", TextInputEditText.class);
    // Looked up as a plain View so one reference serves both the typed field and the listener that
    // unbind later removes.
    view = Utils.findRequiredView(source, R.id.ql_btn, "field 'ql_btn' and method 'resetPassClick'");
    target.ql_btn = Utils.castView(view, R.id.ql_btn, "field 'ql_btn'", AppCompatButton.class);
    view2131362896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassClick();
      }
    });
    // The back control has no fragment field; it is kept only in view2131362895 so its listener
    // can be detached.
    view = Utils.findRequiredView(source, R.id.ql_back, "method 'onBack'");
    view2131362895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetQuickLoginFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qlEmailText = null;
    target.ql_btn = null;

    view2131362896.setOnClickListener(null);
    view2131362896 = null;
    view2131362895.setOnClickListener(null);
    view2131362895 = null;
  }
}
