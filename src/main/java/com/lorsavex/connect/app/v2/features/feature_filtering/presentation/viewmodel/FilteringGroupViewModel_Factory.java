/*
 * Supplies FilteringGroupViewModel instances. get() obtains a FilteringUseCases from the injected
 * provider and passes it to newInstance(), which calls the constructor, so repeated calls yield
 * separate view models.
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
public final class FilteringGroupViewModel_Factory implements Factory<FilteringGroupViewModel> {
  private final Provider<FilteringUseCases> filteringUseCasesProvider;

  public FilteringGroupViewModel_Factory(Provider<FilteringUseCases> filteringUseCasesProvider) {
    // The provider is stored as given; a null provider only fails, with NullPointerException, when
    // get() runs.
    this.filteringUseCasesProvider = filteringUseCasesProvider;
  }

  @Override
  public FilteringGroupViewModel get() {
    return newInstance(filteringUseCasesProvider.get());
  }

  public static FilteringGroupViewModel_Factory create(
      Provider<FilteringUseCases> filteringUseCasesProvider) {
    // Returns a new factory each time; no instance is cached here.
    return new FilteringGroupViewModel_Factory(filteringUseCasesProvider);
  }

  public static FilteringGroupViewModel newInstance(FilteringUseCases filteringUseCases) {
    return new FilteringGroupViewModel(filteringUseCases);
  }
}
