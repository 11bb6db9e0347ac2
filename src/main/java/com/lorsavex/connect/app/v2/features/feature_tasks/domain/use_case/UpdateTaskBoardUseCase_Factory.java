/*
 * Supplies UpdateTaskBoardUseCase objects to Dagger: get pulls a TasksRepository from the saved
 * provider and passes it to newInstance, while the static create and newInstance let wiring code
 * construct the factory or the use case itself; without a scope, every get returns a freshly built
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
public final class UpdateTaskBoardUseCase_Factory implements Factory<UpdateTaskBoardUseCase> {
  /**
   * Queried once per get, so repository sharing between use cases depends only on how this
   * provider is scoped.
   */
  private final Provider<TasksRepository> repositoryProvider;

  public UpdateTaskBoardUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateTaskBoardUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateTaskBoardUseCase_Factory create(Provider<TasksRepository> repositoryProvider) {
    return new UpdateTaskBoardUseCase_Factory(repositoryProvider);
  }

  public static UpdateTaskBoardUseCase newInstance(TasksRepository repository) {
    return new UpdateTaskBoardUseCase(repository);
  }
}
