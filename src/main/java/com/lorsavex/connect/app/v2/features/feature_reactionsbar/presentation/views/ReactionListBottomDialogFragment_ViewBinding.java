/*
 * Links ReactionListBottomDialogFragment's composeView to the layout with ButterKnife. The
 * constructor looks up compose_view and assigns it to the field, and unbind() clears both the
 * field and the stored target.
 */
package com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;

public final class ReactionListBottomDialogFragment_ViewBinding implements Unbinder {
  private ReactionListBottomDialogFragment target;

  @UiThread
  public ReactionListBottomDialogFragment_ViewBinding(ReactionListBottomDialogFragment target,
      View source) {
    this.target = target;

    // This lookup is optional, so a layout without compose_view leaves composeView null instead of
    // throwing.
    target.composeView = Utils.findOptionalViewAsType(source, R.id.compose_view, "field 'composeView'", ComposeView.class);
  }

  @Override
  public void unbind() {
    ReactionListBottomDialogFragment target = this.target;
    // A second unbind() throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.composeView = null;
  }
}
