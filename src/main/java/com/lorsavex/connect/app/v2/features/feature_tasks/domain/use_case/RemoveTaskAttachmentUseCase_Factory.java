/*
 * Supplies RemoveTaskAttachmentUseCase objects to Dagger: get reads a TasksRepository from the
 * held provider and hands it to newInstance, and the static create and newInstance allow wiring
 * code to build the factory or the use case itself; since no scope is declared, every get
 * constructs a fresh use case.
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
public final class RemoveTaskAttachmentUseCase_Factory implements Factory<RemoveTaskAttachmentUseCase> {
  /**
   * Called once per get, so repository sharing between use cases follows entirely from this
   * provider's own scoping.
   */
  private final Provider<TasksRepository> repositoryProvider;

  public RemoveTaskAttachmentUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveTaskAttachmentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RemoveTaskAttachmentUseCase_Factory create(
      Provider<TasksRepository> repositoryProvider) {
    return new RemoveTaskAttachmentUseCase_Factory(repositoryProvider);
  }

  public static RemoveTaskAttachmentUseCase newInstance(TasksRepository repository) {
    return new RemoveTaskAttachmentUseCase(repository);
  }
}
