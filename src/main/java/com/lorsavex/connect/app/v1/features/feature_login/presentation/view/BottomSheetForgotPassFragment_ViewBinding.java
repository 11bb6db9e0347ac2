/*
 * Connects BottomSheetForgotPassFragment to its inflated layout: it looks up the magic-link, reset
 * and back-to-login views by id, stores the two buttons in the fragment's fields, and attaches
 * click listeners that forward to magicLinkClick, resetPassClick and backToLogin. The views are
 * kept so unbind can detach those listeners and clear the fragment's fields.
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

public class BottomSheetForgotPassFragment_ViewBinding implements Unbinder {
  private BottomSheetForgotPassFragment target;

  private View view7f0a0325;

  private View view7f0a046a;

  private View view7f0a00a4;

  @UiThread
  public BottomSheetForgotPassFragment_ViewBinding(final BottomSheetForgotPassFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from source, so the
    // layout must contain all three views.
    view = Utils.findRequiredView(source, R.id.magiclink_button, "field 'magicLink' and method 'magicLinkClick'");
    target.magicLink = Utils.castView(view, R.id.magiclink_button, "field 'magicLink'", AppCompatButton.class);
    view7f0a0325 = view;
    // Debounced listeners drop rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.magicLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetpass_button, "field 'reset' and method 'resetPassClick'");
    target.reset = Utils.castView(view, R.id.resetpass_button, "field 'reset'", AppCompatButton.class);
    view7f0a046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassClick();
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
    BottomSheetForgotPassFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicLink = null;
    target.reset = null;

    view7f0a0325.setOnClickListener(null);
    view7f0a0325 = null;
    view7f0a046a.setOnClickListener(null);
    view7f0a046a = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
  }
}
