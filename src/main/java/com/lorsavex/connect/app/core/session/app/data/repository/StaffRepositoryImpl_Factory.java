/*
 * Supplies StaffRepositoryImpl objects backed by a LorsavexGraphqlApi. get resolves the API
 * through the stored provider at call time rather than at construction time, then builds a new
 * repository through newInstance. Any sharing of the API between repositories is decided by the
 * provider handed to the constructor or to create.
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
public final class StaffRepositoryImpl_Factory implements Factory<StaffRepositoryImpl> {
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public StaffRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public StaffRepositoryImpl get() {
    return newInstance(webServiceProvider.get());
  }

  public static StaffRepositoryImpl_Factory create(Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new StaffRepositoryImpl_Factory(webServiceProvider);
  }

  public static StaffRepositoryImpl newInstance(LorsavexGraphqlApi webService) {
    return new StaffRepositoryImpl(webService);
  }
}
