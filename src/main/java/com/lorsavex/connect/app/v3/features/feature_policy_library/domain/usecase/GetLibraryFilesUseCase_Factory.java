/*
 * Supplies GetLibraryFilesUseCase instances: create() wraps a LibraryRepository Provider, and each
 * get() resolves that provider and hands the result to newInstance, which calls the constructor.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_policy_library.data.repository.LibraryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLibraryFilesUseCase_Factory implements Factory<GetLibraryFilesUseCase> {
  private final Provider<LibraryRepository> repositoryProvider;

  public GetLibraryFilesUseCase_Factory(Provider<LibraryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLibraryFilesUseCase get() {
    // Nothing is cached here, so each call yields a new use case, though the repository may be
    // shared if its binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetLibraryFilesUseCase_Factory create(
      Provider<LibraryRepository> repositoryProvider) {
    return new GetLibraryFilesUseCase_Factory(repositoryProvider);
  }

  public static GetLibraryFilesUseCase newInstance(LibraryRepository repository) {
    return new GetLibraryFilesUseCase(repository);
  }
}
