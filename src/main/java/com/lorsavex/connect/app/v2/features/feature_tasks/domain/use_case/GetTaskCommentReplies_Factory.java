/*
 * Produces GetTaskCommentReplies objects, each wrapping a TasksRepository. The factory stores a
 * repository provider, resolves it inside get, and sends the result through newInstance to the
 * constructor of GetTaskCommentReplies.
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
public final class GetTaskCommentReplies_Factory implements Factory<GetTaskCommentReplies> {
  private final Provider<TasksRepository> repositoryProvider;

  public GetTaskCommentReplies_Factory(Provider<TasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // The repository is fetched at call time rather than when the factory is built, so any failure
  // in the provider surfaces here.
  @Override
  public GetTaskCommentReplies get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetTaskCommentReplies_Factory create(
      Provider<TasksRepository> repositoryProvider) {
    return new GetTaskCommentReplies_Factory(repositoryProvider);
  }

  // Builds the object straight from a supplied repository.
  public static GetTaskCommentReplies newInstance(TasksRepository repository) {
    return new GetTaskCommentReplies(repository);
  }
}
