/*
 * Binds the dynform_navigation layout, a ConstraintLayout root with two FloatingActionButtons
 * under the ids dyn_next and dyn_prev. bind fetches them in that order and builds the binding only
 * when both exist. Otherwise it throws naming the first absent id.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DynformNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons share a type, so only the constructor's argument order (next, then prev) keeps
   * them apart.
   */
  @NonNull
  public final FloatingActionButton dynNext;

  @NonNull
  public final FloatingActionButton dynPrev;

  @NonNull
  public static DynformNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynformNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. addView attaches the view when asked, and then
    // a non-null parent is required.
    View root = inflater.inflate(R.layout.dynform_navigation, parent, false);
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

  private DynformNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton dynNext, @NonNull FloatingActionButton dynPrev) {
    this.rootView = rootView;
    this.dynNext = dynNext;
    this.dynPrev = dynPrev;
  }

  @NonNull
  public static DynformNavigationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dyn_next;
      FloatingActionButton dynNext = ViewBindings.findChildViewById(rootView, id);
      if (dynNext == null) {
        break missingId;
      }

      id = R.id.dyn_prev;
      FloatingActionButton dynPrev = ViewBindings.findChildViewById(rootView, id);
      if (dynPrev == null) {
        break missingId;
      }

      // Example: dyn_next is present and dyn_prev is absent, so id is left at R.id.dyn_prev for
      // the message. A root of another type throws ClassCastException on this cast.
      return new DynformNavigationBinding((ConstraintLayout) rootView, dynNext, dynPrev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
