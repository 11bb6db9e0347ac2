/*
 * Creates UpdateTaskCompleteUseCase objects for Dagger: get reads a TasksRepository from the
 * stored provider and hands it to newInstance, and the static create and newInstance let wiring
 * code build the factory or the use case directly; since no scope is declared, each get constructs
 * a new use case.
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
public final class UpdateTaskCompleteUseCase_Factory implements Factory<UpdateTaskCompleteUseCase> {
  /**
   * Read on every get call, so whether use cases end up sharing a repository rests on this
   * provider's scope.
   */
  private final Provider<TasksRepository> repositoryProvider;

  public UpdateTaskCompleteUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateTaskCompleteUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateTaskCompleteUseCase_Factory create(Provider<TasksRepository> repositoryProvider) {
    return new UpdateTaskCompleteUseCase_Factory(repositoryProvider);
  }

  public static UpdateTaskCompleteUseCase newInstance(TasksRepository repository) {
    return new UpdateTaskCompleteUseCase(repository);
  }
}
