/*
 * Produces LocationFilteringViewModel objects for Dagger from a GetFilterLocationsUseCase provider
 * and a FilterUseCases provider. The factory keeps both providers, and each get() call resolves
 * them and forwards the results to the view model constructor via newInstance.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.locations.viewmodel;

import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases;
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterLocationsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationFilteringViewModel_Factory implements Factory<LocationFilteringViewModel> {
  /**
   * Kept as a Provider so GetFilterLocationsUseCase is obtained at get() time rather than when the
   * factory is built.
   */
  private final Provider<GetFilterLocationsUseCase> getFilterLocationsUseCaseProvider;

  private final Provider<FilterUseCases> filterUseCasesProvider;

  public LocationFilteringViewModel_Factory(
      Provider<GetFilterLocationsUseCase> getFilterLocationsUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    this.getFilterLocationsUseCaseProvider = getFilterLocationsUseCaseProvider;
    this.filterUseCasesProvider = filterUseCasesProvider;
  }

  @Override
  public LocationFilteringViewModel get() {
    // The providers are queried on every call, so each call returns a new view model.
    return newInstance(getFilterLocationsUseCaseProvider.get(), filterUseCasesProvider.get());
  }

  /**
   * Static equivalent of the constructor; parameter order matches it.
   */
  public static LocationFilteringViewModel_Factory create(
      Provider<GetFilterLocationsUseCase> getFilterLocationsUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    return new LocationFilteringViewModel_Factory(getFilterLocationsUseCaseProvider, filterUseCasesProvider);
  }

  /**
   * Direct construction path for code that already has both dependencies; the argument order
   * follows the view model constructor.
   */
  public static LocationFilteringViewModel newInstance(
      GetFilterLocationsUseCase getFilterLocationsUseCase, FilterUseCases filterUseCases) {
    return new LocationFilteringViewModel(getFilterLocationsUseCase, filterUseCases);
  }
}
