/*
 * Binds TermsActivity's views and listeners with ButterKnife and releases them on unbind. webView,
 * bottomview and toolbar are optional and stay null when the layout lacks them. The checkbox and
 * the send button are required, so binding throws if either is missing. Checkbox changes go to
 * onAcceptedTerms, and button clicks go to sendTerms.
 */
package com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.presentation.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;

public final class TermsActivity_ViewBinding implements Unbinder {
  private TermsActivity target;

  /**
   * Keeps the checkbox so that unbind can remove its change listener after the target fields are
   * cleared.
   */
  private View viewSource;

  /**
   * Keeps the send button so that unbind can remove its click listener.
   */
  private View viewSource0;

  @UiThread
  public TermsActivity_ViewBinding(TermsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsActivity_ViewBinding(final TermsActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The description string only labels the error message thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.term_checkbox, "method 'onAcceptedTerms'");
    target.checkBox = Utils.castView(view, R.id.term_checkbox, "field 'checkBox'", CheckBox.class);
    viewSource = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.onAcceptedTerms(button, isChecked);
        }
      });
    view = Utils.findRequiredView(source, R.id.send_terms, "method 'sendTerms'");
    target.sendTerms = Utils.castView(view, R.id.send_terms, "field 'sendTerms'", AppCompatButton.class);
    viewSource0 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap calls sendTerms
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendTerms();
      }
    });
    target.bottomview = Utils.findOptionalViewAsType(source, R.id.bottomview, "field 'bottomview'", ConstraintLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_composable, "field 'toolbar'", ComposeView.class);
  }

  @Override
  public void unbind() {
    TermsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.checkBox = null;
    target.sendTerms = null;
    target.bottomview = null;
    target.toolbar = null;

    ((CompoundButton) viewSource).setOnCheckedChangeListener(null);
    viewSource = null;
    viewSource0.setOnClickListener(null);
    viewSource0 = null;
  }
}
