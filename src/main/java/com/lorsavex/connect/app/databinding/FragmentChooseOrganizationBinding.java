/*
 * Wraps the inflated choose-organization layout and exposes its views as typed, non-null fields.
 * Callers can call inflate, which inflates R.layout.fragment_choose_organization and passes the
 * tree to bind, or they can call bind directly on a tree inflated elsewhere. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. On success, the private constructor sets every field
 * once.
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

public final class FragmentChooseOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final RecyclerView organizationsRv;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView titleChangeOrg;

  private FragmentChooseOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull LinearLayout loginLayout,
      @NonNull ShapeableImageView logo, @NonNull RecyclerView organizationsRv,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView titleChangeOrg) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.loginLayout = loginLayout;
    this.logo = logo;
    this.organizationsRv = organizationsRv;
    this.subtitle = subtitle;
    this.titleChangeOrg = titleChangeOrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply, and false is always passed to
    // inflate. Attaching is done by hand below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_choose_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseOrganizationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id still holds the
    // view that was missing. If several views are absent, the first one in this order is the one
    // reported.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root itself serves as the login layout. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout loginLayout = (LinearLayout) rootView;

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.organizations_rv;
      RecyclerView organizationsRv = ViewBindings.findChildViewById(rootView, id);
      if (organizationsRv == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title_change_org;
      MaterialTextView titleChangeOrg = ViewBindings.findChildViewById(rootView, id);
      if (titleChangeOrg == null) {
        break missingId;
      }

      return new FragmentChooseOrganizationBinding((LinearLayout) rootView, composeView, loginLayout,
          logo, organizationsRv, subtitle, titleChangeOrg);
    }
    // Reached only through a break. Turns the numeric id into its resource name for the message,
    // so a missing logo reports the name of R.id.logo rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
