/*
 * Binds the activity_version_control layout, a RelativeLayout root holding two TextViews, an
 * update Button and a Lottie animation view, and exposes each as a final field. inflate creates
 * the view tree and defers to bind. bind checks the four children in a fixed order and stops at
 * the first absent one, so any binding it returns has all four fields set.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavex.connect.app.R;

public final class ActivityVersionControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loggedInDescription;

  @NonNull
  public final Button updateApp;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LottieAnimationView wave;

  @NonNull
  public static ActivityVersionControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_version_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityVersionControlBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loggedInDescription, @NonNull Button updateApp, @NonNull TextView userName,
      @NonNull LottieAnimationView wave) {
    this.rootView = rootView;
    this.loggedInDescription = loggedInDescription;
    this.updateApp = updateApp;
    this.userName = userName;
    this.wave = wave;
  }

  @NonNull
  public static ActivityVersionControlBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names exactly the child
      // that was not found.
      id = R.id.logged_in_description;
      TextView loggedInDescription = ViewBindings.findChildViewById(rootView, id);
      if (loggedInDescription == null) {
        break missingId;
      }

      id = R.id.update_app;
      Button updateApp = ViewBindings.findChildViewById(rootView, id);
      if (updateApp == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.wave;
      LottieAnimationView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException here even when all four children exist.
      return new ActivityVersionControlBinding((RelativeLayout) rootView, loggedInDescription,
          updateApp, userName, wave);
    }
    // With logged_in_description present but update_app absent, id equals R.id.update_app and the
    // message ends with that ID's resource name; user_name and wave are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
