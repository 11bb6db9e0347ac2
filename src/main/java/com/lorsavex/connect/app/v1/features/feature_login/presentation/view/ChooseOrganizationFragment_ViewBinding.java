/*
 * Binds ChooseOrganizationFragment's organizations list from its layout with an optional lookup,
 * so a missing id leaves the field null. unbind clears that field and throws if the binding was
 * already cleared.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;

public final class ChooseOrganizationFragment_ViewBinding implements Unbinder {
  private ChooseOrganizationFragment target;

  @UiThread
  public ChooseOrganizationFragment_ViewBinding(ChooseOrganizationFragment target, View source) {
    this.target = target;

    target.organizations_rv = Utils.findOptionalViewAsType(source, R.id.organizations_rv, "field 'organizations_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseOrganizationFragment target = this.target;
    // target doubles as the bound flag; once unbind has nulled it, any further call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organizations_rv = null;
  }
}
