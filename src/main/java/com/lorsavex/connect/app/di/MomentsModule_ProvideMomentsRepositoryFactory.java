/*
 * Supplies MomentsRepository by taking a GraphQL API client from its provider and passing it to
 * the Moments module's single INSTANCE. The result goes through a non-null check before Dagger
 * receives it.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_moments.domain.repository.MomentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MomentsModule_ProvideMomentsRepositoryFactory implements Factory<MomentsRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public MomentsModule_ProvideMomentsRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MomentsRepository get() {
    // The API client is fetched afresh on each call; whether it is the same object depends on how
    // that provider is scoped.
    return provideMomentsRepository(apiProvider.get());
  }

  public static MomentsModule_ProvideMomentsRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new MomentsModule_ProvideMomentsRepositoryFactory(apiProvider);
  }

  public static MomentsRepository provideMomentsRepository(LorsavexGraphqlApi api) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MomentsModule.INSTANCE.provideMomentsRepository(api));
  }
}
