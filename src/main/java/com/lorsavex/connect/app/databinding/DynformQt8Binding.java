/*
 * Binds the dynform_qt8 layout, a ConstraintLayout root with one question-title TextView, so
 * callers reach the title through a typed final field. Either inflate overload builds the view
 * tree and passes it to bind. bind checks that the child exists, then creates the instance through
 * the private constructor.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

/**
 * ViewBinding class for the 'dynform_qt8.xml' layout file.
 */
public final class DynformQt8Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dynformQuestionTitle;

    @NonNull
    public static DynformQt8Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from any container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynformQt8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // adding the view, which is added just below; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dynform_qt8, parent, false);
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

    private DynformQt8Binding(@NonNull ConstraintLayout rootView, @NonNull TextView dynformQuestionTitle) {
        this.rootView = rootView;
        this.dynformQuestionTitle = dynformQuestionTitle;
    }

    @NonNull
    public static DynformQt8Binding bind(@NonNull View root) {
        TextView dynformQuestionTitle = ViewBindings.findChildViewById(root, R.id.dynform_question_title);
        if (dynformQuestionTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.dynform_question_title));
        }
        // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new DynformQt8Binding((ConstraintLayout) root, dynformQuestionTitle);
    }
}
