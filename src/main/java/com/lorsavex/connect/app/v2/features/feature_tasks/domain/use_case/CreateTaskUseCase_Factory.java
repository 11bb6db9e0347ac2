/*
 * Builds CreateTaskUseCase objects from a TasksRepository provider. Construction only records the
 * provider, and get resolves it on each call before delegating to newInstance and the use case
 * constructor.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CreateTaskUseCase_Factory implements Factory<CreateTaskUseCase> {
  private final Provider<TasksRepository> repositoryProvider;

  public CreateTaskUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Each call yields a new use case; the repository it receives is whatever the provider returns
  // at that moment.
  @Override
  public CreateTaskUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateTaskUseCase_Factory create(Provider<TasksRepository> repositoryProvider) {
    return new CreateTaskUseCase_Factory(repositoryProvider);
  }

  // Same construction as get, minus the provider lookup.
  public static CreateTaskUseCase newInstance(TasksRepository repository) {
    return new CreateTaskUseCase(repository);
  }
}
