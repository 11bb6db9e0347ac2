/*
 * Supplies CreateTaskAttachmentUseCase instances whose only dependency is a TasksRepository. The
 * repository provider given to the constructor or to create is kept unchanged and read lazily:
 * each get fetches one repository and builds one use case around it through newInstance.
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
public final class CreateTaskAttachmentUseCase_Factory implements Factory<CreateTaskAttachmentUseCase> {
  private final Provider<TasksRepository> repositoryProvider;

  public CreateTaskAttachmentUseCase_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // A null repository from the provider is not checked here and is passed straight on to the use
  // case constructor.
  @Override
  public CreateTaskAttachmentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateTaskAttachmentUseCase_Factory create(
      Provider<TasksRepository> repositoryProvider) {
    return new CreateTaskAttachmentUseCase_Factory(repositoryProvider);
  }

  public static CreateTaskAttachmentUseCase newInstance(TasksRepository repository) {
    return new CreateTaskAttachmentUseCase(repository);
  }
}
