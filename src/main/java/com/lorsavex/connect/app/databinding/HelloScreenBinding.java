/*
 * Gives typed access to the hello_screen layout, which has a RelativeLayout root holding a
 * description TextView and a user-name TextView. The inflate overloads end in bind. bind returns a
 * binding only when both views are found, and otherwise throws naming the missing one.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class HelloScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loggedInDescription;

  @NonNull
  public final TextView userName;

  private HelloScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loggedInDescription, @NonNull TextView userName) {
    this.rootView = rootView;
    this.loggedInDescription = loggedInDescription;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelloScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelloScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.hello_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelloScreenBinding bind(@NonNull View rootView) {
    int id;
    // logged_in_description is checked before user_name. If both are missing, the error names
    // logged_in_description, because id keeps the ID of the first failure.
    missingId: {
      id = R.id.logged_in_description;
      TextView loggedInDescription = ViewBindings.findChildViewById(rootView, id);
      if (loggedInDescription == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since it is cast without a check.
      return new HelloScreenBinding((RelativeLayout) rootView, loggedInDescription, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
