/*
 * Builds UpdateTaskUseCase objects for Dagger: get obtains a TasksRepository from the stored
 * provider and passes it to newInstance, and the static create and newInstance allow wiring code
 * to construct the factory or the use case itself; no scope is declared, so each get creates a new
 * use case.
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
public final class UpdateTaskUseCase_Factory implements Factory<UpdateTaskUseCase> {
  /**
   * Asked on every get, so whether use cases share a repository depends on this provider's scope.
   */
  private final Provider<TasksRepository> repositoryProvider;

  public UpdateTaskUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateTaskUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateTaskUseCase_Factory create(Provider<TasksRepository> repositoryProvider) {
    return new UpdateTaskUseCase_Factory(repositoryProvider);
  }

  public static UpdateTaskUseCase newInstance(TasksRepository repository) {
    return new UpdateTaskUseCase(repository);
  }
}
