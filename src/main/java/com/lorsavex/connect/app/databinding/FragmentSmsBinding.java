/*
 * Binds the fragment_sms layout to typed fields: an image button, a TextInputLayout and a
 * TextInputEditText, a button, a logo, four text views, and the LinearLayout root exposed again as
 * loginLayout. inflate creates the tree and defers to bind, which resolves nine children by id in
 * field order and throws with the resource name of the first one missing. Once built, the binding
 * holds only final references, so a different layout instance needs a new bind call.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backtologinLink;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputEditText codeText;

  /**
   * Not found by id. bind sets it to the root, so it is the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final MaterialTextView resendcodes;

  @NonNull
  public final AppCompatButton sendBtn;

  @NonNull
  public final MaterialTextView smssubtitle;

  @NonNull
  public final MaterialTextView smstitle;

  @NonNull
  public final MaterialTextView textView;

  private FragmentSmsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backtologinLink, @NonNull TextInputLayout codeLayout,
      @NonNull TextInputEditText codeText, @NonNull LinearLayout loginLayout,
      @NonNull ShapeableImageView logo, @NonNull MaterialTextView resendcodes,
      @NonNull AppCompatButton sendBtn, @NonNull MaterialTextView smssubtitle,
      @NonNull MaterialTextView smstitle, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.backtologinLink = backtologinLink;
    this.codeLayout = codeLayout;
    this.codeText = codeText;
    this.loginLayout = loginLayout;
    this.logo = logo;
    this.resendcodes = resendcodes;
    this.sendBtn = sendBtn;
    this.smssubtitle = smssubtitle;
    this.smstitle = smstitle;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout parameters without adding it.
    // addView below attaches it, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and reports the last id looked up.
    int id;
    missingId: {
      // For example, a layout with every view but send_btn passes the first five checks. id then
      // holds R.id.send_btn when the break fires, so the message names send_btn.
      id = R.id.backtologin_link;
      ImageButton backtologinLink = ViewBindings.findChildViewById(rootView, id);
      if (backtologinLink == null) {
        break missingId;
      }

      id = R.id.code_layout;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextInputEditText codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // The root layout itself is the login layout.
      LinearLayout loginLayout = (LinearLayout) rootView;

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.resendcodes;
      MaterialTextView resendcodes = ViewBindings.findChildViewById(rootView, id);
      if (resendcodes == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.smssubtitle;
      MaterialTextView smssubtitle = ViewBindings.findChildViewById(rootView, id);
      if (smssubtitle == null) {
        break missingId;
      }

      id = R.id.smstitle;
      MaterialTextView smstitle = ViewBindings.findChildViewById(rootView, id);
      if (smstitle == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Runs only when all nine lookups found a view. The root is passed both as rootView and as
      // loginLayout, and a root that is not a LinearLayout fails the cast with ClassCastException.
      return new FragmentSmsBinding((LinearLayout) rootView, backtologinLink, codeLayout, codeText,
          loginLayout, logo, resendcodes, sendBtn, smssubtitle, smstitle, textView);
    }
    // getResourceName turns the stored integer id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
