/*
 * Builds GetHousekeepingRoomsUseCase objects, the list counterpart of the single-room factory, for
 * Dagger from a HousekeepingRepository provider. The provider is kept as given and read again on
 * every get. The repository it returns is passed to newInstance, so each get produces a separate
 * use case instance.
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
public final class GetHousekeepingRoomsUseCase_Factory implements Factory<GetHousekeepingRoomsUseCase> {
  private final Provider<HousekeepingRepository> housekeepingRepositoryProvider;

  public GetHousekeepingRoomsUseCase_Factory(
      Provider<HousekeepingRepository> housekeepingRepositoryProvider) {
    this.housekeepingRepositoryProvider = housekeepingRepositoryProvider;
  }

  // Reads the provider once per call. Two calls give two use cases, which hold the same repository
  // only if the provider is scoped.
  @Override
  public GetHousekeepingRoomsUseCase get() {
    return newInstance(housekeepingRepositoryProvider.get());
  }

  public static GetHousekeepingRoomsUseCase_Factory create(
      Provider<HousekeepingRepository> housekeepingRepositoryProvider) {
    return new GetHousekeepingRoomsUseCase_Factory(housekeepingRepositoryProvider);
  }

  public static GetHousekeepingRoomsUseCase newInstance(
      HousekeepingRepository housekeepingRepository) {
    return new GetHousekeepingRoomsUseCase(housekeepingRepository);
  }
}
