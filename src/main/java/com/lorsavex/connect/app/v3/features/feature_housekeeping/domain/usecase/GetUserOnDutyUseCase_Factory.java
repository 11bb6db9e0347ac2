/*
 * Creates the housekeeping package's GetUserOnDutyUseCase, which is a different class from the
 * same-named evacuation use case. The factory keeps a HousekeepingRepository provider, reads it on
 * each get, and passes the repository to newInstance. The result is one new use case per request.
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
public final class GetUserOnDutyUseCase_Factory implements Factory<GetUserOnDutyUseCase> {
  private final Provider<HousekeepingRepository> housekeepingRepositoryProvider;

  public GetUserOnDutyUseCase_Factory(
      Provider<HousekeepingRepository> housekeepingRepositoryProvider) {
    this.housekeepingRepositoryProvider = housekeepingRepositoryProvider;
  }

  @Override
  public GetUserOnDutyUseCase get() {
    return newInstance(housekeepingRepositoryProvider.get());
  }

  public static GetUserOnDutyUseCase_Factory create(
      Provider<HousekeepingRepository> housekeepingRepositoryProvider) {
    return new GetUserOnDutyUseCase_Factory(housekeepingRepositoryProvider);
  }

  // Direct constructor path that takes a resolved repository. get finishes here, and callers with
  // their own repository can use it without a provider.
  public static GetUserOnDutyUseCase newInstance(HousekeepingRepository housekeepingRepository) {
    return new GetUserOnDutyUseCase(housekeepingRepository);
  }
}
