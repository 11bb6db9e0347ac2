/*
 * Builds RemoveAllNfcOfflineReadsUseCase objects for Dagger from a SharedPreferencesRepository
 * provider. The provider is stored on construction and read only inside get(), which passes the
 * repository to newInstance. That method calls the constructor, so each call gives a new use case.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain;

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveAllNfcOfflineReadsUseCase_Factory implements Factory<RemoveAllNfcOfflineReadsUseCase> {
  /**
   * Resolved lazily: the repository is not fetched until get() runs, once per call.
   */
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public RemoveAllNfcOfflineReadsUseCase_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public RemoveAllNfcOfflineReadsUseCase get() {
    return newInstance(sharedPreferencesRepositoryProvider.get());
  }

  public static RemoveAllNfcOfflineReadsUseCase_Factory create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new RemoveAllNfcOfflineReadsUseCase_Factory(sharedPreferencesRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, bypassing the provider; get() delegates here.
   */
  public static RemoveAllNfcOfflineReadsUseCase newInstance(
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new RemoveAllNfcOfflineReadsUseCase(sharedPreferencesRepository);
  }
}
