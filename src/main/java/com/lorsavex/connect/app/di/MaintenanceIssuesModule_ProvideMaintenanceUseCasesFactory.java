/*
 * Supplies IssuesUseCases to Dagger by pulling a MaintenanceIssuesRepository from the injected
 * provider and handing it to the module's provides method. get() repeats that lookup on each call,
 * so the factory keeps no built instance of its own.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository;
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.IssuesUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceIssuesModule_ProvideMaintenanceUseCasesFactory implements Factory<IssuesUseCases> {
  /**
   * Resolved lazily, only when get() runs, so creating the factory does not create the repository.
   */
  private final Provider<MaintenanceIssuesRepository> repositoryProvider;

  public MaintenanceIssuesModule_ProvideMaintenanceUseCasesFactory(
      Provider<MaintenanceIssuesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IssuesUseCases get() {
    return provideMaintenanceUseCases(repositoryProvider.get());
  }

  public static MaintenanceIssuesModule_ProvideMaintenanceUseCasesFactory create(
      Provider<MaintenanceIssuesRepository> repositoryProvider) {
    return new MaintenanceIssuesModule_ProvideMaintenanceUseCasesFactory(repositoryProvider);
  }

  public static IssuesUseCases provideMaintenanceUseCases(
      MaintenanceIssuesRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null use-case object.
    return Preconditions.checkNotNullFromProvides(MaintenanceIssuesModule.INSTANCE.provideMaintenanceUseCases(repository));
  }
}
