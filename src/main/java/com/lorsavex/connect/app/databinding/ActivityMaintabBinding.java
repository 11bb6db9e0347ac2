/*
 * Binds the main tab layout, whose root is a CoordinatorLayout, to four typed child views. inflate
 * builds the tree from activity_maintab and passes it to bind, which looks up main_content,
 * spinner_layout, v3_bottomNavigationView and v3_bottombar in that order. bind returns a complete
 * instance or throws a NullPointerException naming the first id not found, so a caller never gets
 * a binding with a null field.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMaintabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final BottomNavigationView v3BottomNavigationView;

  @NonNull
  public final BottomAppBar v3Bottombar;

  /**
   * Reached only from bind, once all four lookups have succeeded.
   */
  private ActivityMaintabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout mainContent, @NonNull RelativeLayout spinnerLayout,
      @NonNull BottomNavigationView v3BottomNavigationView, @NonNull BottomAppBar v3Bottombar) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.spinnerLayout = spinnerLayout;
    this.v3BottomNavigationView = v3BottomNavigationView;
    this.v3Bottombar = v3Bottombar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached; the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static ActivityMaintabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent.
    // Attaching then happens through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_maintab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.v3_bottomNavigationView;
      BottomNavigationView v3BottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (v3BottomNavigationView == null) {
        break missingId;
      }

      id = R.id.v3_bottombar;
      BottomAppBar v3Bottombar = ViewBindings.findChildViewById(rootView, id);
      if (v3Bottombar == null) {
        break missingId;
      }

      // The root is cast without a type check; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new ActivityMaintabBinding((CoordinatorLayout) rootView, mainContent, spinnerLayout,
          v3BottomNavigationView, v3Bottombar);
    }
    // Converts the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
