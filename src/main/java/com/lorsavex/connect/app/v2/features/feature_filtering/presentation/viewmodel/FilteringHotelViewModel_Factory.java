/*
 * Makes FilteringHotelViewModel objects for dependency injection. On each get() a
 * FilteringUseCases is drawn from the stored provider and fed through newInstance() into the
 * constructor, so every call returns a new view model.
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
public final class FilteringHotelViewModel_Factory implements Factory<FilteringHotelViewModel> {
  private final Provider<FilteringUseCases> filteringUseCasesProvider;

  public FilteringHotelViewModel_Factory(
      Provider<FilteringUseCases> filteringUseCasesProvider) {
    this.filteringUseCasesProvider = filteringUseCasesProvider;
  }

  @Override
  public FilteringHotelViewModel get() {
    // Because the provider is asked on each call, view models share a FilteringUseCases only if
    // that binding is scoped.
    return newInstance(filteringUseCasesProvider.get());
  }

  public static FilteringHotelViewModel_Factory create(
      Provider<FilteringUseCases> filteringUseCasesProvider) {
    return new FilteringHotelViewModel_Factory(filteringUseCasesProvider);
  }

  /**
   * Direct construction path for callers holding a FilteringUseCases of their own.
   */
  public static FilteringHotelViewModel newInstance(FilteringUseCases filteringUseCases) {
    return new FilteringHotelViewModel(filteringUseCases);
  }
}
