/*
 * Binds the dynamic-form pack title layout and exposes its anonymity icon and label, pack title,
 * description and next-screen text as typed, non-null fields. inflate inflates
 * R.layout.fragment_dynform_pack_title and passes the tree to bind, which can also wrap an
 * existing tree. bind checks five ids in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. When all five are found, it casts the root to ConstraintLayout and
 * builds the binding.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentDynformPackTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAnonymous;

  @NonNull
  public final TextView nextScreen;

  @NonNull
  public final TextView packDescription;

  @NonNull
  public final TextView packtitle;

  @NonNull
  public final MaterialTextView textAnonymous;

  private FragmentDynformPackTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAnonymous, @NonNull TextView nextScreen,
      @NonNull TextView packDescription, @NonNull TextView packtitle,
      @NonNull MaterialTextView textAnonymous) {
    this.rootView = rootView;
    this.imageAnonymous = imageAnonymous;
    this.nextScreen = nextScreen;
    this.packDescription = packDescription;
    this.packtitle = packtitle;
    this.textAnonymous = textAnonymous;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynformPackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynformPackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand when asked, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynform_pack_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynformPackTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view. If both
    // next_screen and packtitle are absent, next_screen is reported because it is checked earlier.
    missingId: {
      id = R.id.image_anonymous;
      ImageView imageAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (imageAnonymous == null) {
        break missingId;
      }

      id = R.id.next_screen;
      TextView nextScreen = ViewBindings.findChildViewById(rootView, id);
      if (nextScreen == null) {
        break missingId;
      }

      id = R.id.pack_description;
      TextView packDescription = ViewBindings.findChildViewById(rootView, id);
      if (packDescription == null) {
        break missingId;
      }

      id = R.id.packtitle;
      TextView packtitle = ViewBindings.findChildViewById(rootView, id);
      if (packtitle == null) {
        break missingId;
      }

      id = R.id.text_anonymous;
      MaterialTextView textAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (textAnonymous == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a root of the wrong type
      // passes the checks and then throws ClassCastException.
      return new FragmentDynformPackTitleBinding((ConstraintLayout) rootView, imageAnonymous,
          nextScreen, packDescription, packtitle, textAnonymous);
    }
    // Reached only through a break. Converts the stored id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
