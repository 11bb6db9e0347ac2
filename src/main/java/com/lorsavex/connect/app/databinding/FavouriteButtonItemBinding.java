/*
 * Binds the favourite_button_item layout, a RelativeLayout root holding an ImageView, a
 * SwitchCompat and a MaterialTextView. The inflate overloads build the view tree and pass it to
 * bind. bind resolves each child by id under the root and stops with NullPointerException at the
 * first missing one. The views it finds go to the private constructor, so every public field is
 * set once and never null.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding class for the 'favourite_button_item.xml' layout file.
 */
public final class FavouriteButtonItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgClockIn;

    /**
     * Declared as AppCompat's SwitchCompat, so the layout must use that class or a subclass at
     * switch_clock_in; otherwise the generic assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SwitchCompat switchClockIn;

    @NonNull
    public final MaterialTextView textClockIn;

    @NonNull
    public static FavouriteButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavouriteButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only borrows parent's layout params; the explicit
        // addView below attaches the view, and it needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.favourite_button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private FavouriteButtonItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClockIn, @NonNull SwitchCompat switchClockIn, @NonNull MaterialTextView textClockIn) {
        this.rootView = rootView;
        this.imgClockIn = imgClockIn;
        this.switchClockIn = switchClockIn;
        this.textClockIn = textClockIn;
    }

    @NonNull
    public static FavouriteButtonItemBinding bind(@NonNull View root) {
        // Lookups run image, switch, then text, so when several are missing the message names
        // img_clock_in first.
        ImageView imgClockIn = ViewBindings.findChildViewById(root, R.id.img_clock_in);
        if (imgClockIn == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.img_clock_in));
        }
        SwitchCompat switchClockIn = ViewBindings.findChildViewById(root, R.id.switch_clock_in);
        if (switchClockIn == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.switch_clock_in));
        }
        MaterialTextView textClockIn = ViewBindings.findChildViewById(root, R.id.text_clock_in);
        if (textClockIn == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.text_clock_in));
        }
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new FavouriteButtonItemBinding((RelativeLayout) root, imgClockIn, switchClockIn, textClockIn);
    }
}
