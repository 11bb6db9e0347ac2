/*
 * Turns a GraphQL API client into a NewsRepository for Dagger. On each get() it calls the News
 * module's static INSTANCE with whatever the API provider returns.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NewsModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  /**
   * Only stores the provider; no API client is requested until get() runs.
   */
  public NewsModule_ProvideNewsRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsRepository get() {
    return provideNewsRepository(apiProvider.get());
  }

  public static NewsModule_ProvideNewsRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new NewsModule_ProvideNewsRepositoryFactory(apiProvider);
  }

  public static NewsRepository provideNewsRepository(LorsavexGraphqlApi api) {
    // The static form lets callers supply an API client directly; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NewsModule.INSTANCE.provideNewsRepository(api));
  }
}
