/*
 * Binds the fragment_change_organization layout: a LinearLayout root holding a ComposeView, a
 * ShapeableImageView, a RecyclerView and a MaterialTextView. The inflate overloads build the view
 * tree and pass it to bind. bind resolves those four children by id under the root and throws on
 * the first one missing. loginLayout is the root itself rather than a separate lookup. The private
 * constructor then stores all six references.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding class for the 'fragment_change_organization.xml' layout file.
 */
public final class FragmentChangeOrganizationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ComposeView, so this slot can host Jetpack Compose UI inside the classic view tree.
     */
    @NonNull
    public final ComposeView appbar;

    /**
     * Always the same object as rootView, assigned in bind from the cast root rather than found by
     * id.
     */
    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final ShapeableImageView logo;

    @NonNull
    public final RecyclerView organizationsRv;

    @NonNull
    public final MaterialTextView titleChangeOrg;

    @NonNull
    public static FragmentChangeOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still applies parent's layout params; the explicit
        // addView below attaches the view and requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_change_organization, parent, false);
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

    private FragmentChangeOrganizationBinding(@NonNull LinearLayout rootView, @NonNull ComposeView appbar, @NonNull LinearLayout loginLayout, @NonNull ShapeableImageView logo, @NonNull RecyclerView organizationsRv, @NonNull MaterialTextView titleChangeOrg) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.loginLayout = loginLayout;
        this.logo = logo;
        this.organizationsRv = organizationsRv;
        this.titleChangeOrg = titleChangeOrg;
    }

    @NonNull
    public static FragmentChangeOrganizationBinding bind(@NonNull View root) {
        // Lookups run appbar, logo, organizations_rv, title_change_org, and the first null stops
        // binding with that id's full resource name; for example, a layout missing both logo and
        // title fails on logo.
        ComposeView appbar = ViewBindings.findChildViewById(root, R.id.appbar);
        if (appbar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.appbar));
        }
        // This cast runs before the remaining lookups, so a root that is not a LinearLayout throws
        // ClassCastException here even if later children are also missing.
        LinearLayout loginLayout = (LinearLayout) root;
        ShapeableImageView logo = ViewBindings.findChildViewById(root, R.id.logo);
        if (logo == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.logo));
        }
        RecyclerView organizationsRv = ViewBindings.findChildViewById(root, R.id.organizations_rv);
        if (organizationsRv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.organizations_rv));
        }
        MaterialTextView titleChangeOrg = ViewBindings.findChildViewById(root, R.id.title_change_org);
        if (titleChangeOrg == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.title_change_org));
        }
        return new FragmentChangeOrganizationBinding((LinearLayout) root, appbar, loginLayout, logo, organizationsRv, titleChangeOrg);
    }
}
