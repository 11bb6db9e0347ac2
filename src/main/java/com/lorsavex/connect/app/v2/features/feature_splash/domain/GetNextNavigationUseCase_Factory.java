/*
 * Builds GetNextNavigationUseCase objects for Dagger from a SplashRepository provider. The factory
 * stores the provider. Each get() takes a repository from it and passes it to newInstance, and
 * because that method calls the constructor, every get() returns a distinct use case. newInstance
 * can also be called directly with a repository already in hand.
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
public final class GetNextNavigationUseCase_Factory implements Factory<GetNextNavigationUseCase> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  public GetNextNavigationUseCase_Factory(Provider<SplashRepository> splashRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public GetNextNavigationUseCase get() {
    return newInstance(splashRepositoryProvider.get());
  }

  public static GetNextNavigationUseCase_Factory create(
      Provider<SplashRepository> splashRepositoryProvider) {
    return new GetNextNavigationUseCase_Factory(splashRepositoryProvider);
  }

  public static GetNextNavigationUseCase newInstance(SplashRepository splashRepository) {
    return new GetNextNavigationUseCase(splashRepository);
  }
}
