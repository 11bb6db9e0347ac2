/*
 * Creates MaintenanceIssuesRepositoryImpl for Dagger from a provider of the LorsavexGraphqlApi web
 * service. create stores the provider, and get resolves it and passes the API to newInstance,
 * which calls the repository constructor; callers that already hold an API instance can use
 * newInstance directly.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.data.repository;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceIssuesRepositoryImpl_Factory implements Factory<MaintenanceIssuesRepositoryImpl> {
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public MaintenanceIssuesRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public MaintenanceIssuesRepositoryImpl get() {
    // Returns a new repository on each call; the provider is consulted each time, so which API
    // instance is used follows that provider's scope.
    return newInstance(webServiceProvider.get());
  }

  public static MaintenanceIssuesRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new MaintenanceIssuesRepositoryImpl_Factory(webServiceProvider);
  }

  public static MaintenanceIssuesRepositoryImpl newInstance(LorsavexGraphqlApi webService) {
    return new MaintenanceIssuesRepositoryImpl(webService);
  }
}
