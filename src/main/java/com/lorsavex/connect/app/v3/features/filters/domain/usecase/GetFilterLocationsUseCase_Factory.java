/*
 * Hands Dagger new GetFilterLocationsUseCase instances, each wrapping the FiltersRepository that
 * the stored provider returns at the moment of the call.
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
public final class GetFilterLocationsUseCase_Factory implements Factory<GetFilterLocationsUseCase> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  public GetFilterLocationsUseCase_Factory(Provider<FiltersRepository> filtersRepositoryProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public GetFilterLocationsUseCase get() {
    // The provider is only consulted here, so a repository is resolved lazily on each request and
    // never at factory creation.
    return newInstance(filtersRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; it keeps no cache, so repeated calls give separate
   * factories.
   */
  public static GetFilterLocationsUseCase_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    return new GetFilterLocationsUseCase_Factory(filtersRepositoryProvider);
  }

  public static GetFilterLocationsUseCase newInstance(FiltersRepository filtersRepository) {
    return new GetFilterLocationsUseCase(filtersRepository);
  }
}
