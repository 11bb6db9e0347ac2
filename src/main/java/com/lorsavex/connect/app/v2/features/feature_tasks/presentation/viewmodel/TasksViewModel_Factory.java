/*
 * Supplies TasksViewModel instances to Dagger by taking a TasksUseCases and a CommentsUseCases
 * from the two providers stored at construction and passing them to the view model's constructor.
 * create() wraps the providers in a factory, get() resolves them, and newInstance() builds the
 * object.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.CommentsUseCases;
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.TasksUseCases;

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
    "KotlinInternalInJava"
})
public final class TasksViewModel_Factory implements Factory<TasksViewModel> {
  private final Provider<TasksUseCases> tasksUseCasesProvider;

  private final Provider<CommentsUseCases> commentsUseCasesProvider;

  public TasksViewModel_Factory(Provider<TasksUseCases> tasksUseCasesProvider,
      Provider<CommentsUseCases> commentsUseCasesProvider) {
    this.tasksUseCasesProvider = tasksUseCasesProvider;
    this.commentsUseCasesProvider = commentsUseCasesProvider;
  }

  @Override
  public TasksViewModel get() {
    // Each call asks both providers again and returns a new TasksViewModel. Whether the use cases
    // are shared between view models depends on the providers' scope, not on this class.
    return newInstance(tasksUseCasesProvider.get(), commentsUseCasesProvider.get());
  }

  public static TasksViewModel_Factory create(Provider<TasksUseCases> tasksUseCasesProvider,
      Provider<CommentsUseCases> commentsUseCasesProvider) {
    return new TasksViewModel_Factory(tasksUseCasesProvider, commentsUseCasesProvider);
  }

  public static TasksViewModel newInstance(TasksUseCases tasksUseCases,
      CommentsUseCases commentsUseCases) {
    return new TasksViewModel(tasksUseCases, commentsUseCases);
  }
}
