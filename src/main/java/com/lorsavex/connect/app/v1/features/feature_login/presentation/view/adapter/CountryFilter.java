package com.lorsavex.connect.app.v1.features.feature_login.presentation.view.adapter;

import android.widget.Filter;

import com.lorsavex.connect.app.core.model.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the countries whose lowercased, trimmed name contains the constraint text as given. An
 * empty constraint keeps all of them.
 */
public class CountryFilter extends Filter {

  private final List<Country> countryList;
  private final CountryRecyclerAdapter adapter;
  private final List<Country> filteredCountryList;

  public CountryFilter(List<Country> countryList, CountryRecyclerAdapter adapter) {
    this.countryList = countryList;
    this.adapter = adapter;
    filteredCountryList = new ArrayList<>();
  }

  @Override
  protected FilterResults performFiltering(CharSequence constraint) {
    // One list is reused on every run and handed to the adapter, so the adapter's list is
    // rewritten by the next filtering.
    filteredCountryList.clear();
    final FilterResults results = new FilterResults();
    for (final Country country : countryList) {
      if (country.getName().toLowerCase().trim().contains(constraint.toString())) {
        filteredCountryList.add(country);
      }
    }
    results.values = filteredCountryList;
    results.count = filteredCountryList.size();
    return results;
  }

  @Override
  protected void publishResults(CharSequence constraint, FilterResults results) {
    // This uses the field rather than results.values. Both refer to the same list.
    adapter.setList(filteredCountryList);
    adapter.notifyDataSetChanged();
  }
}
