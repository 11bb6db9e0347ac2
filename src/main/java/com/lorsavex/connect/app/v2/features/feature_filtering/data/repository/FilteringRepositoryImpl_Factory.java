/*
 * Supplies FilteringRepositoryImpl objects for injection, each built around the GraphQL web
 * service returned by the stored provider. get resolves that service and passes it to newInstance,
 * while create merely wraps a provider and leaves resolution until get.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.data.repository;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;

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
public final class FilteringRepositoryImpl_Factory implements Factory<FilteringRepositoryImpl> {
  // Asked for a service on each get call; whether repositories share one service depends on how
  // the provider is bound.
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public FilteringRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public FilteringRepositoryImpl get() {
    return newInstance(webServiceProvider.get());
  }

  public static FilteringRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new FilteringRepositoryImpl_Factory(webServiceProvider);
  }

  public static FilteringRepositoryImpl newInstance(LorsavexGraphqlApi webService) {
    return new FilteringRepositoryImpl(webService);
  }
}
