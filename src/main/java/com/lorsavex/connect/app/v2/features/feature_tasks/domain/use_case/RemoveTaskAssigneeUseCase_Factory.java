/*
 * Builds RemoveTaskAssigneeUseCase objects for Dagger: get takes a TasksRepository from the stored
 * provider and passes it to newInstance, while the static create and newInstance let other wiring
 * code build the factory or the use case directly; with no scope set, each get call yields a new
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
public final class RemoveTaskAssigneeUseCase_Factory implements Factory<RemoveTaskAssigneeUseCase> {
  /**
   * Queried on every get call, so whether separate use cases share one repository depends only on
   * how this provider is scoped.
   */
  private final Provider<TasksRepository> repositoryProvider;

  public RemoveTaskAssigneeUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveTaskAssigneeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RemoveTaskAssigneeUseCase_Factory create(Provider<TasksRepository> repositoryProvider) {
    return new RemoveTaskAssigneeUseCase_Factory(repositoryProvider);
  }

  public static RemoveTaskAssigneeUseCase newInstance(TasksRepository repository) {
    return new RemoveTaskAssigneeUseCase(repository);
  }
}
