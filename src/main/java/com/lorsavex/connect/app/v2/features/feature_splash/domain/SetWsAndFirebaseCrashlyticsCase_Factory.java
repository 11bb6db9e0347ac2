/*
 * Builds SetWsAndFirebaseCrashlyticsCase objects for Dagger from a SharedPreferencesRepository
 * provider. The factory stores the provider; each get() resolves a repository and passes it to
 * newInstance, which runs the constructor, so nothing is reused across calls. create() and
 * newInstance let wiring code build the factory or the object directly.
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
public final class SetWsAndFirebaseCrashlyticsCase_Factory implements Factory<SetWsAndFirebaseCrashlyticsCase> {
  /**
   * Read only inside get(), once per call, so the factory itself never holds a repository.
   */
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public SetWsAndFirebaseCrashlyticsCase_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public SetWsAndFirebaseCrashlyticsCase get() {
    // The repository is requested here at call time; if the provider throws, no object is built
    // and the exception reaches the caller.
    return newInstance(sharedPreferencesRepositoryProvider.get());
  }

  public static SetWsAndFirebaseCrashlyticsCase_Factory create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new SetWsAndFirebaseCrashlyticsCase_Factory(sharedPreferencesRepositoryProvider);
  }

  public static SetWsAndFirebaseCrashlyticsCase newInstance(
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new SetWsAndFirebaseCrashlyticsCase(sharedPreferencesRepository);
  }
}
