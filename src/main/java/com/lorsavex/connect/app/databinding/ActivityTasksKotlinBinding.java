/*
 * Holds the inflated activity_tasks_kotlin layout: a ConstraintLayout root with one required
 * FragmentContainerView child under the nav_host_fragment ID. Both inflate overloads end in bind,
 * which resolves that child and either builds the binding or throws naming the ID it could not
 * find.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class ActivityTasksKotlinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public static ActivityTasksKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasksKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the view joins parent only when asked,
    // while parent still shapes its layout params; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_tasks_kotlin, parent, false);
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

  private ActivityTasksKotlinBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityTasksKotlinBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      // Searches the root's descendants for the ID, and null means none carries it, so control
      // leaves the labeled block and skips the return.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityTasksKotlinBinding((ConstraintLayout) rootView, navHostFragment);
    }
    // id still holds the ID that failed, so getResourceName turns it into the full resource name,
    // ending in id/nav_host_fragment, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
