/*
 * Provides DeleteChecklistUseCase objects to Dagger. The factory holds a single TasksRepository
 * provider that it queries only when get is called; the resulting repository goes through
 * newInstance into the use case constructor.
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
public final class DeleteChecklistUseCase_Factory implements Factory<DeleteChecklistUseCase> {
  private final Provider<TasksRepository> repositoryProvider;

  public DeleteChecklistUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Never reuses a previous result; each call constructs a new use case object.
  @Override
  public DeleteChecklistUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteChecklistUseCase_Factory create(
      Provider<TasksRepository> repositoryProvider) {
    return new DeleteChecklistUseCase_Factory(repositoryProvider);
  }

  // Public so the use case can also be built without a provider, from a repository already at
  // hand.
  public static DeleteChecklistUseCase newInstance(TasksRepository repository) {
    return new DeleteChecklistUseCase(repository);
  }
}
