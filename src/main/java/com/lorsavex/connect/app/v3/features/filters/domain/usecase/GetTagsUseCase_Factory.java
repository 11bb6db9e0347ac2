/*
 * Provides Dagger with new GetTagsUseCase instances, each built on the FiltersRepository the
 * stored provider hands out.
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
public final class GetTagsUseCase_Factory implements Factory<GetTagsUseCase> {
  private final Provider<FiltersRepository> repositoryProvider;

  public GetTagsUseCase_Factory(Provider<FiltersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTagsUseCase get() {
    // A new use case is built on each request, and the repository is looked up at that point.
    return newInstance(repositoryProvider.get());
  }

  public static GetTagsUseCase_Factory create(Provider<FiltersRepository> repositoryProvider) {
    return new GetTagsUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets a caller with a repository already in hand build the use case without a provider.
   */
  public static GetTagsUseCase newInstance(FiltersRepository repository) {
    return new GetTagsUseCase(repository);
  }
}
