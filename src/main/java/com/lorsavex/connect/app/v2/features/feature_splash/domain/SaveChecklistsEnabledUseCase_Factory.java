/*
 * Builds SaveChecklistsEnabledUseCase objects for Dagger from a SharedPreferencesRepository
 * provider. The factory keeps the provider; get() resolves it and routes the repository through
 * newInstance to the constructor, so each call yields a distinct use case. The empty scope
 * metadata marks the binding as unscoped, so Dagger does not cache the result.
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
public final class SaveChecklistsEnabledUseCase_Factory implements Factory<SaveChecklistsEnabledUseCase> {
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public SaveChecklistsEnabledUseCase_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public SaveChecklistsEnabledUseCase get() {
    return newInstance(sharedPreferencesRepositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it; the repository is first requested inside get().
   */
  public static SaveChecklistsEnabledUseCase_Factory create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new SaveChecklistsEnabledUseCase_Factory(sharedPreferencesRepositoryProvider);
  }

  public static SaveChecklistsEnabledUseCase newInstance(
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new SaveChecklistsEnabledUseCase(sharedPreferencesRepository);
  }
}
