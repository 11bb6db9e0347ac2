/*
 * Wraps the loading layout R.layout.new_structure_loading, whose root RelativeLayout holds a
 * ProgressBar. inflate creates the view tree and hands it to bind, which looks up the spinner by
 * id and builds the binding. The root is exposed both through getRoot and as newStructureLoading.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class NewStructureLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RelativeLayout newStructureLoading;

  private NewStructureLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingSpinner, @NonNull RelativeLayout newStructureLoading) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.newStructureLoading = newStructureLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStructureLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStructureLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_structure_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStructureLoadingBinding bind(@NonNull View rootView) {
    ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, R.id.loading_spinner);
    // A layout without loading_spinner fails here with a NullPointerException that names the
    // missing id resource.
    if (loadingSpinner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.loading_spinner)));
    }
    // This is the same view as rootView, so the root must be a RelativeLayout or this cast fails.
    RelativeLayout newStructureLoading = (RelativeLayout) rootView;

    return new NewStructureLoadingBinding((RelativeLayout) rootView, loadingSpinner,
        newStructureLoading);
  }
}
