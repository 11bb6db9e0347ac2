/*
 * Creates UpdateCheckListUseCase objects for Dagger: get fetches a TasksRepository from the saved
 * provider and forwards it to newInstance, and the static create and newInstance let wiring code
 * construct the factory or the use case directly; no scope is declared, so each get returns a new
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
public final class UpdateCheckListUseCase_Factory implements Factory<UpdateCheckListUseCase> {
  /**
   * Read on every get, so whether use cases share a repository rests on how this provider is
   * scoped.
   */
  private final Provider<TasksRepository> repositoryProvider;

  public UpdateCheckListUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateCheckListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateCheckListUseCase_Factory create(Provider<TasksRepository> repositoryProvider) {
    return new UpdateCheckListUseCase_Factory(repositoryProvider);
  }

  public static UpdateCheckListUseCase newInstance(TasksRepository repository) {
    return new UpdateCheckListUseCase(repository);
  }
}
