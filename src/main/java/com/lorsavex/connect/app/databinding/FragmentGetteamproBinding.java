/*
 * Binds the fragment_getteampro layout to typed fields for its logo image and one text view.
 * Either inflate overload builds the tree and passes it to bind, which finds each child by id
 * under the root. If a child is absent, bind fails with that child's resource name. A successful
 * bind stores non-null references in final fields, so the binding never changes after
 * construction.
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

public final class FragmentGetteamproBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagelogoTeampro;

  @NonNull
  public final TextView textView2;

  private FragmentGetteamproBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagelogoTeampro, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imagelogoTeampro = imagelogoTeampro;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetteamproBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetteamproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters only. attachToParent
    // true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_getteampro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetteamproBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and reports the last id looked up.
    int id;
    missingId: {
      id = R.id.imagelogo_teampro;
      ImageView imagelogoTeampro = ViewBindings.findChildViewById(rootView, id);
      if (imagelogoTeampro == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentGetteamproBinding((ConstraintLayout) rootView, imagelogoTeampro,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
