/*
 * Ties the login verification layout to typed view references. inflate builds the view tree from
 * activity_loginverification and passes it to bind, which looks up each required child by id and
 * hands them to the private constructor. bind either returns an instance with every field set or
 * throws, so callers never get a partly filled binding. The root must be a ConstraintLayout, and
 * it is held both as the private root and as mainConstraint. All fields are final and set once, so
 * an instance always refers to the views of the one tree it was bound to.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityLoginverificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final FragmentContainerView cardContents;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout imageView3;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ProgressBar loadingSpinner2;

  @NonNull
  public final LinearLayout loadingSpinnerView;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final ShapeableImageView logo2;

  @NonNull
  public final ShapeableImageView logoNewpass;

  @NonNull
  public final ConstraintLayout logobubleNewpass;

  /**
   * Not looked up by id: bind fills it from the root view itself, so it and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityLoginverificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull FragmentContainerView cardContents,
      @NonNull ConstraintLayout dialogContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull RelativeLayout imageView3, @NonNull ConstraintLayout loading,
      @NonNull ProgressBar loadingSpinner, @NonNull ProgressBar loadingSpinner2,
      @NonNull LinearLayout loadingSpinnerView, @NonNull ShapeableImageView logo,
      @NonNull ShapeableImageView logo2, @NonNull ShapeableImageView logoNewpass,
      @NonNull ConstraintLayout logobubleNewpass, @NonNull ConstraintLayout mainConstraint) {
    this.rootView = rootView;
    this.card = card;
    this.cardContents = cardContents;
    this.dialogContainer = dialogContainer;
    this.fragmentContainer = fragmentContainer;
    this.imageView3 = imageView3;
    this.loading = loading;
    this.loadingSpinner = loadingSpinner;
    this.loadingSpinner2 = loadingSpinner2;
    this.loadingSpinnerView = loadingSpinnerView;
    this.logo = logo;
    this.logo2 = logo2;
    this.logoNewpass = logoNewpass;
    this.logobubleNewpass = logobubleNewpass;
    this.mainConstraint = mainConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere;
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityLoginverificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false so that the returned view is the layout root, not the parent, and bind runs on the
    // right view; attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_loginverification, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up thirteen children in a fixed order, from card to logobubleNewpass, and stops at the
   * first null. If both loading and logo are absent, for example, the exception names only
   * loading, because loading is checked earlier.
   */
  @NonNull
  public static ActivityLoginverificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardContents;
      FragmentContainerView cardContents = ViewBindings.findChildViewById(rootView, id);
      if (cardContents == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageView3;
      RelativeLayout imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loading_spinner2;
      ProgressBar loadingSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner2 == null) {
        break missingId;
      }

      id = R.id.loading_spinner_view;
      LinearLayout loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo2;
      ShapeableImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.logoNewpass;
      ShapeableImageView logoNewpass = ViewBindings.findChildViewById(rootView, id);
      if (logoNewpass == null) {
        break missingId;
      }

      id = R.id.logobubleNewpass;
      ConstraintLayout logobubleNewpass = ViewBindings.findChildViewById(rootView, id);
      if (logobubleNewpass == null) {
        break missingId;
      }

      // This needs no lookup and so cannot be missing, but the unchecked cast throws
      // ClassCastException rather than the missing-view error if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      return new ActivityLoginverificationBinding((ConstraintLayout) rootView, card, cardContents,
          dialogContainer, fragmentContainer, imageView3, loading, loadingSpinner, loadingSpinner2,
          loadingSpinnerView, logo, logo2, logoNewpass, logobubleNewpass, mainConstraint);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it back
    // into its full resource name, in package:id/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
