/*
 * Binds bottom_sheet_countries: a ConstraintLayout root that also serves as bottomdialogContainer,
 * plus a country RecyclerView, a search field and its TextInputLayout. inflate hands the new tree
 * to bind, which takes the container from the root directly and then resolves the three children
 * in order, throwing for the first one that cannot be found.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetCountriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomdialogContainer;

  @NonNull
  public final RecyclerView countryRecycler;

  @NonNull
  public final TextInputEditText searchEdittext;

  @NonNull
  public final TextInputLayout searchinputlayout;

  @NonNull
  public static BottomSheetCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes layout params; the view is added only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private BottomSheetCountriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomdialogContainer, @NonNull RecyclerView countryRecycler,
      @NonNull TextInputEditText searchEdittext, @NonNull TextInputLayout searchinputlayout) {
    this.rootView = rootView;
    this.bottomdialogContainer = bottomdialogContainer;
    this.countryRecycler = countryRecycler;
    this.searchEdittext = searchEdittext;
    this.searchinputlayout = searchinputlayout;
  }

  @NonNull
  public static BottomSheetCountriesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // The container is the root itself, not a child, so it needs no lookup and cannot reach the
      // missing-ID path; a root that is not a ConstraintLayout throws ClassCastException before
      // any lookup.
      ConstraintLayout bottomdialogContainer = (ConstraintLayout) rootView;

      id = R.id.country_recycler;
      RecyclerView countryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (countryRecycler == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      TextInputEditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      // searchinputlayout is checked after search_edittext, so if both are absent the message
      // names search_edittext.
      id = R.id.searchinputlayout;
      TextInputLayout searchinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (searchinputlayout == null) {
        break missingId;
      }

      // rootView and bottomdialogContainer are cast from the same object, so getRoot and
      // bottomdialogContainer return one view.
      return new BottomSheetCountriesBinding((ConstraintLayout) rootView, bottomdialogContainer,
          countryRecycler, searchEdittext, searchinputlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
