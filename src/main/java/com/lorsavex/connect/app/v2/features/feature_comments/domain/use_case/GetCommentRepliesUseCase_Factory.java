/*
 * Creates GetCommentRepliesUseCase objects from a CommentsRepository provider. Each get fetches a
 * repository and passes it to newInstance, which calls the use case constructor. create just
 * stores the provider and defers the lookup to get.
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
public final class GetCommentRepliesUseCase_Factory implements Factory<GetCommentRepliesUseCase> {
  // Asked for a repository on every get; the factory keeps no instance between calls.
  private final Provider<CommentsRepository> repositoryProvider;

  public GetCommentRepliesUseCase_Factory(Provider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCommentRepliesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCommentRepliesUseCase_Factory create(
      Provider<CommentsRepository> repositoryProvider) {
    return new GetCommentRepliesUseCase_Factory(repositoryProvider);
  }

  public static GetCommentRepliesUseCase newInstance(CommentsRepository repository) {
    // Builds the use case straight from the given repository and skips the provider.
    return new GetCommentRepliesUseCase(repository);
  }
}
