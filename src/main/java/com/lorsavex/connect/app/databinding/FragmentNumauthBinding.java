/*
 * Binds the fragment_numauth layout to typed fields: a button, a loading ConstraintLayout, a logo,
 * a TextInputLayout, a TextInputEditText and three text views under a LinearLayout root. inflate
 * builds the tree and passes it to bind, which looks the children up in a fixed order and stops at
 * the first absent one, throwing with that view's resource name. Because loginLayout is the root
 * cast to its type, it and getRoot refer to the same view, so changing its visibility affects the
 * whole layout.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentNumauthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton goButton;

  /**
   * Looked up by the loading id, so unlike loginLayout it is a view below the root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout loading;

  /**
   * Same object as rootView, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextInputLayout passwordNewpassword;

  @NonNull
  public final TextInputEditText phoneEdittext;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView textView2;

  private FragmentNumauthBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton goButton, @NonNull ConstraintLayout loading,
      @NonNull LinearLayout loginLayout, @NonNull ShapeableImageView logo,
      @NonNull TextInputLayout passwordNewpassword, @NonNull TextInputEditText phoneEdittext,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView textView,
      @NonNull MaterialTextView textView2) {
    this.rootView = rootView;
    this.goButton = goButton;
    this.loading = loading;
    this.loginLayout = loginLayout;
    this.logo = logo;
    this.passwordNewpassword = passwordNewpassword;
    this.phoneEdittext = phoneEdittext;
    this.subtitle = subtitle;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToParent true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_numauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumauthBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and reports the last id looked up.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this order
      // is reported.
      id = R.id.go_button;
      AppCompatButton goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root layout itself is the login layout.
      LinearLayout loginLayout = (LinearLayout) rootView;

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_newpassword;
      TextInputLayout passwordNewpassword = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewpassword == null) {
        break missingId;
      }

      id = R.id.phone_edittext;
      TextInputEditText phoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdittext == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // For example, if textView is absent, id was set to R.id.textView just before the check, so
      // the exception names textView even though the earlier views were found.
      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all eight id lookups succeed. rootView is passed twice, as the root and
      // as loginLayout, and the cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentNumauthBinding((LinearLayout) rootView, goButton, loading, loginLayout,
          logo, passwordNewpassword, phoneEdittext, subtitle, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
