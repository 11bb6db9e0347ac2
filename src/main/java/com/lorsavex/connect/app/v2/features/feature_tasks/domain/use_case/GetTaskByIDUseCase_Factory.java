/*
 * Creates GetTaskByIDUseCase objects for Dagger. It keeps a TasksRepository provider and defers
 * calling it until get, which wraps the returned repository in a new use case through newInstance.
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
public final class GetTaskByIDUseCase_Factory implements Factory<GetTaskByIDUseCase> {
  private final Provider<TasksRepository> repositoryProvider;

  public GetTaskByIDUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Returns a different use case on each call; whether the repository is shared depends on the
  // provider, not on this factory.
  @Override
  public GetTaskByIDUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Gives the same result as the public constructor.
  public static GetTaskByIDUseCase_Factory create(Provider<TasksRepository> repositoryProvider) {
    return new GetTaskByIDUseCase_Factory(repositoryProvider);
  }

  public static GetTaskByIDUseCase newInstance(TasksRepository repository) {
    return new GetTaskByIDUseCase(repository);
  }
}
