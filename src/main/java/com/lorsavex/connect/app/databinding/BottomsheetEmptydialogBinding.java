/*
 * Binds the single ComposeView of R.layout.bottomsheet_emptydialog, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass the root to bind. bind
 * either returns a binding holding the ComposeView or throws NullPointerException naming
 * R.id.composable.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class BottomsheetEmptydialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composable;

  private BottomsheetEmptydialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composable) {
    this.rootView = rootView;
    this.composable = composable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetEmptydialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetEmptydialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the parent, if given, only supplies layout params.
    // addView attaches it, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_emptydialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetEmptydialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.composable;
      ComposeView composable = ViewBindings.findChildViewById(rootView, id);
      if (composable == null) {
        break missingId;
      }

      return new BottomsheetEmptydialogBinding((ConstraintLayout) rootView, composable);
    }
    // This line is only reachable with id equal to R.id.composable, the sole lookup, so the
    // message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
