/*
 * Wraps the check-ins layout. inflate builds it and passes it to bind. bind needs no child lookup,
 * because the only bound view is the root cast to FrameLayout.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsavex.connect.app.R;

/**
 * Binding for R.layout.activity_checkins, whose root is itself the container the check-ins
 * fragment is placed in, so rootView and rootContainer hold the same object.
 */
public final class ActivityCheckinsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContainer;

  private ActivityCheckinsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for the root's layout params. The root is added to parent only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_checkins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinsBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull does not stop a Java caller from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    FrameLayout rootContainer = (FrameLayout) rootView;

    return new ActivityCheckinsBinding((FrameLayout) rootView, rootContainer);
  }
}
