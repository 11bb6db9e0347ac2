/*
 * Binds the new tutorial layout, a ConstraintLayout root with one required FrameLayout child,
 * tutorial_fragment_container. inflate builds the tree from activity_new_tutorial, and bind looks
 * up that child and returns a filled instance, or throws a NullPointerException that names the
 * missing id.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class ActivityNewTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout tutorialFragmentContainer;

  private ActivityNewTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout tutorialFragmentContainer) {
    this.rootView = rootView;
    this.tutorialFragmentContainer = tutorialFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the view handed to bind. The
    // parent, when given, only supplies layout params, and it must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_new_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tutorial_fragment_container;
      FrameLayout tutorialFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialFragmentContainer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityNewTutorialBinding((ConstraintLayout) rootView,
          tutorialFragmentContainer);
    }
    // With a single lookup, id here always refers to tutorial_fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
