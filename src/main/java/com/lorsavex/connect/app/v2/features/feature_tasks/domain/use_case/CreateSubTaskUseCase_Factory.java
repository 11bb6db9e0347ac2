/*
 * Produces CreateSubTaskUseCase objects backed by a TasksRepository. Only the provider is kept at
 * construction; the repository is fetched from it each time get is called, then passed through
 * newInstance to the use case constructor.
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
public final class CreateSubTaskUseCase_Factory implements Factory<CreateSubTaskUseCase> {
  private final Provider<TasksRepository> repositoryProvider;

  public CreateSubTaskUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // No caching here: two get calls give two use case objects, which share a repository only if the
  // provider returns the same one.
  @Override
  public CreateSubTaskUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateSubTaskUseCase_Factory create(Provider<TasksRepository> repositoryProvider) {
    return new CreateSubTaskUseCase_Factory(repositoryProvider);
  }

  public static CreateSubTaskUseCase newInstance(TasksRepository repository) {
    return new CreateSubTaskUseCase(repository);
  }
}
