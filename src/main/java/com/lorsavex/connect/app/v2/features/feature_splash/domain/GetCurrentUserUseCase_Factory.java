/*
 * Builds GetCurrentUserUseCase objects for Dagger from two providers, one for SplashRepository and
 * one for SharedPreferencesRepository. get() resolves both, the splash repository first, and
 * passes them in that order to newInstance, which calls the constructor. A new use case comes back
 * on every call, and nothing is shared between calls beyond what the providers themselves return.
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
public final class GetCurrentUserUseCase_Factory implements Factory<GetCurrentUserUseCase> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public GetCurrentUserUseCase_Factory(Provider<SplashRepository> splashRepositoryProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public GetCurrentUserUseCase get() {
    // Providers are read in the order the constructor declares its parameters; if either provider
    // throws, no use case is built and the exception reaches the caller of get().
    return newInstance(splashRepositoryProvider.get(), sharedPreferencesRepositoryProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor, splash repository first, then shared
   * preferences.
   */
  public static GetCurrentUserUseCase_Factory create(
      Provider<SplashRepository> splashRepositoryProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new GetCurrentUserUseCase_Factory(splashRepositoryProvider, sharedPreferencesRepositoryProvider);
  }

  public static GetCurrentUserUseCase newInstance(SplashRepository splashRepository,
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new GetCurrentUserUseCase(splashRepository, sharedPreferencesRepository);
  }
}
