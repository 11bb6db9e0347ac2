/*
 * Builds AlkModalHousekeepingAreaFilterViewModel objects for Dagger from two stored providers, one
 * for GetFilterHousekeepingAreasUseCase and one for FilterUseCases. Each get() call resolves both
 * providers and passes the results through newInstance to the view model constructor.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_area.viewmodel;

import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases;
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterHousekeepingAreasUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlkModalHousekeepingAreaFilterViewModel_Factory implements Factory<AlkModalHousekeepingAreaFilterViewModel> {
  /**
   * Kept as a Provider rather than an instance, so the use case is not resolved until get() runs.
   */
  private final Provider<GetFilterHousekeepingAreasUseCase> getFilterHousekeepingAreasUseCaseProvider;

  private final Provider<FilterUseCases> filterUseCasesProvider;

  public AlkModalHousekeepingAreaFilterViewModel_Factory(
      Provider<GetFilterHousekeepingAreasUseCase> getFilterHousekeepingAreasUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    this.getFilterHousekeepingAreasUseCaseProvider = getFilterHousekeepingAreasUseCaseProvider;
    this.filterUseCasesProvider = filterUseCasesProvider;
  }

  @Override
  public AlkModalHousekeepingAreaFilterViewModel get() {
    // Both providers are queried again on every call, and a new view model is constructed each
    // time.
    return newInstance(getFilterHousekeepingAreasUseCaseProvider.get(), filterUseCasesProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same two providers in the same order.
   */
  public static AlkModalHousekeepingAreaFilterViewModel_Factory create(
      Provider<GetFilterHousekeepingAreasUseCase> getFilterHousekeepingAreasUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    return new AlkModalHousekeepingAreaFilterViewModel_Factory(getFilterHousekeepingAreasUseCaseProvider, filterUseCasesProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no providers involved,
   * passing the use case first as the constructor expects.
   */
  public static AlkModalHousekeepingAreaFilterViewModel newInstance(
      GetFilterHousekeepingAreasUseCase getFilterHousekeepingAreasUseCase,
      FilterUseCases filterUseCases) {
    return new AlkModalHousekeepingAreaFilterViewModel(getFilterHousekeepingAreasUseCase, filterUseCases);
  }
}
