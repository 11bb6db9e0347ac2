/*
 * Makes UpdateHouseKeepingRoomStatusUseCase objects for Dagger from a HousekeepingRepository
 * provider. The provider is saved by the constructor or by create. It is read only when get runs,
 * and the repository it yields is passed to newInstance. Each call therefore returns a separate
 * use case, while repository sharing follows the provider's scope.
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
public final class UpdateHouseKeepingRoomStatusUseCase_Factory implements Factory<UpdateHouseKeepingRoomStatusUseCase> {
  private final Provider<HousekeepingRepository> houseKeepingRepositoryProvider;

  public UpdateHouseKeepingRoomStatusUseCase_Factory(
      Provider<HousekeepingRepository> houseKeepingRepositoryProvider) {
    this.houseKeepingRepositoryProvider = houseKeepingRepositoryProvider;
  }

  @Override
  public UpdateHouseKeepingRoomStatusUseCase get() {
    return newInstance(houseKeepingRepositoryProvider.get());
  }

  // Static way to build the factory. Each call returns a new factory holding the same provider
  // reference, and the provider is not invoked until get.
  public static UpdateHouseKeepingRoomStatusUseCase_Factory create(
      Provider<HousekeepingRepository> houseKeepingRepositoryProvider) {
    return new UpdateHouseKeepingRoomStatusUseCase_Factory(houseKeepingRepositoryProvider);
  }

  public static UpdateHouseKeepingRoomStatusUseCase newInstance(
      HousekeepingRepository houseKeepingRepository) {
    return new UpdateHouseKeepingRoomStatusUseCase(houseKeepingRepository);
  }
}
