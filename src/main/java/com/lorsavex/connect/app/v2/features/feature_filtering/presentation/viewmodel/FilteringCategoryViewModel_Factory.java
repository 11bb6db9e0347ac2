/*
 * Builds FilteringCategoryViewModel instances for dependency injection. The factory holds a
 * Provider of FilteringUseCases, and on each get() it pulls a use-cases object from that provider
 * and passes it to the view model constructor through newInstance().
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
public final class FilteringCategoryViewModel_Factory implements Factory<FilteringCategoryViewModel> {
  private final Provider<FilteringUseCases> filteringUseCasesProvider;

  public FilteringCategoryViewModel_Factory(
      Provider<FilteringUseCases> filteringUseCasesProvider) {
    this.filteringUseCasesProvider = filteringUseCasesProvider;
  }

  @Override
  public FilteringCategoryViewModel get() {
    // The provider is queried on every call, so whether view models share one FilteringUseCases
    // depends on how that binding is scoped.
    return newInstance(filteringUseCasesProvider.get());
  }

  public static FilteringCategoryViewModel_Factory create(
      Provider<FilteringUseCases> filteringUseCasesProvider) {
    return new FilteringCategoryViewModel_Factory(filteringUseCasesProvider);
  }

  /**
   * Static entry for callers that already hold a FilteringUseCases, so no provider is involved.
   */
  public static FilteringCategoryViewModel newInstance(FilteringUseCases filteringUseCases) {
    return new FilteringCategoryViewModel(filteringUseCases);
  }
}
