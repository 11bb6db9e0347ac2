/*
 * Builds a FilteringTemplateViewModel from a FilteringUseCases object whenever Dagger asks for
 * one. The provider is stored at construction and read only inside get(), so the use cases are
 * resolved for each request rather than when the factory is made.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilteringTemplateViewModel_Factory implements Factory<FilteringTemplateViewModel> {
  // Held as a Provider, not a value, so the use cases are looked up only when get() runs.
  private final Provider<FilteringUseCases> filteringUseCasesProvider;

  public FilteringTemplateViewModel_Factory(Provider<FilteringUseCases> filteringUseCasesProvider) {
    this.filteringUseCasesProvider = filteringUseCasesProvider;
  }

  @Override
  public FilteringTemplateViewModel get() {
    // Each call constructs a new view model; whether the use cases object is shared between calls
    // depends on how the provider is bound.
    return newInstance(filteringUseCasesProvider.get());
  }

  public static FilteringTemplateViewModel_Factory create(
      Provider<FilteringUseCases> filteringUseCasesProvider) {
    return new FilteringTemplateViewModel_Factory(filteringUseCasesProvider);
  }

  // Lets a caller that already holds the use cases build the view model without any provider.
  public static FilteringTemplateViewModel newInstance(FilteringUseCases filteringUseCases) {
    return new FilteringTemplateViewModel(filteringUseCases);
  }
}
