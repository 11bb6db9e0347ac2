/*
 * Connects a BottomSheetNewPassFragment to its inflated layout. The constructor looks up two
 * password fields, an update button, an error container and its text, and stores them on the
 * fragment. It also wires the update button and the back-to-code link to the fragment's
 * onClickUpdate and backToLogin through debouncing click listeners. unbind undoes this by clearing
 * the fragment's fields and detaching both listeners, and it may succeed only once per instance.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class BottomSheetNewPassFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private BottomSheetNewPassFragment target;

  /**
   * Kept only so unbind can remove the update button's click listener.
   */
  private View view2131363184;

  private View view2131361955;

  @UiThread
  public BottomSheetNewPassFragment_ViewBinding(final BottomSheetNewPassFragment target,
      View source) {
    this.target = target;

    View view;
    target.newpasswordEdittext = Utils.findRequiredViewAsType(source, R.id.newpassword_edittext, "field 'newpasswordEdittext'", TextInputEditText.class);
    target.confirmpasswordEdittext = Utils.findRequiredViewAsType(source, R.id.confirmpassword_edittext, "field 'confirmpasswordEdittext'", TextInputEditText.class);
    // Fetched as a plain View first, because the same reference serves both the typed fragment
    // field and the click listener kept for unbind.
    view = Utils.findRequiredView(source, R.id.updateNewpass, "field 'updateNewpass' and method 'onClickUpdate'");
    target.updateNewpass = Utils.castView(view, R.id.updateNewpass, "field 'updateNewpass'", AppCompatButton.class);
    view2131363184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'errorContainer'", ConstraintLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", MaterialTextView.class);
    // The back link has no fragment field; only its listener is attached, so this reference exists
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.backtocode_link, "method 'backToLogin'");
    view2131361955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetNewPassFragment target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newpasswordEdittext = null;
    target.confirmpasswordEdittext = null;
    target.updateNewpass = null;
    target.errorContainer = null;
    target.errorText = null;

    view2131363184.setOnClickListener(null);
    view2131363184 = null;
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
  }
}
