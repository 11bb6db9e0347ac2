/*
 * Constructs UserRepositoryImpl objects from a LorsavexGraphqlApi provider. The provider is read
 * lazily: nothing is fetched until get runs. Each get fetches the API once and returns a new
 * repository from newInstance. create and the public constructor are equivalent ways to build the
 * factory around a given provider.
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
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public UserRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    return newInstance(webServiceProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new UserRepositoryImpl_Factory(webServiceProvider);
  }

  public static UserRepositoryImpl newInstance(LorsavexGraphqlApi webService) {
    return new UserRepositoryImpl(webService);
  }
}
