/*
 * Supplies a CommentsRepository by giving the provider's LorsavexGraphqlApi to
 * CommentsModule.INSTANCE.provideCommentsRepository and refusing a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link CommentsModule#provideCommentsRepository(com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommentsModule_ProvideCommentsRepositoryFactory implements Factory<CommentsRepository> {
  /**
   * Asked for an API on every get(); no repository is cached here.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public CommentsModule_ProvideCommentsRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CommentsRepository get() {
    // The API lookup precedes the module call, so a provider failure means the module method never
    // runs.
    return provideCommentsRepository(apiProvider.get());
  }

  public static CommentsModule_ProvideCommentsRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    // A new factory per call.
    return new CommentsModule_ProvideCommentsRepositoryFactory(apiProvider);
  }

  public static CommentsRepository provideCommentsRepository(LorsavexGraphqlApi api) {
    // Throws on a null result from the module; the API argument itself is not checked.
    return Preconditions.checkNotNullFromProvides(CommentsModule.INSTANCE.provideCommentsRepository(api));
  }
}
