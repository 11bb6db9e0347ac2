/*
 * Creates CreateTaskCheckListUseCase objects for dependency injection. It stores a provider of
 * TasksRepository and, on each get, resolves it and calls newInstance, which wraps the repository
 * in a new use case.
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
public final class CreateTaskCheckListUseCase_Factory implements Factory<CreateTaskCheckListUseCase> {
  private final Provider<TasksRepository> repositoryProvider;

  public CreateTaskCheckListUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTaskCheckListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Static factory mirroring the constructor; it adds no checks or caching.
  public static CreateTaskCheckListUseCase_Factory create(
      Provider<TasksRepository> repositoryProvider) {
    return new CreateTaskCheckListUseCase_Factory(repositoryProvider);
  }

  // Lets a caller with a ready TasksRepository build the use case without any provider.
  public static CreateTaskCheckListUseCase newInstance(TasksRepository repository) {
    return new CreateTaskCheckListUseCase(repository);
  }
}
