/*
 * Wraps the news post selection row and exposes its avatar image, its two text views and its check
 * box as non-null fields. Both inflate overloads end in bind, which looks up each required child
 * by id in a fixed order. On the first miss, bind throws with that id's resource name rather than
 * returning a partial binding. The private constructor only stores references, so each instance
 * holds views taken from a single root.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the views in layout file 'news_post_select.xml'.
 */
public final class NewsPostSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialCheckBox selected;

  /**
   * Passing a null parent means the inflated root gets no layout params from a container and is
   * left detached.
   */
  @NonNull
  public static NewsPostSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach off, so layout params come from it while
    // the view is added separately below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.news_post_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPostSelectBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run avatar, description, name, selected. If several views are absent, the error
    // names the first one in that order.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selected;
      MaterialCheckBox selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // four lookups succeed.
      return new NewsPostSelectBinding((RelativeLayout) rootView, avatar, description, name,
          selected);
    }
    // Reached only through a break, with id left at the failed lookup. For example, if avatar is
    // found but description is not, the message names description's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private NewsPostSelectBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull TextView description, @NonNull TextView name, @NonNull MaterialCheckBox selected) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.description = description;
    this.name = name;
    this.selected = selected;
  }

  /**
   * Returns the same view given to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
