/*
 * Builds the MaintenanceRepository binding from the GraphQL API client. get() asks the API
 * provider for a client and passes it to the module's static INSTANCE method, wrapped in a
 * non-null check.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository.MaintenanceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is metadata only; nothing in this class caches, so a second get() calls the
 * module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceModule_ProvideMaintenanceRepositoryFactory implements Factory<MaintenanceRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public MaintenanceModule_ProvideMaintenanceRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MaintenanceRepository get() {
    return provideMaintenanceRepository(apiProvider.get());
  }

  public static MaintenanceModule_ProvideMaintenanceRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new MaintenanceModule_ProvideMaintenanceRepositoryFactory(apiProvider);
  }

  public static MaintenanceRepository provideMaintenanceRepository(LorsavexGraphqlApi api) {
    // Usable directly without a factory object; a null return from the module triggers a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MaintenanceModule.INSTANCE.provideMaintenanceRepository(api));
  }
}
