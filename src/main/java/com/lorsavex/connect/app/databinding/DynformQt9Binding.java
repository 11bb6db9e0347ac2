/*
 * Binds the dynform_qt9 layout, whose LinearLayout root holds a second LinearLayout and a
 * question-title TextView. The inflate overloads build the view tree and hand it to bind. bind
 * looks up each required child by id under the root and fails on the first one missing. Only after
 * both are found does the private constructor store them, so no public field is ever null.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

/**
 * ViewBinding class for the 'dynform_qt9.xml' layout file.
 */
public final class DynformQt9Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A separate view from rootView, found by its own id beneath the root; it is non-null once
     * construction finishes.
     */
    @NonNull
    public final LinearLayout checkboxContainer;

    @NonNull
    public final TextView dynformQuestionTitle;

    @NonNull
    public static DynformQt9Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynformQt9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params and never attaches the view itself; the
        // explicit addView below does that, so parent must not be null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dynform_qt9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private DynformQt9Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkboxContainer, @NonNull TextView dynformQuestionTitle) {
        this.rootView = rootView;
        this.checkboxContainer = checkboxContainer;
        this.dynformQuestionTitle = dynformQuestionTitle;
    }

    @NonNull
    public static DynformQt9Binding bind(@NonNull View root) {
        // Lookups run in field order, so a layout missing both views throws naming
        // checkbox_container, not the title.
        LinearLayout checkboxContainer = ViewBindings.findChildViewById(root, R.id.checkbox_container);
        if (checkboxContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.checkbox_container));
        }
        TextView dynformQuestionTitle = ViewBindings.findChildViewById(root, R.id.dynform_question_title);
        if (dynformQuestionTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.dynform_question_title));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new DynformQt9Binding((LinearLayout) root, checkboxContainer, dynformQuestionTitle);
    }
}
