/*
 * Wraps the inflated activity_profile_v2 layout, whose root is itself a FragmentContainerView, so
 * callers get that one container both from getRoot and from the fragmentContainer field. Callers
 * either inflate the layout, which then hands the new view to bind, or call bind on a view they
 * already have.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lorsavex.connect.app.R;

public final class ActivityProfileV2Binding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public static ActivityProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view, and
    // attachToParent true then adds it explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  private ActivityProfileV2Binding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityProfileV2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container, so both fields point at the same object, and a root of any other
    // type fails this cast.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityProfileV2Binding((FragmentContainerView) rootView, fragmentContainer);
  }
}
