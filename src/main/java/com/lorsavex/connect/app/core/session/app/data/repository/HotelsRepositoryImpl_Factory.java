/*
 * Creates a HotelsRepositoryImpl wired to a LorsavexGraphqlApi. The factory stores only the API
 * provider. Each get call asks that provider for a value and constructs a fresh repository through
 * newInstance. create wraps a provider in a new factory, and newInstance can be used on its own
 * when the API object is already at hand.
 */
package com.lorsavex.connect.app.core.session.app.data.repository;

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
    "rawtypes"
})
public final class HotelsRepositoryImpl_Factory implements Factory<HotelsRepositoryImpl> {
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public HotelsRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public HotelsRepositoryImpl get() {
    return newInstance(webServiceProvider.get());
  }

  public static HotelsRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new HotelsRepositoryImpl_Factory(webServiceProvider);
  }

  public static HotelsRepositoryImpl newInstance(LorsavexGraphqlApi webService) {
    return new HotelsRepositoryImpl(webService);
  }
}
