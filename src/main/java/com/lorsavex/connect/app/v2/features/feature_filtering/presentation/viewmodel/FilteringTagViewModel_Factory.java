/*
 * Produces FilteringTagViewModel instances for dependency injection. get() pulls a
 * FilteringUseCases from the provider stored at construction and passes it through newInstance()
 * to the constructor, so each call creates a new view model.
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
public final class FilteringTagViewModel_Factory implements Factory<FilteringTagViewModel> {
  private final Provider<FilteringUseCases> filteringUseCasesProvider;

  public FilteringTagViewModel_Factory(Provider<FilteringUseCases> filteringUseCasesProvider) {
    this.filteringUseCasesProvider = filteringUseCasesProvider;
  }

  @Override
  public FilteringTagViewModel get() {
    // Provider resolution happens per call, so a failure in building FilteringUseCases surfaces
    // only when a view model is requested.
    return newInstance(filteringUseCasesProvider.get());
  }

  public static FilteringTagViewModel_Factory create(
      Provider<FilteringUseCases> filteringUseCasesProvider) {
    // Each call returns a separate factory; nothing is cached.
    return new FilteringTagViewModel_Factory(filteringUseCasesProvider);
  }

  public static FilteringTagViewModel newInstance(FilteringUseCases filteringUseCases) {
    return new FilteringTagViewModel(filteringUseCases);
  }
}
