/*
 * Binds the reaction picker bar, which holds six reaction images inside a RelativeLayout root. The
 * inflate overloads hand the inflated view to bind. bind finds the six images by id one after
 * another, then reuses the root itself as the container field. A missing image stops binding with
 * an exception naming its resource, so callers either get all seven views or none.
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
 * A view binding class for the views in layout file 'reactions_picker_bar.xml'.
 */
public final class ReactionsPickerBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clap;

  @NonNull
  public final ImageView idea;

  @NonNull
  public final ImageView laugh;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView love;

  @NonNull
  public final ImageView praise;

  /**
   * Always the same object as rootView. bind fills it by casting the root, because
   * findChildViewById searches only the root's descendants and never the root itself.
   */
  @NonNull
  public final RelativeLayout reactionBarContainer;

  @NonNull
  public static ReactionsPickerBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the bar is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionsPickerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so the inflater can still use parent for layout params. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.reactions_picker_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionsPickerBarBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // The images are checked in the order clap, idea, laugh, like, love, praise. If both idea
      // and love are missing, the error reports idea.
      id = R.id.clap;
      ImageView clap = ViewBindings.findChildViewById(rootView, id);
      if (clap == null) {
        break missingId;
      }

      id = R.id.idea;
      ImageView idea = ViewBindings.findChildViewById(rootView, id);
      if (idea == null) {
        break missingId;
      }

      id = R.id.laugh;
      ImageView laugh = ViewBindings.findChildViewById(rootView, id);
      if (laugh == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.love;
      ImageView love = ViewBindings.findChildViewById(rootView, id);
      if (love == null) {
        break missingId;
      }

      id = R.id.praise;
      ImageView praise = ViewBindings.findChildViewById(rootView, id);
      if (praise == null) {
        break missingId;
      }

      // Reached only after every image is found, so a root of the wrong type surfaces as
      // ClassCastException here rather than as a missing-view error.
      RelativeLayout reactionBarContainer = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as reactionBarContainer, which makes
      // getRoot() and the field interchangeable.
      return new ReactionsPickerBarBinding((RelativeLayout) rootView, clap, idea, laugh, like, love,
          praise, reactionBarContainer);
    }
    // id still holds the failed lookup when the block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ReactionsPickerBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clap,
      @NonNull ImageView idea, @NonNull ImageView laugh, @NonNull ImageView like,
      @NonNull ImageView love, @NonNull ImageView praise,
      @NonNull RelativeLayout reactionBarContainer) {
    this.rootView = rootView;
    this.clap = clap;
    this.idea = idea;
    this.laugh = laugh;
    this.like = like;
    this.love = love;
    this.praise = praise;
    this.reactionBarContainer = reactionBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
