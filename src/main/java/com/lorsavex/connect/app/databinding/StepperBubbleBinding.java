/*
 * Binds a stepper bubble: a RelativeLayout root stacking a background image and an icon image.
 * bind finds background, takes the root as container, then finds icon. It throws with the name of
 * whichever image is missing, so a returned binding always has all three views.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

/**
 * A view binding class for the views in layout file 'stepper_bubble.xml'.
 */
public final class StepperBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * The same object as the root. findChildViewById skips the root itself, so bind supplies this by
   * casting rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public static StepperBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the bubble is inflated detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.stepper_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperBubbleBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Placed between the two image lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before icon is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is passed both as rootView and as container.
      return new StepperBubbleBinding((RelativeLayout) rootView, background, container, icon);
    }
    // id is background's or icon's resource, depending on which lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private StepperBubbleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull RelativeLayout container, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
