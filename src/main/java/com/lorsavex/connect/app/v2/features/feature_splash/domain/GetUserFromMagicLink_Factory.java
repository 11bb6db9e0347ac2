/*
 * Builds GetUserFromMagicLink objects for Dagger from two providers, one giving a SplashRepository
 * and one giving a SharedPreferencesRepository. get() reads the splash repository first and the
 * shared-preferences repository second, then passes both to newInstance, which calls the
 * constructor. The factory holds no state beyond the two providers, so each get() yields a
 * separate object.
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
public final class GetUserFromMagicLink_Factory implements Factory<GetUserFromMagicLink> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public GetUserFromMagicLink_Factory(Provider<SplashRepository> splashRepositoryProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public GetUserFromMagicLink get() {
    // Each get() makes one request to each provider and then constructs a new object; an exception
    // from either provider stops construction.
    return newInstance(splashRepositoryProvider.get(), sharedPreferencesRepositoryProvider.get());
  }

  public static GetUserFromMagicLink_Factory create(
      Provider<SplashRepository> splashRepositoryProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new GetUserFromMagicLink_Factory(splashRepositoryProvider, sharedPreferencesRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the object directly, in the same
   * parameter order as the constructor.
   */
  public static GetUserFromMagicLink newInstance(SplashRepository splashRepository,
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new GetUserFromMagicLink(splashRepository, sharedPreferencesRepository);
  }
}
