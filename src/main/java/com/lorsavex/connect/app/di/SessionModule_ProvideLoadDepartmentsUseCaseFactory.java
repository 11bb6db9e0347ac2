/*
 * Produces a LoadDepartmentsUseCase by feeding a DepartmentsRepository into
 * SessionModule.INSTANCE. It depends on the repository rather than on the api, so the chain runs
 * api, then DepartmentsRepository, then this use case.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.session.app.domain.repository.DepartmentsRepository;
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadDepartmentsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionModule_ProvideLoadDepartmentsUseCaseFactory implements Factory<LoadDepartmentsUseCase> {
  /**
   * Only the provider is held, so construction never touches the repository.
   */
  private final Provider<DepartmentsRepository> repositoryProvider;

  public SessionModule_ProvideLoadDepartmentsUseCaseFactory(
      Provider<DepartmentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadDepartmentsUseCase get() {
    return provideLoadDepartmentsUseCase(repositoryProvider.get());
  }

  public static SessionModule_ProvideLoadDepartmentsUseCaseFactory create(
      Provider<DepartmentsRepository> repositoryProvider) {
    return new SessionModule_ProvideLoadDepartmentsUseCaseFactory(repositoryProvider);
  }

  public static LoadDepartmentsUseCase provideLoadDepartmentsUseCase(
      DepartmentsRepository repository) {
    // The module result is checked for null, and a null throws NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideLoadDepartmentsUseCase(repository));
  }
}
