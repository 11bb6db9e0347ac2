/*
 * Turns a TasksRepository from its provider into TasksUseCases through
 * ChecklistsModule.INSTANCE.provideTasksUseCases, refusing a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository;
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.TasksUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link ChecklistsModule#provideTasksUseCases(TasksRepository)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChecklistsModule_ProvideTasksUseCasesFactory implements Factory<TasksUseCases> {
  /**
   * Read on each get(); this factory stores no TasksUseCases of its own.
   */
  private final Provider<TasksRepository> repositoryProvider;

  public ChecklistsModule_ProvideTasksUseCasesFactory(
      Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TasksUseCases get() {
    // The repository is obtained before the module is called, so a provider failure stops the call
    // early.
    return provideTasksUseCases(repositoryProvider.get());
  }

  public static ChecklistsModule_ProvideTasksUseCasesFactory create(
      Provider<TasksRepository> repositoryProvider) {
    // Returns a new factory each time.
    return new ChecklistsModule_ProvideTasksUseCasesFactory(repositoryProvider);
  }

  public static TasksUseCases provideTasksUseCases(TasksRepository repository) {
    // Accepts a repository directly for callers without a Provider; throws if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(ChecklistsModule.INSTANCE.provideTasksUseCases(repository));
  }
}
