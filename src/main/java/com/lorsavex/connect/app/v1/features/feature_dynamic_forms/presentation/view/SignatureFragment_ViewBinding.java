/*
 * Binds SignatureFragment's signature pad field and routes the clear and send buttons to
 * clearSignature and sendSignature through debouncing listeners. unbind may run only once: it
 * nulls the pad field and detaches both listeners.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignatureFragment_ViewBinding implements Unbinder {
  private SignatureFragment target;

  private View clearSignatureView;

  private View sendSignatureView;

  @UiThread
  public SignatureFragment_ViewBinding(final SignatureFragment target, View source) {
    this.target = target;

    View view;
    // The layout must hold a SignaturePad under signature_pad, or binding throws.
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    // The clear and send buttons have no fields; their views are kept only so that unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.clear_signature, "method 'clearSignature'");
    clearSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSignature();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_signature, "method 'sendSignature'");
    sendSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendSignature();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signaturePad = null;

    // Removing the listeners drops the reference to the fragment that the anonymous classes
    // capture.
    clearSignatureView.setOnClickListener(null);
    clearSignatureView = null;
    sendSignatureView.setOnClickListener(null);
    sendSignatureView = null;
  }
}
