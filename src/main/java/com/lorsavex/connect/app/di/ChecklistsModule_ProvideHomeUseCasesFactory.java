/*
 * Produces HomeUseCases by resolving a HomeRepository from its provider and passing it to
 * ChecklistsModule.INSTANCE.provideHomeUseCases, with a null result rejected.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_home.domain.repository.HomeRepository;
import com.lorsavex.connect.app.v2.features.feature_home.domain.use_case.HomeUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link ChecklistsModule#provideHomeUseCases(HomeRepository)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChecklistsModule_ProvideHomeUseCasesFactory implements Factory<HomeUseCases> {
  /**
   * Read each time get() runs; whether the same repository comes back depends on this provider
   * alone.
   */
  private final Provider<HomeRepository> repositoryProvider;

  public ChecklistsModule_ProvideHomeUseCasesFactory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeUseCases get() {
    // The repository lookup happens before the module call, so its errors come first.
    return provideHomeUseCases(repositoryProvider.get());
  }

  public static ChecklistsModule_ProvideHomeUseCasesFactory create(
      Provider<HomeRepository> repositoryProvider) {
    return new ChecklistsModule_ProvideHomeUseCasesFactory(repositoryProvider);
  }

  public static HomeUseCases provideHomeUseCases(HomeRepository repository) {
    // Throws rather than returning null if the module yields no HomeUseCases; callable directly
    // when a repository is already available.
    return Preconditions.checkNotNullFromProvides(ChecklistsModule.INSTANCE.provideHomeUseCases(repository));
  }
}
