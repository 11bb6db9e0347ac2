/*
 * Builds GetCommentsUseCase objects for Dagger. get takes a CommentsRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. create only wraps the
 * provider.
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
public final class GetCommentsUseCase_Factory implements Factory<GetCommentsUseCase> {
  // Resolved on each get call, so each use case gets the repository current at that call.
  private final Provider<CommentsRepository> repositoryProvider;

  public GetCommentsUseCase_Factory(Provider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCommentsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCommentsUseCase_Factory create(Provider<CommentsRepository> repositoryProvider) {
    return new GetCommentsUseCase_Factory(repositoryProvider);
  }

  public static GetCommentsUseCase newInstance(CommentsRepository repository) {
    // Creates the use case from a repository already in hand and bypasses the provider.
    return new GetCommentsUseCase(repository);
  }
}
