/*
 * Binds the new-password bottom sheet by looking up fourteen child views by ID and storing them,
 * with the LinearLayout root, in final fields. inflate inflates the layout and delegates to bind,
 * and bind may also be used on a view inflated elsewhere. Both paths reach the private constructor
 * only when every lookup succeeds. The root is stored twice: as rootView, returned by getRoot, and
 * as the public loginLayout field. The bound views include two password edit texts with their
 * TextInputLayouts, an error container with its text, and the update button.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetDialogContentNewpassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backtocodeLink;

  @NonNull
  public final TextInputEditText confirmpasswordEdittext;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final ShapeableImageView icLock;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextInputEditText newpasswordEdittext;

  @NonNull
  public final TextInputLayout passwordNewpassword;

  @NonNull
  public final TextInputLayout passwordconfirmNewpassword;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView titleNewpass;

  @NonNull
  public final AppCompatButton updateNewpass;

  private BottomSheetDialogContentNewpassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backtocodeLink,
      @NonNull TextInputEditText confirmpasswordEdittext,
      @NonNull ConstraintLayout errorContainer, @NonNull MaterialTextView errorText,
      @NonNull ShapeableImageView icLock, @NonNull LinearLayout loginLayout,
      @NonNull ShapeableImageView logo, @NonNull TextInputEditText newpasswordEdittext,
      @NonNull TextInputLayout passwordNewpassword,
      @NonNull TextInputLayout passwordconfirmNewpassword, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView textView1, @NonNull MaterialTextView textView2,
      @NonNull MaterialTextView titleNewpass, @NonNull AppCompatButton updateNewpass) {
    this.rootView = rootView;
    this.backtocodeLink = backtocodeLink;
    this.confirmpasswordEdittext = confirmpasswordEdittext;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.icLock = icLock;
    this.loginLayout = loginLayout;
    this.logo = logo;
    this.newpasswordEdittext = newpasswordEdittext;
    this.passwordNewpassword = passwordNewpassword;
    this.passwordconfirmNewpassword = passwordconfirmNewpassword;
    this.subtitle = subtitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.titleNewpass = titleNewpass;
    this.updateNewpass = updateNewpass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogContentNewpassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogContentNewpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent, when present, only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_content_newpass, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogContentNewpassBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any missing view breaks to the error path with id naming it. Reaching the return below means
    // all fourteen lookups succeeded.
    missingId: {
      id = R.id.backtocode_link;
      ImageButton backtocodeLink = ViewBindings.findChildViewById(rootView, id);
      if (backtocodeLink == null) {
        break missingId;
      }

      id = R.id.confirmpassword_edittext;
      TextInputEditText confirmpasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (confirmpasswordEdittext == null) {
        break missingId;
      }

      // The result of findChildViewById is cast to the declared type. If the view with this ID is
      // not a ConstraintLayout, a ClassCastException is thrown instead of the missing-view error.
      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.icLock;
      ShapeableImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      // The root doubles as loginLayout, so it gets no lookup. This cast runs only after the first
      // five lookups pass; a root that is not a LinearLayout then fails here with
      // ClassCastException, before logo and the later views are checked.
      LinearLayout loginLayout = (LinearLayout) rootView;

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.newpassword_edittext;
      TextInputEditText newpasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (newpasswordEdittext == null) {
        break missingId;
      }

      id = R.id.password_newpassword;
      TextInputLayout passwordNewpassword = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewpassword == null) {
        break missingId;
      }

      id = R.id.passwordconfirm_newpassword;
      TextInputLayout passwordconfirmNewpassword = ViewBindings.findChildViewById(rootView, id);
      if (passwordconfirmNewpassword == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textView1;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title_newpass;
      MaterialTextView titleNewpass = ViewBindings.findChildViewById(rootView, id);
      if (titleNewpass == null) {
        break missingId;
      }

      id = R.id.updateNewpass;
      AppCompatButton updateNewpass = ViewBindings.findChildViewById(rootView, id);
      if (updateNewpass == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. rootView and loginLayout are the
      // same object.
      return new BottomSheetDialogContentNewpassBinding((LinearLayout) rootView, backtocodeLink,
          confirmpasswordEdittext, errorContainer, errorText, icLock, loginLayout, logo,
          newpasswordEdittext, passwordNewpassword, passwordconfirmNewpassword, subtitle, textView1,
          textView2, titleNewpass, updateNewpass);
    }
    // Example: if updateNewpass is the only view missing, the other thirteen lookups pass, id
    // holds R.id.updateNewpass, and the message ends in ":id/updateNewpass".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
