/*
 * Supplies GetAllTasksUseCase objects built on a TasksRepository. The provider held by the factory
 * is not touched until get, which fetches a repository and passes it via newInstance to the use
 * case constructor.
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
public final class GetAllTasksUseCase_Factory implements Factory<GetAllTasksUseCase> {
  private final Provider<TasksRepository> repositoryProvider;

  public GetAllTasksUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // One repository lookup and one new use case per call, with nothing cached between calls.
  @Override
  public GetAllTasksUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAllTasksUseCase_Factory create(Provider<TasksRepository> repositoryProvider) {
    return new GetAllTasksUseCase_Factory(repositoryProvider);
  }

  // Also usable on its own with a repository the caller supplies.
  public static GetAllTasksUseCase newInstance(TasksRepository repository) {
    return new GetAllTasksUseCase(repository);
  }
}
