/*
 * Builds UpdateSubtaskUseCase objects for Dagger: get takes a TasksRepository from the held
 * provider and gives it to newInstance, and the static create and newInstance allow wiring code to
 * build the factory or the use case directly; as no scope is declared, each get makes a new use
 * case.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateSubtaskUseCase_Factory implements Factory<UpdateSubtaskUseCase> {
  /**
   * Called on each get, so whether use cases share a repository is decided by this provider's
   * scope.
   */
  private final Provider<TasksRepository> repositoryProvider;

  public UpdateSubtaskUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateSubtaskUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateSubtaskUseCase_Factory create(Provider<TasksRepository> repositoryProvider) {
    return new UpdateSubtaskUseCase_Factory(repositoryProvider);
  }

  public static UpdateSubtaskUseCase newInstance(TasksRepository repository) {
    return new UpdateSubtaskUseCase(repository);
  }
}
