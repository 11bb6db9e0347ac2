/*
 * Gives typed access to the fragment_tutorial_page5 layout: the image field imageView3, the skip
 * text, the tutorial5 button, the text and the title. A caller either inflates through one of the
 * inflate overloads, which end in bind, or calls bind on a view it already has. bind checks the
 * five IDs in a fixed order and builds the binding only when all of them resolve.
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

public final class FragmentTutorialPage5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialTextView skipText;

  @NonNull
  public final AppCompatButton tutorial5;

  @NonNull
  public final MaterialTextView tutorial5Text;

  @NonNull
  public final MaterialTextView tutorial5Title;

  private FragmentTutorialPage5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull MaterialTextView skipText,
      @NonNull AppCompatButton tutorial5, @NonNull MaterialTextView tutorial5Text,
      @NonNull MaterialTextView tutorial5Title) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.skipText = skipText;
    this.tutorial5 = tutorial5;
    this.tutorial5Text = tutorial5Text;
    this.tutorial5Title = tutorial5Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialPage5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params apply and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialPage5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, and the addView below does that when it is asked for.
    // Passing true with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_tutorial_page5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialPage5Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the view that was missing. Later
    // views in the order are not searched.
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

      id = R.id.tutorial5;
      AppCompatButton tutorial5 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial5 == null) {
        break missingId;
      }

      id = R.id.tutorial5_text;
      MaterialTextView tutorial5Text = ViewBindings.findChildViewById(rootView, id);
      if (tutorial5Text == null) {
        break missingId;
      }

      id = R.id.tutorial5_title;
      MaterialTextView tutorial5Title = ViewBindings.findChildViewById(rootView, id);
      if (tutorial5Title == null) {
        break missingId;
      }

      // This works only when the top element of the layout is a ConstraintLayout, because the cast
      // is not checked.
      return new FragmentTutorialPage5Binding((ConstraintLayout) rootView, imageView3, skipText,
          tutorial5, tutorial5Text, tutorial5Title);
    }
    // For example, if tutorial5_title is missing, getResourceName turns the ID into its full name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
