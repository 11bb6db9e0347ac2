/*
 * Makes DeleteSubTaskUseCase objects from a TasksRepository provider; construction and create just
 * store that provider.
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
public final class DeleteSubTaskUseCase_Factory implements Factory<DeleteSubTaskUseCase> {
  private final Provider<TasksRepository> repositoryProvider;

  public DeleteSubTaskUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Resolves the repository provider and hands its value to newInstance, producing a fresh use
  // case each time. A provider that throws makes this call throw too.
  @Override
  public DeleteSubTaskUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteSubTaskUseCase_Factory create(Provider<TasksRepository> repositoryProvider) {
    return new DeleteSubTaskUseCase_Factory(repositoryProvider);
  }

  // Shortcut that skips the provider and wraps the given repository directly.
  public static DeleteSubTaskUseCase newInstance(TasksRepository repository) {
    return new DeleteSubTaskUseCase(repository);
  }
}
