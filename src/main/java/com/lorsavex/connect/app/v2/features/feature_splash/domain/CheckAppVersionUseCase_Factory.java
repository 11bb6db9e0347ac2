/*
 * Builds CheckAppVersionUseCase objects for Dagger from a SplashRepository provider. get() asks
 * the provider for a repository on every call and hands it to newInstance, which runs the
 * constructor, so each get() returns a new use case. create() and newInstance let other wiring
 * code build the factory, or the use case itself, without going through get().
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
public final class CheckAppVersionUseCase_Factory implements Factory<CheckAppVersionUseCase> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  public CheckAppVersionUseCase_Factory(Provider<SplashRepository> splashRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public CheckAppVersionUseCase get() {
    return newInstance(splashRepositoryProvider.get());
  }

  public static CheckAppVersionUseCase_Factory create(
      Provider<SplashRepository> splashRepositoryProvider) {
    return new CheckAppVersionUseCase_Factory(splashRepositoryProvider);
  }

  public static CheckAppVersionUseCase newInstance(SplashRepository splashRepository) {
    return new CheckAppVersionUseCase(splashRepository);
  }
}
