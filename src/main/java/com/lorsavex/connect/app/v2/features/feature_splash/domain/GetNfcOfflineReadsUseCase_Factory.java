/*
 * Builds GetNfcOfflineReadsUseCase objects for Dagger from a SharedPreferencesRepository provider.
 * get() resolves the repository and passes it through newInstance to the constructor, so each call
 * produces a fresh use case.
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
public final class GetNfcOfflineReadsUseCase_Factory implements Factory<GetNfcOfflineReadsUseCase> {
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public GetNfcOfflineReadsUseCase_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public GetNfcOfflineReadsUseCase get() {
    // The repository is requested at call time, so any failure in obtaining it shows up here
    // rather than when create() runs.
    return newInstance(sharedPreferencesRepositoryProvider.get());
  }

  /**
   * Only wraps the given provider; nothing is resolved until get() is called.
   */
  public static GetNfcOfflineReadsUseCase_Factory create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new GetNfcOfflineReadsUseCase_Factory(sharedPreferencesRepositoryProvider);
  }

  public static GetNfcOfflineReadsUseCase newInstance(
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new GetNfcOfflineReadsUseCase(sharedPreferencesRepository);
  }
}
