/*
 * View binding for the second tutorial page, holding its ConstraintLayout root and five required
 * child views. The inflate overloads create the layout and then hand it to bind. bind checks the
 * views in the order imageView3, skip_text, tutorial2, tutorial2_text, tutorial2_title and stops
 * at the first one it cannot find. Callers reach the views through the public final fields and the
 * root through getRoot.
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

public final class FragmentTutorialPage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialTextView skipText;

  @NonNull
  public final AppCompatButton tutorial2;

  @NonNull
  public final MaterialTextView tutorial2Text;

  @NonNull
  public final MaterialTextView tutorial2Title;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private FragmentTutorialPage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull MaterialTextView skipText,
      @NonNull AppCompatButton tutorial2, @NonNull MaterialTextView tutorial2Text,
      @NonNull MaterialTextView tutorial2Title) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.skipText = skipText;
    this.tutorial2 = tutorial2;
    this.tutorial2Text = tutorial2Text;
    this.tutorial2Title = tutorial2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; a true attachToParent adds it afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialPage2Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends any failed lookup to the shared error path below, with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.imageView3;
      // findChildViewById searches the root's descendants; if imageView3 is absent, id stays
      // R.id.imageView3 when the break happens.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.skip_text;
      MaterialTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tutorial2;
      AppCompatButton tutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial2 == null) {
        break missingId;
      }

      id = R.id.tutorial2_text;
      MaterialTextView tutorial2Text = ViewBindings.findChildViewById(rootView, id);
      if (tutorial2Text == null) {
        break missingId;
      }

      id = R.id.tutorial2_title;
      MaterialTextView tutorial2Title = ViewBindings.findChildViewById(rootView, id);
      if (tutorial2Title == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root is
      // some other type.
      return new FragmentTutorialPage2Binding((ConstraintLayout) rootView, imageView3, skipText,
          tutorial2, tutorial2Text, tutorial2Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message ends in the full resource name of the
    // missing view; for example, a missing skip_text is named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
