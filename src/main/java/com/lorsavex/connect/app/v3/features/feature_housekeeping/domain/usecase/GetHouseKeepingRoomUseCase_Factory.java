/*
 * Creates GetHouseKeepingRoomUseCase objects for Dagger from a stored HousekeepingRepository
 * provider. The constructor only saves the provider. get asks it for a repository at that moment
 * and passes the repository to newInstance, so each request builds a fresh use case around
 * whatever repository the provider returns.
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
public final class GetHouseKeepingRoomUseCase_Factory implements Factory<GetHouseKeepingRoomUseCase> {
  private final Provider<HousekeepingRepository> houseKeepingRepositoryProvider;

  // No null check or early get happens here, so a problem with the repository binding shows up on
  // the first get call, not when the factory is made.
  public GetHouseKeepingRoomUseCase_Factory(
      Provider<HousekeepingRepository> houseKeepingRepositoryProvider) {
    this.houseKeepingRepositoryProvider = houseKeepingRepositoryProvider;
  }

  @Override
  public GetHouseKeepingRoomUseCase get() {
    return newInstance(houseKeepingRepositoryProvider.get());
  }

  public static GetHouseKeepingRoomUseCase_Factory create(
      Provider<HousekeepingRepository> houseKeepingRepositoryProvider) {
    return new GetHouseKeepingRoomUseCase_Factory(houseKeepingRepositoryProvider);
  }

  public static GetHouseKeepingRoomUseCase newInstance(
      HousekeepingRepository houseKeepingRepository) {
    return new GetHouseKeepingRoomUseCase(houseKeepingRepository);
  }
}
