/*
 * Binds the fragment_notifications_type_filter layout, a LinearLayout root wrapping a single
 * ComposeView stored in composeView. Each inflate overload inflates the layout and passes the
 * result to bind. bind finds compose_view beneath the root or throws a NullPointerException that
 * names it.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class FragmentNotificationsTypeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentNotificationsTypeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsTypeFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsTypeFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the parent contributes layout parameters only. When
    // attachToParent is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_notifications_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsTypeFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Reached only when compose_view was found. A root of a type other than LinearLayout fails
      // this cast with ClassCastException.
      return new FragmentNotificationsTypeFilterBinding((LinearLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
