/*
 * Binds the notifications tab layout, whose LinearLayout root holds one required FrameLayout,
 * frame_container. inflate builds the tree from activity_notifications_tab, and bind looks up that
 * child and returns a filled instance, or throws a NullPointerException naming the id.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class ActivityNotificationsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * This is the root view itself, so it and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ActivityNotificationsTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the view handed to bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notifications_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // rootLayout needs no lookup and so cannot be missing; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityNotificationsTabBinding((LinearLayout) rootView, frameContainer,
          rootLayout);
    }
    // Only frame_container is looked up, so id here always refers to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
