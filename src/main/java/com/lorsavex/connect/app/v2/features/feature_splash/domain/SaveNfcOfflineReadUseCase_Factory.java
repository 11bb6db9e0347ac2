/*
 * Builds SaveNfcOfflineReadUseCase objects for Dagger from a SharedPreferencesRepository provider.
 * get() pulls a repository from the stored provider and passes it to newInstance, which calls the
 * constructor, so each get() returns a new use case.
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
public final class SaveNfcOfflineReadUseCase_Factory implements Factory<SaveNfcOfflineReadUseCase> {
  /**
   * Kept as a provider so the repository is looked up only when a use case is requested, once per
   * get().
   */
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public SaveNfcOfflineReadUseCase_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public SaveNfcOfflineReadUseCase get() {
    return newInstance(sharedPreferencesRepositoryProvider.get());
  }

  public static SaveNfcOfflineReadUseCase_Factory create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new SaveNfcOfflineReadUseCase_Factory(sharedPreferencesRepositoryProvider);
  }

  /**
   * Constructs the use case from a repository the caller already has; get() funnels through this
   * method.
   */
  public static SaveNfcOfflineReadUseCase newInstance(
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new SaveNfcOfflineReadUseCase(sharedPreferencesRepository);
  }
}
