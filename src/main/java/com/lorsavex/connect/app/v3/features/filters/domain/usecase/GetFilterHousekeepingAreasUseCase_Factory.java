/*
 * Creates GetFilterHousekeepingAreasUseCase objects for Dagger, each built around a
 * FiltersRepository taken from the stored provider.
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
public final class GetFilterHousekeepingAreasUseCase_Factory implements Factory<GetFilterHousekeepingAreasUseCase> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  public GetFilterHousekeepingAreasUseCase_Factory(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public GetFilterHousekeepingAreasUseCase get() {
    // The repository is requested on each get call rather than at construction, so the provider's
    // binding decides whether use cases share one repository.
    return newInstance(filtersRepositoryProvider.get());
  }

  public static GetFilterHousekeepingAreasUseCase_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    return new GetFilterHousekeepingAreasUseCase_Factory(filtersRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider; each call builds a new use
   * case.
   */
  public static GetFilterHousekeepingAreasUseCase newInstance(FiltersRepository filtersRepository) {
    return new GetFilterHousekeepingAreasUseCase(filtersRepository);
  }
}
