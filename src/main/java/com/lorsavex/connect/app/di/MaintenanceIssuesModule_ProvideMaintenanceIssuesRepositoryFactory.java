/*
 * Supplies a MaintenanceIssuesRepository by resolving a LorsavexGraphqlApi and passing it to
 * MaintenanceIssuesModule's provideMaintenanceIssuesRepository. The factory holds only the API
 * provider. get fetches the API from it on each call and hands it to the static provide method,
 * whose null check guards every repository returned.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata marks this binding Singleton; get itself asks the module for a new repository
 * each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaintenanceIssuesModule_ProvideMaintenanceIssuesRepositoryFactory implements Factory<MaintenanceIssuesRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public MaintenanceIssuesModule_ProvideMaintenanceIssuesRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MaintenanceIssuesRepository get() {
    // A null provider passed to the constructor is only detected here, as a NullPointerException
    // when get dereferences it.
    return provideMaintenanceIssuesRepository(apiProvider.get());
  }

  public static MaintenanceIssuesModule_ProvideMaintenanceIssuesRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new MaintenanceIssuesModule_ProvideMaintenanceIssuesRepositoryFactory(apiProvider);
  }

  public static MaintenanceIssuesRepository provideMaintenanceIssuesRepository(
      LorsavexGraphqlApi api) {
    // If the module returns null, Dagger's check throws a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(MaintenanceIssuesModule.INSTANCE.provideMaintenanceIssuesRepository(api));
  }
}
