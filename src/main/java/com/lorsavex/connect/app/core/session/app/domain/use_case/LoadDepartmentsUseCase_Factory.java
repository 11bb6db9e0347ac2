/*
 * Creates LoadDepartmentsUseCase objects that depend on a DepartmentsRepository. get pulls a
 * repository from the stored provider and hands it to newInstance, producing a new use case per
 * call. The provider decides whether the repository is shared between calls. create and
 * newInstance let callers build the factory or the use case directly.
 */
package com.lorsavex.connect.app.core.session.app.domain.use_case;

import com.lorsavex.connect.app.core.session.app.domain.repository.DepartmentsRepository;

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
public final class LoadDepartmentsUseCase_Factory implements Factory<LoadDepartmentsUseCase> {
  private final Provider<DepartmentsRepository> repositoryProvider;

  public LoadDepartmentsUseCase_Factory(Provider<DepartmentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadDepartmentsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadDepartmentsUseCase_Factory create(
      Provider<DepartmentsRepository> repositoryProvider) {
    return new LoadDepartmentsUseCase_Factory(repositoryProvider);
  }

  public static LoadDepartmentsUseCase newInstance(DepartmentsRepository repository) {
    return new LoadDepartmentsUseCase(repository);
  }
}
