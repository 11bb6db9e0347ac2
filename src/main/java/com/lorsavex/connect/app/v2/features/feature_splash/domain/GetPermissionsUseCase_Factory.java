/*
 * Builds GetPermissionsUseCase objects for Dagger from a SplashRepository provider and a
 * SharedPreferencesRepository provider. Both providers are kept as fields. get() resolves the
 * splash repository, then the shared-preferences repository, and passes them in that order to
 * newInstance, whose constructor call yields a new use case each time.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain;

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository;
import com.lorsavex.connect.app.v2.features.feature_splash.repository.SplashRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPermissionsUseCase_Factory implements Factory<GetPermissionsUseCase> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public GetPermissionsUseCase_Factory(Provider<SplashRepository> splashRepositoryProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public GetPermissionsUseCase get() {
    // Both repositories are fetched anew on every call; a new use case object is built each time,
    // even when the providers return the same repository instances.
    return newInstance(splashRepositoryProvider.get(), sharedPreferencesRepositoryProvider.get());
  }

  /**
   * Argument order mirrors the constructor: splash repository provider first, shared-preferences
   * provider second.
   */
  public static GetPermissionsUseCase_Factory create(
      Provider<SplashRepository> splashRepositoryProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new GetPermissionsUseCase_Factory(splashRepositoryProvider, sharedPreferencesRepositoryProvider);
  }

  public static GetPermissionsUseCase newInstance(SplashRepository splashRepository,
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new GetPermissionsUseCase(splashRepository, sharedPreferencesRepository);
  }
}
