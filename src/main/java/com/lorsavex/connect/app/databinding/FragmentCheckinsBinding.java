/*
 * Wraps the fragment_checkins layout and exposes only its ConstraintLayout root; with no child
 * views to look up, binding comes down to a null check and a cast.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsavex.connect.app.R;

/**
 * ViewBinding class for the 'fragment_checkins.xml' layout file.
 */
public final class FragmentCheckinsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static FragmentCheckinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; the addView below attaches the view and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_checkins, parent, false);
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

    private FragmentCheckinsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentCheckinsBinding bind(@NonNull View root) {
        // @NonNull is not checked at runtime, so this test makes a null root fail right away with
        // the message rootView rather than yielding a binding whose root is null.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentCheckinsBinding((ConstraintLayout) root);
    }
}
