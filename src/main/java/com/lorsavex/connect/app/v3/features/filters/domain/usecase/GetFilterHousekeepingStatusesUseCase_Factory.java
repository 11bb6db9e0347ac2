/*
 * Produces GetFilterHousekeepingStatusesUseCase objects for Dagger by pairing each new use case
 * with the FiltersRepository that the stored provider yields.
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
public final class GetFilterHousekeepingStatusesUseCase_Factory implements Factory<GetFilterHousekeepingStatusesUseCase> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  public GetFilterHousekeepingStatusesUseCase_Factory(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public GetFilterHousekeepingStatusesUseCase get() {
    // Asks the provider for a repository every time, so each returned use case is new, while the
    // repository may or may not be shared.
    return newInstance(filtersRepositoryProvider.get());
  }

  public static GetFilterHousekeepingStatusesUseCase_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    return new GetFilterHousekeepingStatusesUseCase_Factory(filtersRepositoryProvider);
  }

  /**
   * Direct construction path for callers with a repository at hand, with no provider involved.
   */
  public static GetFilterHousekeepingStatusesUseCase newInstance(
      FiltersRepository filtersRepository) {
    return new GetFilterHousekeepingStatusesUseCase(filtersRepository);
  }
}
