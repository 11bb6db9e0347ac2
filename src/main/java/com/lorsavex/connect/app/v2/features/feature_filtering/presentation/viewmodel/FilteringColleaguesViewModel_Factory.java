/*
 * Creates FilteringColleaguesViewModel objects on demand. get() fetches a FilteringUseCases from
 * the stored provider and hands it to newInstance(), which calls the constructor, so each call
 * gives a fresh view model.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilteringColleaguesViewModel_Factory implements Factory<FilteringColleaguesViewModel> {
  /**
   * Kept as a provider rather than a resolved value, so the use cases are looked up per view model
   * instead of once when the factory is built.
   */
  private final Provider<FilteringUseCases> filteringUseCasesProvider;

  public FilteringColleaguesViewModel_Factory(
      Provider<FilteringUseCases> filteringUseCasesProvider) {
    this.filteringUseCasesProvider = filteringUseCasesProvider;
  }

  @Override
  public FilteringColleaguesViewModel get() {
    return newInstance(filteringUseCasesProvider.get());
  }

  public static FilteringColleaguesViewModel_Factory create(
      Provider<FilteringUseCases> filteringUseCasesProvider) {
    // Unlike the key factories, create() builds a new factory object on every call rather than
    // returning a shared one.
    return new FilteringColleaguesViewModel_Factory(filteringUseCasesProvider);
  }

  public static FilteringColleaguesViewModel newInstance(FilteringUseCases filteringUseCases) {
    return new FilteringColleaguesViewModel(filteringUseCases);
  }
}
