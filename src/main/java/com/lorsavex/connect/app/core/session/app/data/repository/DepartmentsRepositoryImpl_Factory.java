/*
 * Builds a DepartmentsRepositoryImpl from a LorsavexGraphqlApi supplied by a provider. get takes
 * one API instance from the provider on every call and passes it to newInstance, so each call
 * constructs a new repository. The static create and newInstance methods let callers build the
 * factory or the repository directly without going through get.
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
public final class DepartmentsRepositoryImpl_Factory implements Factory<DepartmentsRepositoryImpl> {
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public DepartmentsRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public DepartmentsRepositoryImpl get() {
    return newInstance(webServiceProvider.get());
  }

  public static DepartmentsRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new DepartmentsRepositoryImpl_Factory(webServiceProvider);
  }

  public static DepartmentsRepositoryImpl newInstance(LorsavexGraphqlApi webService) {
    return new DepartmentsRepositoryImpl(webService);
  }
}
