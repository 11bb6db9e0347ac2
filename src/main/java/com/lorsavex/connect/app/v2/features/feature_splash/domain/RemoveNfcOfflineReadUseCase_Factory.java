/*
 * Builds RemoveNfcOfflineReadUseCase objects for Dagger from a SharedPreferencesRepository
 * provider. Every get() call takes a repository from the provider and hands it to newInstance,
 * which constructs a new use case.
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
public final class RemoveNfcOfflineReadUseCase_Factory implements Factory<RemoveNfcOfflineReadUseCase> {
  /**
   * No caching happens here: how often the repository itself is recreated depends on its own
   * binding.
   */
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public RemoveNfcOfflineReadUseCase_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public RemoveNfcOfflineReadUseCase get() {
    // Provider access happens here, at call time, so a failing repository binding surfaces on this
    // call.
    return newInstance(sharedPreferencesRepositoryProvider.get());
  }

  public static RemoveNfcOfflineReadUseCase_Factory create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new RemoveNfcOfflineReadUseCase_Factory(sharedPreferencesRepositoryProvider);
  }

  public static RemoveNfcOfflineReadUseCase newInstance(
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new RemoveNfcOfflineReadUseCase(sharedPreferencesRepository);
  }
}
