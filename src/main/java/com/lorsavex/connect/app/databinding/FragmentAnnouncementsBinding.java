/*
 * Wraps the fragment_announcements layout, whose RelativeLayout root is the only view exposed;
 * with no children to look up, bind just checks and casts the root.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsavex.connect.app.R;

/**
 * ViewBinding class for the 'fragment_announcements.xml' layout file.
 */
public final class FragmentAnnouncementsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes parent only for layout params; attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_announcements, parent, false);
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

    private FragmentAnnouncementsBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentAnnouncementsBinding bind(@NonNull View root) {
        // The @NonNull annotation is not enforced at runtime, so this explicit test turns a null
        // root into a NullPointerException with the message rootView instead of a binding that
        // holds null.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentAnnouncementsBinding((RelativeLayout) root);
    }
}
