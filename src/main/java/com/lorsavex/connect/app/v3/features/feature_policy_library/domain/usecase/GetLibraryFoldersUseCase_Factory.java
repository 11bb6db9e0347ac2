/*
 * Produces GetLibraryFoldersUseCase objects on demand, resolving a LibraryRepository from the
 * stored Provider at each get() and passing it through newInstance to the constructor.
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
public final class GetLibraryFoldersUseCase_Factory implements Factory<GetLibraryFoldersUseCase> {
  private final Provider<LibraryRepository> repositoryProvider;

  public GetLibraryFoldersUseCase_Factory(Provider<LibraryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLibraryFoldersUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLibraryFoldersUseCase_Factory create(
      Provider<LibraryRepository> repositoryProvider) {
    return new GetLibraryFoldersUseCase_Factory(repositoryProvider);
  }

  /**
   * Being static, this lets a caller that already holds a repository build the use case without a
   * Provider or a factory object; get() routes through it as well.
   */
  public static GetLibraryFoldersUseCase newInstance(LibraryRepository repository) {
    return new GetLibraryFoldersUseCase(repository);
  }
}
