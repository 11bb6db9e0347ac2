/*
 * Builds UpdateCommentUseCase objects for Dagger. get takes a CommentsRepository from the stored
 * provider and passes it to newInstance, which calls the use case constructor. create only wraps
 * the provider and performs no lookup itself.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentsRepository;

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
    "cast"
})
public final class UpdateCommentUseCase_Factory implements Factory<UpdateCommentUseCase> {
  // Read on every get call, so this factory never reuses a use case between calls.
  private final Provider<CommentsRepository> repositoryProvider;

  public UpdateCommentUseCase_Factory(Provider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateCommentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateCommentUseCase_Factory create(
      Provider<CommentsRepository> repositoryProvider) {
    return new UpdateCommentUseCase_Factory(repositoryProvider);
  }

  public static UpdateCommentUseCase newInstance(CommentsRepository repository) {
    // Constructs the use case directly from a supplied repository, skipping the provider.
    return new UpdateCommentUseCase(repository);
  }
}
