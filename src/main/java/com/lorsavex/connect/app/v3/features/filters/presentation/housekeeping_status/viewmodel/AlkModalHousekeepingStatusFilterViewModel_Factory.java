/*
 * Creates AlkModalHousekeepingStatusFilterViewModel objects for Dagger. It stores a provider for
 * GetFilterHousekeepingStatusesUseCase and one for FilterUseCases. Each get() call pulls one value
 * from each provider and hands them, use case first, to the view model constructor through
 * newInstance.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_status.viewmodel;

import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases;
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterHousekeepingStatusesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlkModalHousekeepingStatusFilterViewModel_Factory implements Factory<AlkModalHousekeepingStatusFilterViewModel> {
  /**
   * A provider is stored instead of the use case itself, so resolving it waits until a view model
   * is requested.
   */
  private final Provider<GetFilterHousekeepingStatusesUseCase> getFilterHousekeepingStatusesUseCaseProvider;

  private final Provider<FilterUseCases> filterUseCasesProvider;

  public AlkModalHousekeepingStatusFilterViewModel_Factory(
      Provider<GetFilterHousekeepingStatusesUseCase> getFilterHousekeepingStatusesUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    // The constructor only stores the providers; neither one is called here.
    this.getFilterHousekeepingStatusesUseCaseProvider = getFilterHousekeepingStatusesUseCaseProvider;
    this.filterUseCasesProvider = filterUseCasesProvider;
  }

  @Override
  public AlkModalHousekeepingStatusFilterViewModel get() {
    // Every call builds a separate view model. Whether the two dependencies are shared between
    // calls depends on how their providers are bound, not on this class.
    return newInstance(getFilterHousekeepingStatusesUseCaseProvider.get(), filterUseCasesProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same providers.
   */
  public static AlkModalHousekeepingStatusFilterViewModel_Factory create(
      Provider<GetFilterHousekeepingStatusesUseCase> getFilterHousekeepingStatusesUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    return new AlkModalHousekeepingStatusFilterViewModel_Factory(getFilterHousekeepingStatusesUseCaseProvider, filterUseCasesProvider);
  }

  /**
   * Constructs the view model directly from resolved instances, for callers that do not hold
   * providers.
   */
  public static AlkModalHousekeepingStatusFilterViewModel newInstance(
      GetFilterHousekeepingStatusesUseCase getFilterHousekeepingStatusesUseCase,
      FilterUseCases filterUseCases) {
    return new AlkModalHousekeepingStatusFilterViewModel(getFilterHousekeepingStatusesUseCase, filterUseCases);
  }
}
