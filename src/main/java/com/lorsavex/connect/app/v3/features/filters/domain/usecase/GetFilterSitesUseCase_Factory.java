/*
 * Gives Dagger a GetFilterSitesUseCase on every get call, built from the FiltersRepository the
 * stored provider returns.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase;

import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFilterSitesUseCase_Factory implements Factory<GetFilterSitesUseCase> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  public GetFilterSitesUseCase_Factory(Provider<FiltersRepository> filtersRepositoryProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public GetFilterSitesUseCase get() {
    // Resolving the repository here rather than in the constructor delays the lookup until a use
    // case is actually needed.
    return newInstance(filtersRepositoryProvider.get());
  }

  public static GetFilterSitesUseCase_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    return new GetFilterSitesUseCase_Factory(filtersRepositoryProvider);
  }

  /**
   * Shortcut that constructs the use case straight from a given repository.
   */
  public static GetFilterSitesUseCase newInstance(FiltersRepository filtersRepository) {
    return new GetFilterSitesUseCase(filtersRepository);
  }
}
