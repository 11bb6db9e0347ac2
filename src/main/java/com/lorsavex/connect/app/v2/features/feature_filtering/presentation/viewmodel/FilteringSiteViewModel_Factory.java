/*
 * Builds FilteringSiteViewModel objects. The factory keeps a FilteringUseCases provider, resolves
 * it in get(), and passes the result to newInstance(), which calls the constructor, so each
 * request returns a fresh view model.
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
public final class FilteringSiteViewModel_Factory implements Factory<FilteringSiteViewModel> {
  private final Provider<FilteringUseCases> filteringUseCasesProvider;

  public FilteringSiteViewModel_Factory(Provider<FilteringUseCases> filteringUseCasesProvider) {
    this.filteringUseCasesProvider = filteringUseCasesProvider;
  }

  @Override
  public FilteringSiteViewModel get() {
    // The provider is evaluated here on every call rather than once, so scoping of
    // FilteringUseCases decides whether instances are shared.
    return newInstance(filteringUseCasesProvider.get());
  }

  public static FilteringSiteViewModel_Factory create(
      Provider<FilteringUseCases> filteringUseCasesProvider) {
    return new FilteringSiteViewModel_Factory(filteringUseCasesProvider);
  }

  public static FilteringSiteViewModel newInstance(FilteringUseCases filteringUseCases) {
    // Usable without a provider when a FilteringUseCases is already at hand.
    return new FilteringSiteViewModel(filteringUseCases);
  }
}
