/*
 * Builds GetMaintenanceIssuesReasonsUseCase for Dagger from a provider of
 * MaintenanceIssuesRepository. The provider is captured once by create or the constructor. Every
 * get resolves it and forwards the repository to newInstance, which runs the use case constructor
 * and can be called directly by code that already holds a repository.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMaintenanceIssuesReasonsUseCase_Factory implements Factory<GetMaintenanceIssuesReasonsUseCase> {
  /**
   * The sole dependency; the factory holds nothing else, so it carries no state between get calls.
   */
  private final Provider<MaintenanceIssuesRepository> maintenanceIssuesRepositoryProvider;

  public GetMaintenanceIssuesReasonsUseCase_Factory(
      Provider<MaintenanceIssuesRepository> maintenanceIssuesRepositoryProvider) {
    this.maintenanceIssuesRepositoryProvider = maintenanceIssuesRepositoryProvider;
  }

  @Override
  public GetMaintenanceIssuesReasonsUseCase get() {
    // Returns a distinct use case each time.
    return newInstance(maintenanceIssuesRepositoryProvider.get());
  }

  public static GetMaintenanceIssuesReasonsUseCase_Factory create(
      Provider<MaintenanceIssuesRepository> maintenanceIssuesRepositoryProvider) {
    return new GetMaintenanceIssuesReasonsUseCase_Factory(maintenanceIssuesRepositoryProvider);
  }

  public static GetMaintenanceIssuesReasonsUseCase newInstance(
      MaintenanceIssuesRepository maintenanceIssuesRepository) {
    return new GetMaintenanceIssuesReasonsUseCase(maintenanceIssuesRepository);
  }
}
