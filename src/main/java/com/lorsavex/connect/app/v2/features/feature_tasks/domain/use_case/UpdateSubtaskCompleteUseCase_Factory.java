/*
 * Produces UpdateSubtaskCompleteUseCase objects for Dagger: get obtains a TasksRepository from the
 * stored provider and passes it into newInstance, while the static create and newInstance let
 * wiring code make the factory or the use case without a graph; with no scope, every get builds a
 * separate use case.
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
public final class UpdateSubtaskCompleteUseCase_Factory implements Factory<UpdateSubtaskCompleteUseCase> {
  /**
   * Asked for a repository on each get, so sharing across use cases depends solely on this
   * provider's scoping.
   */
  private final Provider<TasksRepository> repositoryProvider;

  public UpdateSubtaskCompleteUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateSubtaskCompleteUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateSubtaskCompleteUseCase_Factory create(
      Provider<TasksRepository> repositoryProvider) {
    return new UpdateSubtaskCompleteUseCase_Factory(repositoryProvider);
  }

  public static UpdateSubtaskCompleteUseCase newInstance(TasksRepository repository) {
    return new UpdateSubtaskCompleteUseCase(repository);
  }
}
