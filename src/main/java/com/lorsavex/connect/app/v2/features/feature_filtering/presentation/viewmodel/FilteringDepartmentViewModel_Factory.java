/*
 * Produces FilteringDepartmentViewModel objects for dependency injection. The stored
 * FilteringUseCases provider is resolved inside get(), and the result goes through newInstance()
 * into the view model constructor, giving a new view model per call.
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
public final class FilteringDepartmentViewModel_Factory implements Factory<FilteringDepartmentViewModel> {
  private final Provider<FilteringUseCases> filteringUseCasesProvider;

  public FilteringDepartmentViewModel_Factory(
      Provider<FilteringUseCases> filteringUseCasesProvider) {
    this.filteringUseCasesProvider = filteringUseCasesProvider;
  }

  @Override
  public FilteringDepartmentViewModel get() {
    // Resolving here rather than in the constructor means a provider failure shows up only when a
    // view model is requested.
    return newInstance(filteringUseCasesProvider.get());
  }

  public static FilteringDepartmentViewModel_Factory create(
      Provider<FilteringUseCases> filteringUseCasesProvider) {
    return new FilteringDepartmentViewModel_Factory(filteringUseCasesProvider);
  }

  /**
   * Lets callers construct the view model directly with a FilteringUseCases they already have,
   * skipping the provider.
   */
  public static FilteringDepartmentViewModel newInstance(FilteringUseCases filteringUseCases) {
    return new FilteringDepartmentViewModel(filteringUseCases);
  }
}
