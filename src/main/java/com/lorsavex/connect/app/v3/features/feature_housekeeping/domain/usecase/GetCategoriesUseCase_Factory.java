/*
 * Produces GetCategoriesUseCase objects for Dagger. The factory holds a HousekeepingRepository
 * provider and does not call it until get. Each get pulls one repository, passes it to
 * newInstance, and returns a brand-new use case, so use cases are never reused across calls.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.repository.HousekeepingRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetCategoriesUseCase_Factory implements Factory<GetCategoriesUseCase> {
  private final Provider<HousekeepingRepository> housekeepingRepositoryProvider;

  public GetCategoriesUseCase_Factory(
      Provider<HousekeepingRepository> housekeepingRepositoryProvider) {
    this.housekeepingRepositoryProvider = housekeepingRepositoryProvider;
  }

  @Override
  public GetCategoriesUseCase get() {
    return newInstance(housekeepingRepositoryProvider.get());
  }

  // Static route to a factory. Every call allocates a new factory around the given provider, and
  // nothing is cached here.
  public static GetCategoriesUseCase_Factory create(
      Provider<HousekeepingRepository> housekeepingRepositoryProvider) {
    return new GetCategoriesUseCase_Factory(housekeepingRepositoryProvider);
  }

  public static GetCategoriesUseCase newInstance(HousekeepingRepository housekeepingRepository) {
    return new GetCategoriesUseCase(housekeepingRepository);
  }
}
