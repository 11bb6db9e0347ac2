/*
 * Builds an EnableFavouriteButtonUseCase around a HomeRepository for Dagger. The factory holds a
 * repository provider and only reads it in get(), so each request fetches the repository at that
 * moment and constructs a new use case.
 */
package com.lorsavex.connect.app.v2.features.feature_home.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_home.domain.repository.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnableFavouriteButtonUseCase_Factory implements Factory<EnableFavouriteButtonUseCase> {
  // Stored unresolved so that the repository lookup happens per get() rather than in the
  // constructor.
  private final Provider<HomeRepository> repositoryProvider;

  public EnableFavouriteButtonUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EnableFavouriteButtonUseCase get() {
    // Every call yields a new use case; whether it shares a repository with earlier ones depends
    // on how the provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static EnableFavouriteButtonUseCase_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new EnableFavouriteButtonUseCase_Factory(repositoryProvider);
  }

  // Builds the use case directly from a repository the caller already has, with no provider
  // involved.
  public static EnableFavouriteButtonUseCase newInstance(HomeRepository repository) {
    return new EnableFavouriteButtonUseCase(repository);
  }
}
