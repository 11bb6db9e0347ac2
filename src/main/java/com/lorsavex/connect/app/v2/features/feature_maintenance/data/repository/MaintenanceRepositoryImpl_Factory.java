/*
 * Builds MaintenanceRepositoryImpl objects for dependency injection from a Provider of the
 * LorsavexGraphqlApi service. get asks the provider for a service and passes it to newInstance,
 * which calls the repository constructor, so each get yields a new repository unless an outer
 * scope caches it.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.data.repository;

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
public final class MaintenanceRepositoryImpl_Factory implements Factory<MaintenanceRepositoryImpl> {
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public MaintenanceRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public MaintenanceRepositoryImpl get() {
    // The repository takes whatever the provider returns. Whether repositories share one GraphQL
    // service is decided by that provider's binding.
    return newInstance(webServiceProvider.get());
  }

  public static MaintenanceRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new MaintenanceRepositoryImpl_Factory(webServiceProvider);
  }

  public static MaintenanceRepositoryImpl newInstance(LorsavexGraphqlApi webService) {
    return new MaintenanceRepositoryImpl(webService);
  }
}
