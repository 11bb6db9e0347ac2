/*
 * Supplies GetTasksFiltersUseCase objects backed by a TasksRepository. The provider given to the
 * constructor or to create is stored and asked for a repository on each get, which then calls
 * newInstance to construct the use case.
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
public final class GetTasksFiltersUseCase_Factory implements Factory<GetTasksFiltersUseCase> {
  private final Provider<TasksRepository> repositoryProvider;

  public GetTasksFiltersUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Every call creates a new use case; the factory holds no other state.
  @Override
  public GetTasksFiltersUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetTasksFiltersUseCase_Factory create(
      Provider<TasksRepository> repositoryProvider) {
    return new GetTasksFiltersUseCase_Factory(repositoryProvider);
  }

  // Bypasses the provider for callers that already hold a repository.
  public static GetTasksFiltersUseCase newInstance(TasksRepository repository) {
    return new GetTasksFiltersUseCase(repository);
  }
}
