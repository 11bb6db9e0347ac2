/*
 * Provides MaintenanceUseCases on top of the MaintenanceRepository binding. get() resolves the
 * repository through its provider, hands it to the module's provides method and rejects a null
 * result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository.MaintenanceRepository;
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.MaintenanceUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceModule_ProvideMaintenanceUseCasesFactory implements Factory<MaintenanceUseCases> {
  /**
   * Holds a Provider rather than the repository, so resolution is deferred until get() and
   * repeated on every call.
   */
  private final Provider<MaintenanceRepository> repositoryProvider;

  public MaintenanceModule_ProvideMaintenanceUseCasesFactory(
      Provider<MaintenanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MaintenanceUseCases get() {
    return provideMaintenanceUseCases(repositoryProvider.get());
  }

  /**
   * Static entry point for wiring this factory; it has the same effect as calling the constructor.
   */
  public static MaintenanceModule_ProvideMaintenanceUseCasesFactory create(
      Provider<MaintenanceRepository> repositoryProvider) {
    return new MaintenanceModule_ProvideMaintenanceUseCasesFactory(repositoryProvider);
  }

  public static MaintenanceUseCases provideMaintenanceUseCases(
      MaintenanceRepository repository) {
    return Preconditions.checkNotNullFromProvides(MaintenanceModule.INSTANCE.provideMaintenanceUseCases(repository));
  }
}
