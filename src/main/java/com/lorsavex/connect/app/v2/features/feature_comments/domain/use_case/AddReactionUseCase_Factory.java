/*
 * Creates AddReactionUseCase objects from a CommentsRepository provider. get asks the provider for
 * a repository and passes it to newInstance, which calls the constructor. create only stores the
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
public final class AddReactionUseCase_Factory implements Factory<AddReactionUseCase> {
  // Queried on every get call; this factory caches nothing between calls.
  private final Provider<CommentsRepository> repositoryProvider;

  public AddReactionUseCase_Factory(Provider<CommentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddReactionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddReactionUseCase_Factory create(Provider<CommentsRepository> repositoryProvider) {
    return new AddReactionUseCase_Factory(repositoryProvider);
  }

  public static AddReactionUseCase newInstance(CommentsRepository repository) {
    // Builds the use case directly from a supplied repository and skips the provider.
    return new AddReactionUseCase(repository);
  }
}
