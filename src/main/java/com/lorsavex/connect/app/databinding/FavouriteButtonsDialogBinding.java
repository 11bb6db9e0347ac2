/*
 * Binds the favourite_buttons_dialog layout, a LinearLayout root with one inner LinearLayout
 * container. inflate builds the view tree. bind checks that the container exists before the
 * private constructor stores the root and the container.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

/**
 * ViewBinding class for the 'favourite_buttons_dialog.xml' layout file.
 */
public final class FavouriteButtonsDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A distinct view from rootView, found by id beneath the root and non-null once construction
     * finishes.
     */
    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public static FavouriteButtonsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavouriteButtonsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; the addView below attaches the view, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.favourite_buttons_dialog, parent, false);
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

    private FavouriteButtonsDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsContainer) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
    }

    @NonNull
    public static FavouriteButtonsDialogBinding bind(@NonNull View root) {
        LinearLayout buttonsContainer = ViewBindings.findChildViewById(root, R.id.buttons_container);
        if (buttonsContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.buttons_container));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new FavouriteButtonsDialogBinding((LinearLayout) root, buttonsContainer);
    }
}
