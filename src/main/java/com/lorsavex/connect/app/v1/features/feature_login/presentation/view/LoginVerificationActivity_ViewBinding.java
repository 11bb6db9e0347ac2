/*
 * Connects LoginVerificationActivity's six @BindView fields to their views when bound, and sets
 * them all back to null on unbind.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;

public class LoginVerificationActivity_ViewBinding implements Unbinder {
  private LoginVerificationActivity target;

  @UiThread
  public LoginVerificationActivity_ViewBinding(LoginVerificationActivity target) {
    // With no explicit root, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerificationActivity_ViewBinding(LoginVerificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.spinningflower = Utils.findRequiredViewAsType(source, R.id.loading, "field 'spinningflower'", ConstraintLayout.class);
    target.mainConstraint = Utils.findRequiredViewAsType(source, R.id.main_constraint, "field 'mainConstraint'", ConstraintLayout.class);
    target.dialogContainer = Utils.findRequiredViewAsType(source, R.id.dialogContainer, "field 'dialogContainer'", ConstraintLayout.class);
    target.logobubleNewpass = Utils.findRequiredViewAsType(source, R.id.logobubleNewpass, "field 'logobubleNewpass'", ConstraintLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", ConstraintLayout.class);
    target.loadingSpinnerView = Utils.findRequiredViewAsType(source, R.id.loading_spinner_view, "field 'loadingSpinnerView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerificationActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinningflower = null;
    target.mainConstraint = null;
    target.dialogContainer = null;
    target.logobubleNewpass = null;
    target.card = null;
    target.loadingSpinnerView = null;
  }
}
