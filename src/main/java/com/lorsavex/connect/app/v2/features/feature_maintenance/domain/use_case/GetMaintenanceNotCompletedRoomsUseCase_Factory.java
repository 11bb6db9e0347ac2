/*
 * Creates GetMaintenanceNotCompletedRoomsUseCase objects for dependency injection from a Provider
 * of MaintenanceRepository. get goes through newInstance, so both injected and hand-built
 * instances use the same constructor call.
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
public final class GetMaintenanceNotCompletedRoomsUseCase_Factory implements Factory<GetMaintenanceNotCompletedRoomsUseCase> {
  private final Provider<MaintenanceRepository> repositoryProvider;

  // The provider is stored without a null check, so a null one fails with a NullPointerException
  // only when get is first called.
  public GetMaintenanceNotCompletedRoomsUseCase_Factory(
      Provider<MaintenanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMaintenanceNotCompletedRoomsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMaintenanceNotCompletedRoomsUseCase_Factory create(
      Provider<MaintenanceRepository> repositoryProvider) {
    return new GetMaintenanceNotCompletedRoomsUseCase_Factory(repositoryProvider);
  }

  public static GetMaintenanceNotCompletedRoomsUseCase newInstance(
      MaintenanceRepository repository) {
    return new GetMaintenanceNotCompletedRoomsUseCase(repository);
  }
}
