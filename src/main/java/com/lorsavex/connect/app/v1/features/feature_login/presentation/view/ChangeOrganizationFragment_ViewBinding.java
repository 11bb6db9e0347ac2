/*
 * Binds ChangeOrganizationFragment's organizations list and app bar from its layout. Both lookups
 * are optional, so a layout missing either id leaves that field null instead of failing. unbind
 * nulls both fields and rejects a second call.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;

public final class ChangeOrganizationFragment_ViewBinding implements Unbinder {
  private ChangeOrganizationFragment target;

  @UiThread
  public ChangeOrganizationFragment_ViewBinding(ChangeOrganizationFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent rather than throwing.
    target.organizations_rv = Utils.findOptionalViewAsType(source, R.id.organizations_rv, "field 'organizations_rv'", RecyclerView.class);
    target.appbar = Utils.findOptionalViewAsType(source, R.id.appbar, "field 'appbar'", ComposeView.class);
  }

  @Override
  public void unbind() {
    ChangeOrganizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organizations_rv = null;
    target.appbar = null;
  }
}
