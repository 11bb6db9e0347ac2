/*
 * Binds the default fragment layout, whose only required child is the Toolbar with id
 * toolbar_issues. inflate inflates R.layout.fragment_default and passes the tree to bind. bind
 * throws a NullPointerException naming that id when the toolbar is absent, and otherwise wraps the
 * root cast to ConstraintLayout.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class FragmentDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbarIssues;

  private FragmentDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbarIssues) {
    this.rootView = rootView;
    this.toolbarIssues = toolbarIssues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_issues;
      Toolbar toolbarIssues = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIssues == null) {
        break missingId;
      }

      // The cast runs only after the toolbar is found, so a non-ConstraintLayout root fails with
      // ClassCastException rather than with the missing-view message.
      return new FragmentDefaultBinding((ConstraintLayout) rootView, toolbarIssues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
