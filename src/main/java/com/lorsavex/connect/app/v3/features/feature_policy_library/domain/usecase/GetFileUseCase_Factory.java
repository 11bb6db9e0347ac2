/*
 * Builds GetFileUseCase objects by pulling a LibraryRepository from a stored Provider on each
 * request and passing it to the use case constructor.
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
public final class GetFileUseCase_Factory implements Factory<GetFileUseCase> {
  /**
   * This is consulted on every get() call rather than once at construction, so the scope of the
   * repository binding decides whether use cases share one repository.
   */
  private final Provider<LibraryRepository> repositoryProvider;

  public GetFileUseCase_Factory(Provider<LibraryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFileUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetFileUseCase_Factory create(Provider<LibraryRepository> repositoryProvider) {
    return new GetFileUseCase_Factory(repositoryProvider);
  }

  public static GetFileUseCase newInstance(LibraryRepository repository) {
    return new GetFileUseCase(repository);
  }
}
