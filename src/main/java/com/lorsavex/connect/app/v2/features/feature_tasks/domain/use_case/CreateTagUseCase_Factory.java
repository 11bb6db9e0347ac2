/*
 * Builds CreateTagUseCase objects for Dagger from a TasksRepository provider, which is stored but
 * not used until get runs.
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
public final class CreateTagUseCase_Factory implements Factory<CreateTagUseCase> {
  private final Provider<TasksRepository> repositoryProvider;

  public CreateTagUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Pulls a repository from the provider and delegates to newInstance, so the static path and the
  // provider path construct the use case the same way.
  @Override
  public CreateTagUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Equivalent to calling the constructor with the same provider; it adds no checks.
  public static CreateTagUseCase_Factory create(Provider<TasksRepository> repositoryProvider) {
    return new CreateTagUseCase_Factory(repositoryProvider);
  }

  public static CreateTagUseCase newInstance(TasksRepository repository) {
    return new CreateTagUseCase(repository);
  }
}
