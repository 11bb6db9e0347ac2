/*
 * Binds the dynform_qtsig layout, whose ConstraintLayout root holds a SignaturePad from the
 * gcacace signature-pad library, two FloatingActionButtons, an inner ConstraintLayout and two
 * plain Views. The inflate overloads produce the view tree and pass it to bind. bind resolves all
 * six children by id under the root and throws NullPointerException on the first one absent. Only
 * then does the private constructor store them, so a built instance never holds a null field.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * ViewBinding class for the 'dynform_qtsig.xml' layout file.
 */
public final class DynformQtsigBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomBox;

    @NonNull
    public final FloatingActionButton clearSignature;

    /**
     * Typed as plain View, as is view below, so callers get no subclass-specific methods without
     * casting.
     */
    @NonNull
    public final View guideline;

    @NonNull
    public final FloatingActionButton sendSignature;

    /**
     * Typed to the library's SignaturePad class, so the layout must declare that widget or a
     * subclass at signature_pad; otherwise the generic assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final SignaturePad signaturePad;

    @NonNull
    public final View view;

    @NonNull
    public static DynformQtsigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynformQtsigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still applies parent's layout params; the view is
        // attached explicitly below only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dynform_qtsig, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DynformQtsigBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomBox, @NonNull FloatingActionButton clearSignature, @NonNull View guideline, @NonNull FloatingActionButton sendSignature, @NonNull SignaturePad signaturePad, @NonNull View view) {
        this.rootView = rootView;
        this.bottomBox = bottomBox;
        this.clearSignature = clearSignature;
        this.guideline = guideline;
        this.sendSignature = sendSignature;
        this.signaturePad = signaturePad;
        this.view = view;
    }

    @NonNull
    public static DynformQtsigBinding bind(@NonNull View root) {
        // Checks run in the order bottomBox, clear_signature, guideline, send_signature,
        // signature_pad, view, and the message names only the first id missing; for example, a
        // layout lacking both guideline and view fails naming guideline.
        ConstraintLayout bottomBox = ViewBindings.findChildViewById(root, R.id.bottomBox);
        if (bottomBox == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.bottomBox));
        }
        FloatingActionButton clearSignature = ViewBindings.findChildViewById(root, R.id.clear_signature);
        if (clearSignature == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.clear_signature));
        }
        View guideline = ViewBindings.findChildViewById(root, R.id.guideline);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.guideline));
        }
        FloatingActionButton sendSignature = ViewBindings.findChildViewById(root, R.id.send_signature);
        if (sendSignature == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.send_signature));
        }
        SignaturePad signaturePad = ViewBindings.findChildViewById(root, R.id.signature_pad);
        if (signaturePad == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.signature_pad));
        }
        View view = ViewBindings.findChildViewById(root, R.id.view);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view));
        }
        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
        return new DynformQtsigBinding((ConstraintLayout) root, bottomBox, clearSignature, guideline, sendSignature, signaturePad, view);
    }
}
