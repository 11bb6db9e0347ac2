/*
 * Creates GetMaintenanceDashboardItemsUseCase objects for dependency injection from a Provider of
 * MaintenanceRepository. create and the constructor only store the provider, and nothing is
 * resolved until get runs.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository.MaintenanceRepository;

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
public final class GetMaintenanceDashboardItemsUseCase_Factory implements Factory<GetMaintenanceDashboardItemsUseCase> {
  private final Provider<MaintenanceRepository> repositoryProvider;

  public GetMaintenanceDashboardItemsUseCase_Factory(
      Provider<MaintenanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMaintenanceDashboardItemsUseCase get() {
    // Resolving the repository at this point, not in the constructor, means each use case gets
    // whatever the provider's scope yields at the moment of the request.
    return newInstance(repositoryProvider.get());
  }

  public static GetMaintenanceDashboardItemsUseCase_Factory create(
      Provider<MaintenanceRepository> repositoryProvider) {
    return new GetMaintenanceDashboardItemsUseCase_Factory(repositoryProvider);
  }

  public static GetMaintenanceDashboardItemsUseCase newInstance(
      MaintenanceRepository repository) {
    return new GetMaintenanceDashboardItemsUseCase(repository);
  }
}
