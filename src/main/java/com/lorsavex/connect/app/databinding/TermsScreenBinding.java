/*
 * Binds the terms screen layout: a ConstraintLayout root holding a bottom view, a send button, a
 * checkbox, a Compose host for the toolbar and a WebView. inflate creates the tree, and bind
 * resolves the five children in a fixed order and hands them to the private constructor. The first
 * child that cannot be found aborts with a NullPointerException carrying its resource name, so no
 * partly filled binding is ever returned.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class TermsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomview;

  @NonNull
  public final AppCompatButton sendTerms;

  @NonNull
  public final CheckBox termCheckbox;

  @NonNull
  public final ComposeView toolbarComposable;

  @NonNull
  public final WebView webView;

  @NonNull
  public static TermsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets both overloads share one path; only the explicit addView
    // below attaches the root, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.terms_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsScreenBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported by name.
    int id;
    // Order decides what gets reported: with term_checkbox and webView both absent, the lookups
    // stop at term_checkbox, and that is the name thrown.
    missingId: {
      id = R.id.bottomview;
      ConstraintLayout bottomview = ViewBindings.findChildViewById(rootView, id);
      if (bottomview == null) {
        break missingId;
      }

      id = R.id.send_terms;
      AppCompatButton sendTerms = ViewBindings.findChildViewById(rootView, id);
      if (sendTerms == null) {
        break missingId;
      }

      id = R.id.term_checkbox;
      CheckBox termCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termCheckbox == null) {
        break missingId;
      }

      id = R.id.toolbar_composable;
      ComposeView toolbarComposable = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComposable == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast ties this binding to a layout whose
      // root is a ConstraintLayout.
      return new TermsScreenBinding((ConstraintLayout) rootView, bottomview, sendTerms, termCheckbox,
          toolbarComposable, webView);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TermsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomview, @NonNull AppCompatButton sendTerms,
      @NonNull CheckBox termCheckbox, @NonNull ComposeView toolbarComposable,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomview = bottomview;
    this.sendTerms = sendTerms;
    this.termCheckbox = termCheckbox;
    this.toolbarComposable = toolbarComposable;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
