/*
 * Makes MaintenanceTaskCategoryFilteringViewModel objects for Dagger. It holds a provider for
 * GetFilterMaintenanceIssueCategoriesUseCase and one for FilterUseCases. A get() call resolves
 * both and passes them, in constructor order, through newInstance. Nothing is resolved when the
 * factory itself is created.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.maintenanceissuecategory.viewmodel;

import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases;
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterMaintenanceIssueCategoriesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceTaskCategoryFilteringViewModel_Factory implements Factory<MaintenanceTaskCategoryFilteringViewModel> {
  /**
   * Stored as a Provider so the use case is resolved on each get() call, not at construction.
   */
  private final Provider<GetFilterMaintenanceIssueCategoriesUseCase> getFilterMaintenanceIssueCategoriesUseCaseProvider;

  private final Provider<FilterUseCases> filterUseCasesProvider;

  public MaintenanceTaskCategoryFilteringViewModel_Factory(
      Provider<GetFilterMaintenanceIssueCategoriesUseCase> getFilterMaintenanceIssueCategoriesUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    // Only assigns the providers; neither is invoked until get().
    this.getFilterMaintenanceIssueCategoriesUseCaseProvider = getFilterMaintenanceIssueCategoriesUseCaseProvider;
    this.filterUseCasesProvider = filterUseCasesProvider;
  }

  @Override
  public MaintenanceTaskCategoryFilteringViewModel get() {
    // Calls each provider once per invocation and returns a newly constructed view model every
    // time. Whether the dependencies themselves are shared depends on how their providers are
    // bound.
    return newInstance(getFilterMaintenanceIssueCategoriesUseCaseProvider.get(), filterUseCasesProvider.get());
  }

  /**
   * Static counterpart of the constructor taking the same providers in the same order.
   */
  public static MaintenanceTaskCategoryFilteringViewModel_Factory create(
      Provider<GetFilterMaintenanceIssueCategoriesUseCase> getFilterMaintenanceIssueCategoriesUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    return new MaintenanceTaskCategoryFilteringViewModel_Factory(getFilterMaintenanceIssueCategoriesUseCaseProvider, filterUseCasesProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. The use case comes first
   * and FilterUseCases second, matching the constructor.
   */
  public static MaintenanceTaskCategoryFilteringViewModel newInstance(
      GetFilterMaintenanceIssueCategoriesUseCase getFilterMaintenanceIssueCategoriesUseCase,
      FilterUseCases filterUseCases) {
    return new MaintenanceTaskCategoryFilteringViewModel(getFilterMaintenanceIssueCategoriesUseCase, filterUseCases);
  }
}
