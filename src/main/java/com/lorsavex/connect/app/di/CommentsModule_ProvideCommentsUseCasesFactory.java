/*
 * Creates CommentsUseCases from the CommentsRepository its provider yields, via
 * CommentsModule.INSTANCE.provideCommentsUseCases, rejecting null.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentsRepository;
import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.CommentsUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link CommentsModule#provideCommentsUseCases(CommentsRepository)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommentsModule_ProvideCommentsUseCasesFactory implements Factory<CommentsUseCases> {
  /**
   * Named differently from the parameter of the static method but carries the same
   * CommentsRepository; it is read on every get().
   */
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  public CommentsModule_ProvideCommentsUseCasesFactory(
      Provider<CommentsRepository> commentsRepositoryProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
  }

  @Override
  public CommentsUseCases get() {
    // The repository comes first, so any provider exception propagates before the module is
    // reached.
    return provideCommentsUseCases(commentsRepositoryProvider.get());
  }

  public static CommentsModule_ProvideCommentsUseCasesFactory create(
      Provider<CommentsRepository> commentsRepositoryProvider) {
    // Each call builds a new factory around the given provider.
    return new CommentsModule_ProvideCommentsUseCasesFactory(commentsRepositoryProvider);
  }

  public static CommentsUseCases provideCommentsUseCases(CommentsRepository repository) {
    // Usable without a Provider when a repository is at hand; a null from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommentsModule.INSTANCE.provideCommentsUseCases(repository));
  }
}
