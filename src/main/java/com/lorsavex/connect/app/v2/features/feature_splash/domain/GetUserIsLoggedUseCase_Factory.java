/*
 * Builds GetUserIsLoggedUseCase objects for Dagger from a SplashRepository provider. get() obtains
 * a repository from the provider each time and passes it to newInstance, which runs the
 * constructor, so each call hands back a separate use case. create() only wraps the provider and
 * resolves nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain;

import com.lorsavex.connect.app.v2.features.feature_splash.repository.SplashRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserIsLoggedUseCase_Factory implements Factory<GetUserIsLoggedUseCase> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  public GetUserIsLoggedUseCase_Factory(Provider<SplashRepository> splashRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public GetUserIsLoggedUseCase get() {
    return newInstance(splashRepositoryProvider.get());
  }

  public static GetUserIsLoggedUseCase_Factory create(
      Provider<SplashRepository> splashRepositoryProvider) {
    return new GetUserIsLoggedUseCase_Factory(splashRepositoryProvider);
  }

  public static GetUserIsLoggedUseCase newInstance(SplashRepository splashRepository) {
    return new GetUserIsLoggedUseCase(splashRepository);
  }
}
