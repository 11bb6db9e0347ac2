/*
 * Supplies NewsRepositoryImpl instances to Dagger, each built around the LorsavexGraphqlApi the
 * provider yields when get() is called. create builds the factory from a provider. newInstance
 * takes an already resolved API and calls the repository constructor; get goes through it.
 */
package com.lorsavex.connect.app.v2.features.feature_news.data.repository;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() takes the provider's current LorsavexGraphqlApi and builds a new
 * repository; nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsRepositoryImpl_Factory implements Factory<NewsRepositoryImpl> {
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public NewsRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public NewsRepositoryImpl get() {
    return newInstance(webServiceProvider.get());
  }

  public static NewsRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new NewsRepositoryImpl_Factory(webServiceProvider);
  }

  /**
   * Callable without a provider when an API instance is already at hand.
   */
  public static NewsRepositoryImpl newInstance(LorsavexGraphqlApi webService) {
    return new NewsRepositoryImpl(webService);
  }
}
