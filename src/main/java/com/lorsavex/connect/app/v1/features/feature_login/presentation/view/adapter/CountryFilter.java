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

  public CountryFilter(List<Country> countryList, CountryRecyclerAdapter adapter) {
    this.countryList = countryList;
    this.adapter = adapter;
  }

  @Override
  protected FilterResults performFiltering(CharSequence constraint) {
    // A new list is built on every run and handed to the adapter, so the adapter's list is
    // not rewritten by the next filtering.
    final List<Country> filtered = new ArrayList<>();
    final FilterResults results = new FilterResults();
    for (final Country country : countryList) {
      if (country.getName().toLowerCase().trim().contains(constraint.toString())) {
        filtered.add(country);
      }
    }
    results.values = filtered;
    results.count = filtered.size();
    return results;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void publishResults(CharSequence constraint, FilterResults results) {
    // This uses results.values, the list built by the matching filtering run.
    adapter.setList((List<Country>) results.values);
    adapter.notifyDataSetChanged();
  }
}
