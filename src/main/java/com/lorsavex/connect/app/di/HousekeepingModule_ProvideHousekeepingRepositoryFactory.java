/*
 * Produces a HousekeepingRepository by resolving a LorsavexGraphqlApi and a
 * SharedPreferencesRepository and passing both to HousekeepingModule's
 * provideHousekeepingRepository. The factory holds only the two providers and resolves them inside
 * get. The static provide method performs the one module call and its null check.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository;
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.repository.HousekeepingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded as metadata; get itself builds through the module on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HousekeepingModule_ProvideHousekeepingRepositoryFactory implements Factory<HousekeepingRepository> {
  // Neither dependency is created at construction; a null provider here only fails once get
  // dereferences it.
  private final Provider<LorsavexGraphqlApi> apiProvider;

  private final Provider<SharedPreferencesRepository> preferencesRepositoryProvider;

  public HousekeepingModule_ProvideHousekeepingRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public HousekeepingRepository get() {
    // The API is resolved before the preferences repository because arguments are evaluated left
    // to right.
    return provideHousekeepingRepository(apiProvider.get(), preferencesRepositoryProvider.get());
  }

  public static HousekeepingModule_ProvideHousekeepingRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    return new HousekeepingModule_ProvideHousekeepingRepositoryFactory(apiProvider, preferencesRepositoryProvider);
  }

  public static HousekeepingRepository provideHousekeepingRepository(LorsavexGraphqlApi api,
      SharedPreferencesRepository preferencesRepository) {
    // A null repository from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(HousekeepingModule.INSTANCE.provideHousekeepingRepository(api, preferencesRepository));
  }
}
