/*
 * Binds the privacy policy layout, a LinearLayout root holding a WebView and a ComposeView.
 * inflate builds the tree from activity_privacy_policy, and bind looks up privacy_web_view and
 * then toolbar_composable. bind returns a complete instance or throws a NullPointerException that
 * names the first id not found.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView privacyWebView;

  /**
   * A Compose host view placed inside this View-based layout; the binding only holds the reference
   * and sets no content on it.
   */
  @NonNull
  public final ComposeView toolbarComposable;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull WebView privacyWebView, @NonNull ComposeView toolbarComposable) {
    this.rootView = rootView;
    this.privacyWebView = privacyWebView;
    this.toolbarComposable = toolbarComposable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the view passed to bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.privacy_web_view;
      WebView privacyWebView = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebView == null) {
        break missingId;
      }

      id = R.id.toolbar_composable;
      ComposeView toolbarComposable = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComposable == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, privacyWebView,
          toolbarComposable);
    }
    // getResourceName gives the full name of the failed id, in package:id/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
