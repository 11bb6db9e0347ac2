/*
 * Makes CompleteTaskUseCase objects for Dagger from a HousekeepingRepository provider. The factory
 * keeps the provider untouched until get, which reads one repository from it and passes it to
 * newInstance. Each get therefore yields a new use case, while whether the repository is shared
 * depends on the provider's scope.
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
public final class CompleteTaskUseCase_Factory implements Factory<CompleteTaskUseCase> {
  private final Provider<HousekeepingRepository> houseKeepingRepositoryProvider;

  public CompleteTaskUseCase_Factory(
      Provider<HousekeepingRepository> houseKeepingRepositoryProvider) {
    this.houseKeepingRepositoryProvider = houseKeepingRepositoryProvider;
  }

  @Override
  public CompleteTaskUseCase get() {
    return newInstance(houseKeepingRepositoryProvider.get());
  }

  public static CompleteTaskUseCase_Factory create(
      Provider<HousekeepingRepository> houseKeepingRepositoryProvider) {
    return new CompleteTaskUseCase_Factory(houseKeepingRepositoryProvider);
  }

  // get ends here. Code that already holds a repository can call it directly, with no provider
  // needed.
  public static CompleteTaskUseCase newInstance(HousekeepingRepository houseKeepingRepository) {
    return new CompleteTaskUseCase(houseKeepingRepository);
  }
}
