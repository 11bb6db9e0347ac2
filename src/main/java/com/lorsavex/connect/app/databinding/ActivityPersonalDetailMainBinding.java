/*
 * Binds the personal detail layout, a RelativeLayout root holding a FrameLayout, a RelativeLayout,
 * a ProgressBar and an ExtendedFloatingActionButton. inflate builds the tree from
 * activity_personal_detail_main, and bind looks up frame_container, loading_layout,
 * loading_spinner and save_changes_btn in that order. bind returns a complete instance or throws a
 * NullPointerException naming the first id not found.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityPersonalDetailMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Has the same RelativeLayout type as the root, but it is a separate view found by its own id,
   * unlike the root.
   */
  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ExtendedFloatingActionButton saveChangesBtn;

  /**
   * Only bind calls this, with every view already checked for null.
   */
  private ActivityPersonalDetailMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull RelativeLayout loadingLayout,
      @NonNull ProgressBar loadingSpinner, @NonNull ExtendedFloatingActionButton saveChangesBtn) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.loadingLayout = loadingLayout;
    this.loadingSpinner = loadingSpinner;
    this.saveChangesBtn = saveChangesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind rather than the parent; when
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_detail_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDetailMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // save_changes_btn is checked last, so when several ids are absent the message names the
      // earliest one in this order, for example loading_layout over save_changes_btn.
      id = R.id.save_changes_btn;
      ExtendedFloatingActionButton saveChangesBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityPersonalDetailMainBinding((RelativeLayout) rootView, frameContainer,
          loadingLayout, loadingSpinner, saveChangesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
