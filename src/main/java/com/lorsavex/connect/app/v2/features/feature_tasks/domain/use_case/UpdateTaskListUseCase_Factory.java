/*
 * Produces UpdateTaskListUseCase objects for Dagger: get fetches a TasksRepository from the held
 * provider and forwards it to newInstance, while the static create and newInstance let wiring code
 * make the factory or the use case directly; with no scope, every get yields a separate use case.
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
public final class UpdateTaskListUseCase_Factory implements Factory<UpdateTaskListUseCase> {
  /**
   * Called once per get, so repository sharing across use cases follows from this provider's
   * scoping.
   */
  private final Provider<TasksRepository> repositoryProvider;

  public UpdateTaskListUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateTaskListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateTaskListUseCase_Factory create(Provider<TasksRepository> repositoryProvider) {
    return new UpdateTaskListUseCase_Factory(repositoryProvider);
  }

  public static UpdateTaskListUseCase newInstance(TasksRepository repository) {
    return new UpdateTaskListUseCase(repository);
  }
}
