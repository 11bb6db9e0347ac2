/*
 * Creates AddTaskAssigneeUseCase objects on demand for Dagger. The factory keeps a TasksRepository
 * provider, asks it for a repository each time get runs, and hands that repository to newInstance,
 * which calls the use case constructor.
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
public final class AddTaskAssigneeUseCase_Factory implements Factory<AddTaskAssigneeUseCase> {
  private final Provider<TasksRepository> repositoryProvider;

  public AddTaskAssigneeUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Returns a distinct use case on every call, since newInstance always uses new.
  @Override
  public AddTaskAssigneeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddTaskAssigneeUseCase_Factory create(
      Provider<TasksRepository> repositoryProvider) {
    return new AddTaskAssigneeUseCase_Factory(repositoryProvider);
  }

  // Direct construction path for callers that already hold a TasksRepository.
  public static AddTaskAssigneeUseCase newInstance(TasksRepository repository) {
    return new AddTaskAssigneeUseCase(repository);
  }
}
