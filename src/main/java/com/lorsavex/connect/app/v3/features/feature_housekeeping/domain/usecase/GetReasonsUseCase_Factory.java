/*
 * Creates GetReasonsUseCase objects for Dagger. The stored HousekeepingRepository provider is read
 * only inside get, and that repository goes to newInstance, which calls the use case constructor
 * with it. No instance is cached, so every get returns a new use case.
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
public final class GetReasonsUseCase_Factory implements Factory<GetReasonsUseCase> {
  private final Provider<HousekeepingRepository> housekeepingRepositoryProvider;

  public GetReasonsUseCase_Factory(
      Provider<HousekeepingRepository> housekeepingRepositoryProvider) {
    this.housekeepingRepositoryProvider = housekeepingRepositoryProvider;
  }

  @Override
  public GetReasonsUseCase get() {
    return newInstance(housekeepingRepositoryProvider.get());
  }

  // Wraps the provider in a new factory on each call. Nothing here checks the argument or calls it
  // yet.
  public static GetReasonsUseCase_Factory create(
      Provider<HousekeepingRepository> housekeepingRepositoryProvider) {
    return new GetReasonsUseCase_Factory(housekeepingRepositoryProvider);
  }

  public static GetReasonsUseCase newInstance(HousekeepingRepository housekeepingRepository) {
    return new GetReasonsUseCase(housekeepingRepository);
  }
}
