/*
 * Gives typed access to the five required views of the fragment_tutorial_page3 layout: the image,
 * the skip text, the button, the body text and the title. Both inflate overloads end in bind, and
 * a caller can also pass an already inflated root to bind directly. bind builds an instance only
 * when every view is found, and it fails on the first one that is absent.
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

public final class FragmentTutorialPage3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialTextView skipText;

  @NonNull
  public final AppCompatButton tutorial3;

  @NonNull
  public final MaterialTextView tutorial3Text;

  @NonNull
  public final MaterialTextView tutorial3Title;

  private FragmentTutorialPage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull MaterialTextView skipText,
      @NonNull AppCompatButton tutorial3, @NonNull MaterialTextView tutorial3Text,
      @NonNull MaterialTextView tutorial3Title) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.skipText = skipText;
    this.tutorial3 = tutorial3;
    this.tutorial3Text = tutorial3Text;
    this.tutorial3Title = tutorial3Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialPage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached to anything and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params are built for it. The view is attached by
    // hand below, so passing attachToParent true also needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialPage3Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching. A break out of this labeled block therefore
    // leaves id naming the first view that was not found, in the order imageView3, skip_text,
    // tutorial3, tutorial3_text, tutorial3_title.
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

      id = R.id.tutorial3;
      AppCompatButton tutorial3 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial3 == null) {
        break missingId;
      }

      id = R.id.tutorial3_text;
      MaterialTextView tutorial3Text = ViewBindings.findChildViewById(rootView, id);
      if (tutorial3Text == null) {
        break missingId;
      }

      id = R.id.tutorial3_title;
      MaterialTextView tutorial3Title = ViewBindings.findChildViewById(rootView, id);
      if (tutorial3Title == null) {
        break missingId;
      }

      // The root is cast without a check, so this layout's top element must be a ConstraintLayout.
      return new FragmentTutorialPage3Binding((ConstraintLayout) rootView, imageView3, skipText,
          tutorial3, tutorial3Text, tutorial3Title);
    }
    // For example, if tutorial3_text is absent, id still holds R.id.tutorial3_text, and the
    // message ends with its full resource name in the form package:id/tutorial3_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
