/*
 * Gives typed access to the fragment_tutorial_page4 layout. It keeps the field name imageView3 for
 * the image, along with the skip text, the tutorial4 button, the text and the title. The inflate
 * overloads inflate the layout and pass it to bind. bind finds all five views by ID and throws on
 * the first one that is absent, so a returned binding never has an empty field.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTutorialPage4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialTextView skipText;

  @NonNull
  public final AppCompatButton tutorial4;

  @NonNull
  public final MaterialTextView tutorial4Text;

  @NonNull
  public final MaterialTextView tutorial4Title;

  private FragmentTutorialPage4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull MaterialTextView skipText,
      @NonNull AppCompatButton tutorial4, @NonNull MaterialTextView tutorial4Text,
      @NonNull MaterialTextView tutorial4Title) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.skipText = skipText;
    this.tutorial4 = tutorial4;
    this.tutorial4Text = tutorial4Text;
    this.tutorial4Title = tutorial4Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialPage4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialPage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the layout params match it, and adding the view is done
    // separately. When attachToParent is true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_tutorial_page4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialPage4Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out of this block carries the ID that was missing to
    // the error code below. The checks stop at the first miss.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.skip_text;
      MaterialTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tutorial4;
      AppCompatButton tutorial4 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial4 == null) {
        break missingId;
      }

      id = R.id.tutorial4_text;
      MaterialTextView tutorial4Text = ViewBindings.findChildViewById(rootView, id);
      if (tutorial4Text == null) {
        break missingId;
      }

      id = R.id.tutorial4_title;
      MaterialTextView tutorial4Title = ViewBindings.findChildViewById(rootView, id);
      if (tutorial4Title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with a different top
      // element fails here instead of with the missing-view error.
      return new FragmentTutorialPage4Binding((ConstraintLayout) rootView, imageView3, skipText,
          tutorial4, tutorial4Text, tutorial4Title);
    }
    // For example, if tutorial4 is missing, the message names tutorial4 by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
