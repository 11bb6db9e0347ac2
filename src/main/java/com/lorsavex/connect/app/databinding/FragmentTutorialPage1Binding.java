/*
 * View binding for the first tutorial page. bind looks up four required child views under the root
 * by id and wraps them, with the root, in a holder whose fields never change, throwing if any view
 * is missing. Both inflate overloads inflate the layout and then call bind, so every path goes
 * through the same checks.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTutorialPage1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView skipText;

  @NonNull
  public final AppCompatButton tutorial1;

  @NonNull
  public final MaterialTextView tutorial1Text;

  @NonNull
  public final MaterialTextView tutorial1Title;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private FragmentTutorialPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView skipText, @NonNull AppCompatButton tutorial1,
      @NonNull MaterialTextView tutorial1Text, @NonNull MaterialTextView tutorial1Title) {
    this.rootView = rootView;
    this.skipText = skipText;
    this.tutorial1 = tutorial1;
    this.tutorial1Text = tutorial1Text;
    this.tutorial1Title = tutorial1Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps root as the inflated view
    // itself. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tutorial_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialPage1Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup just made, so after a break it names the first view
    // that was not found.
    missingId: {
      id = R.id.skip_text;
      MaterialTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tutorial1;
      AppCompatButton tutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorial1 == null) {
        break missingId;
      }

      id = R.id.tutorial1_text;
      MaterialTextView tutorial1Text = ViewBindings.findChildViewById(rootView, id);
      if (tutorial1Text == null) {
        break missingId;
      }

      id = R.id.tutorial1_title;
      MaterialTextView tutorial1Title = ViewBindings.findChildViewById(rootView, id);
      if (tutorial1Title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentTutorialPage1Binding((ConstraintLayout) rootView, skipText, tutorial1,
          tutorial1Text, tutorial1Title);
    }
    // Reached only after a lookup returned null; getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
