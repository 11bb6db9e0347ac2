/*
 * Holds the root ConstraintLayout of the fragment_schedule layout and looks up no child views.
 * inflate produces the tree and bind checks it for null before casting, so getRoot is the only
 * access point.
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
 * Holds the root ConstraintLayout of the fragment_shiftnotes layout with no child lookups. inflate
 * creates the view tree, and bind null-checks and casts it. getRoot then returns the same root on
 * every call.
 */
public final class FragmentShiftnotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentShiftnotesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftnotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftnotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent shape the root's layout parameters without
    // adding it. addView does the attaching, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_shiftnotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftnotesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentShiftnotesBinding((ConstraintLayout) rootView);
  }
}
