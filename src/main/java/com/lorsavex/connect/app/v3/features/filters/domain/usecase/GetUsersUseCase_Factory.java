/*
 * Produces GetUsersUseCase objects for Dagger, each constructed with the FiltersRepository that
 * the stored provider supplies at call time.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase;

import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUsersUseCase_Factory implements Factory<GetUsersUseCase> {
  private final Provider<FiltersRepository> repositoryProvider;

  public GetUsersUseCase_Factory(Provider<FiltersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUsersUseCase get() {
    // The provider is consulted anew for each use case, so sharing of the repository follows the
    // provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static GetUsersUseCase_Factory create(Provider<FiltersRepository> repositoryProvider) {
    return new GetUsersUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from an existing repository, without using the provider.
   */
  public static GetUsersUseCase newInstance(FiltersRepository repository) {
    return new GetUsersUseCase(repository);
  }
}
