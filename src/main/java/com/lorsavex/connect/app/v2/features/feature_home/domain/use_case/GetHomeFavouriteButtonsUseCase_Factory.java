/*
 * Builds a GetHomeFavouriteButtonsUseCase from a HomeRepository on request from Dagger. The
 * provider passed to the constructor or to create() is stored, and each get() call resolves it,
 * then hands the repository to newInstance for a new use case.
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
public final class GetHomeFavouriteButtonsUseCase_Factory implements Factory<GetHomeFavouriteButtonsUseCase> {
  // Unresolved until get(), so creating this factory does not fetch the repository.
  private final Provider<HomeRepository> homeRepositoryProvider;

  public GetHomeFavouriteButtonsUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GetHomeFavouriteButtonsUseCase get() {
    // A new use case per call; the repository may or may not be shared between them, depending on
    // how the provider is bound.
    return newInstance(homeRepositoryProvider.get());
  }

  public static GetHomeFavouriteButtonsUseCase_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new GetHomeFavouriteButtonsUseCase_Factory(homeRepositoryProvider);
  }

  // Direct construction for callers that already hold a repository.
  public static GetHomeFavouriteButtonsUseCase newInstance(HomeRepository repository) {
    return new GetHomeFavouriteButtonsUseCase(repository);
  }
}
