/*
 * Creates SiteFilteringViewModel objects for Dagger. It holds a Provider of GetFilterSitesUseCase,
 * and on each get() it takes a use case from that provider and hands it to newInstance.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel;

import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterSitesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SiteFilteringViewModel_Factory implements Factory<SiteFilteringViewModel> {
  private final Provider<GetFilterSitesUseCase> getFilterSitesUseCaseProvider;

  public SiteFilteringViewModel_Factory(
      Provider<GetFilterSitesUseCase> getFilterSitesUseCaseProvider) {
    this.getFilterSitesUseCaseProvider = getFilterSitesUseCaseProvider;
  }

  @Override
  public SiteFilteringViewModel get() {
    // Nothing is cached, so each call builds a new view model, while any reuse of the use case is
    // left to the provider's binding.
    return newInstance(getFilterSitesUseCaseProvider.get());
  }

  public static SiteFilteringViewModel_Factory create(
      Provider<GetFilterSitesUseCase> getFilterSitesUseCaseProvider) {
    return new SiteFilteringViewModel_Factory(getFilterSitesUseCaseProvider);
  }

  /**
   * This static entry point also lets callers build the view model directly, without going through
   * a provider.
   */
  public static SiteFilteringViewModel newInstance(
      GetFilterSitesUseCase getFilterSitesUseCase) {
    return new SiteFilteringViewModel(getFilterSitesUseCase);
  }
}
